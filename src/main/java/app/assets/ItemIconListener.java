/*
 * Glide listener that stores a loaded image in one slot of GameSprites.buttonFrames, chosen by
 * index.
 */
package app.assets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ItemIconListener implements RequestListener {
    /**
     * Must be below the length of buttonFrames, or the ready callback throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int index;

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    public ItemIconListener(int index) {
        this.index = index;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // A second load through the same listener overwrites this slot.
        GameSprites.buttonFrames[this.index] = bitmap;
        return true;
    }
}
