package app.assets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Fills GameSprites.cachedBitmapE0, which the PlayerBoss constructor reads, so it must load
 * before a PlayerBoss is built.
 */
public class MenuBitmapListener implements RequestListener {
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        GameSprites.cachedBitmapE0 = (Bitmap) resource;
        return true;
    }
}
