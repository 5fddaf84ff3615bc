package app.assets;

import android.graphics.Bitmap;

/**
 * Each instance fills one slot of GameSprites.buttonFrames. index must be below that array's
 * length, or i throws ArrayIndexOutOfBoundsException.
 */
public class ItemIconListener implements c.c.a.r.g_2 {
    public final int index;

    @Override // c.c.a.r.g_2
    public boolean m(c.c.a.n.u.r exception, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }

    public ItemIconListener(int index) {
        this.index = index;
    }

    @Override // c.c.a.r.g_2
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        GameSprites.buttonFrames[this.index] = bitmap;
        return true;
    }
}
