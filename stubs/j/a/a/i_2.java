// Stand-in for the image loader's generated GlideRequest (obfuscated name): N load, O override,
// L diskCacheStrategy, M/I listener, J an option without effect here, H submit, C into(target, listener, options, executor).
package j.a.a;

import android.content.Context;

import c.c.a.n.u.k;
import c.c.a.r.a_2;
import c.c.a.r.l.e_2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;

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

    public i_2<T> L(k strategy) {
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

    public e_2 C(e_2 target, RequestListener l, a_2 options, Executor executor) {
        WORKERS.execute(() -> {
            Object r = decode(options);
            executor.execute(() -> {
                if (!tell(r, target, listener, l) && !(r instanceof GlideException)) target.set(r);
            });
        });
        return target;
    }
}
