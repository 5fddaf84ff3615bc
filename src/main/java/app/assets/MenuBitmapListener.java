package app.assets;

import android.graphics.Bitmap;

/**
 * Fills GameSprites.cachedBitmapE0, which the PlayerBoss constructor reads, so it must load
 * before a PlayerBoss is built.
 */
public class MenuBitmapListener implements c.c.a.r.g_2 {
    @Override // c.c.a.r.g_2
    public boolean m(c.c.a.n.u.r exception, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override // c.c.a.r.g_2
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        GameSprites.cachedBitmapE0 = (Bitmap) resource;
        return true;
    }
}
