/*
 * Each instance writes the delivered bitmap to the GameSprites.explosionFramesArray slot fixed at
 * construction; an instance built with an index above 31 also sets Game.explosionsLoaded.
 */
package app.assets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ru.warfare.darkannihilation.systemd.Game;

public class NonaryIndexedBitmapListener implements RequestListener {
    public final int index;

    public NonaryIndexedBitmapListener(final int index) {
        this.index = index;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        GameSprites.explosionFramesArray[index] = (Bitmap) resource;

        // Only this listener's own index is tested, not a count of loaded frames: the index-32
        // listener sets the flag when its frame arrives, whatever the other slots hold.
        if (index > 31) {
            Game.explosionsLoaded = true;
        }

        // True keeps Glide from also passing the bitmap to the target.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
