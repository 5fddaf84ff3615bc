package app.assets;

import android.graphics.Bitmap;

/**
 * Puts one frame into GameSprites.releaseBitmaps at the slot fixed at construction.
 */
public class SenaryIndexedBitmapListener implements c.c.a.r.g_2 {
    public final int index;

    /**
     * The index is not range-checked here; a slot outside the array throws
     * ArrayIndexOutOfBoundsException when i runs.
     */
    public SenaryIndexedBitmapListener(final int index) {
        this.index = index;
    }

    @Override
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        GameSprites.releaseBitmaps[index] = (Bitmap) resource;
        return true;
    }

    @Override
    public boolean m(c.c.a.n.u.r e, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }
}
