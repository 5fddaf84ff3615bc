/*
 * Glide request listener that, on success, casts the loaded resource to a Bitmap and stores it in
 * GameSprites.firstTexture.
 */
package app.assets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FirstTextureListener implements RequestListener {
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        GameSprites.firstTexture = (Bitmap) resource;
        // Returning true marks the load as handled, so Glide does not also hand the bitmap to the
        // target; on failure the field keeps its previous value.
        return true;
    }
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) { return false; }
}
