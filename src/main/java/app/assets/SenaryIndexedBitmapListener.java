/*
 * Each instance writes only its own index, so separate requests can finish in any order without
 * overwriting each other's slots; a failed load leaves its slot as it was.
 */
package app.assets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Puts one frame into GameSprites.releaseBitmaps at the slot fixed at construction.
 */
public class SenaryIndexedBitmapListener implements RequestListener {
    public final int index;

    public SenaryIndexedBitmapListener(final int index) {
        this.index = index;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The index is not checked; one outside the array throws ArrayIndexOutOfBoundsException,
        // and returning true keeps Glide from passing the bitmap to the target.
        GameSprites.releaseBitmaps[index] = (Bitmap) resource;
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
