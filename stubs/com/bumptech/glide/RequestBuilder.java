// Stand-in for the image loader's RequestBuilder; the one loading core, also behind the generated j.a.a.i_2.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> extends BaseRequestOptions {
    protected static final ExecutorService WORKERS = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });

    protected final Context context;
    public final Class<T> transcodeClass;
    protected Integer model;
    protected Object listener;

    public RequestBuilder(Context context, Class<T> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<T> load(Integer resId) {
        model = resId;
        return this;
    }

    /**
     * The strategy is ignored in this stub, unlike Glide, which uses it to decide what is cached
     * on disk.
     */
    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        w = width;
        h = height;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> l) {
        listener = l;
        return this;
    }

    @SuppressWarnings("unchecked")
    public FutureTarget<T> submit() {
        Done<T> f = new Done<>();
        WORKERS.execute(() -> {
            Object r = decode(this);
            tell(r, f, listener);
            if (r instanceof GlideException e) f.completeExceptionally(e);
            else f.complete((T) r);
        });
        return f;
    }

    /** Returns the resource, or the GlideException the load failed with. */
    protected Object decode(BaseRequestOptions options) {
        try {
            Resources res = context.getResources();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            Bitmap b = BitmapFactory.decodeResource(res, model, opts);
            if (b == null) return new GlideException("Cannot decode resource " + model, null);
            b = options.transform(b);
            return transcodeClass == Bitmap.class ? b : transcodeClass == GifDrawable.class ? new GifDrawable(res, b) : new BitmapDrawable(res, b);
        } catch (RuntimeException e) {
            return new GlideException("Cannot load resource " + model, e);
        }
    }

    /** Calls each listener with the outcome; true if one of them consumed it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean tell(Object r, Target<?> target, Object... listeners) {
        GlideException e = r instanceof GlideException x ? x : null;
        boolean handled = false;
        for (Object l : listeners) {
            if (l instanceof RequestListener q) {
                handled |= e != null ? q.onLoadFailed(e, model, target, true) : q.onResourceReady(r, model, target, DataSource.LOCAL, true);
            }
        }
        return handled;
    }

    static final class Done<R> extends CompletableFuture<R> implements FutureTarget<R> {
    }
}
