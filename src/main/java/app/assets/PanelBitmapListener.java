/*
 * Glide listener that stores a loaded image in GameSprites.panelBitmap.
 */
package app.assets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PanelBitmapListener implements RequestListener {
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, and panelBitmap keeps its old value.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loads a Bitmap; any other resource type throws
        // ClassCastException.
        GameSprites.panelBitmap = (Bitmap) resource;
        return true;
    }
}
