// Stand-in for the image loader's generated GlideRequest (short names): N load, O override,
// L diskCacheStrategy, M/I listener, J an option without effect here, H submit, into(target, listener, options, executor) as in RequestBuilder.
package j.a.a;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.concurrent.Executor;

public class i_2<T> extends RequestBuilder<T> {
    public i_2(Context context, Class<T> transcodeClass) {
        super(context, transcodeClass);
    }

    public i_2<T> N(int resId) {
        load(resId);
        return this;
    }

    public i_2<T> O(int width, int height) {
        override(width, height);
        return this;
    }

    /**
     * The strategy is ignored, so no disk-cache setting takes effect in this stub.
     */
    public i_2<T> L(DiskCacheStrategy strategy) {
        return this;
    }

    public i_2<T> M(RequestListener l) {
        listener = l;
        return this;
    }

    public i_2<T> I(RequestListener l) {
        return M(l);
    }

    public i_2<T> J() {
        return this;
    }

    public FutureTarget<T> H() {
        return submit();
    }

    public ImageViewTarget into(ImageViewTarget target, RequestListener l, BaseRequestOptions options, Executor executor) {
        WORKERS.execute(() -> {
            Object r = decode(options);
            executor.execute(() -> {
                if (!tell(r, target, listener, l) && !(r instanceof GlideException)) target.setResource(r);
            });
        });
        return target;
    }
}
