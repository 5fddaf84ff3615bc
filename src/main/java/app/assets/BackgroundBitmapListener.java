package app.assets;

import android.graphics.Bitmap;

/**
 * A failure reported through m leaves GameSprites.smallBulletBitmap as it was.
 */
public class BackgroundBitmapListener implements c.c.a.r.g_2 {
    @Override // c.c.a.r.g_2
    public boolean m(c.c.a.n.u.r exception, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override // c.c.a.r.g_2
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException unless the resource is a Bitmap.
        GameSprites.smallBulletBitmap = (Bitmap) resource;
        return true;
    }
}
