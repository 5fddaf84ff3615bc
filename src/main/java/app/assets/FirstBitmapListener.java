/*
 * Stores the bitmap a Glide request delivers into the static GameSprites.reserveBitmapH field; a
 * failed load leaves that field as it was.
 */
package app.assets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FirstBitmapListener implements RequestListener {
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        GameSprites.reserveBitmapH = (Bitmap) resource;
        // Returning true marks the result as handled, so Glide does not also hand the bitmap to
        // the request's target.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
