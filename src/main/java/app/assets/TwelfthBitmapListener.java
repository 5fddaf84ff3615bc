package app.assets;

import android.graphics.Bitmap;

/**
 * Stores the delivered resource in GameSprites.reserveBitmapK; the cast throws ClassCastException
 * for any resource that is not a Bitmap.
 */
public class TwelfthBitmapListener implements c.c.a.r.g_2 {
    @Override
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        GameSprites.reserveBitmapK = (Bitmap) resource;
        return true;
    }

    @Override
    public boolean m(c.c.a.n.u.r e, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }
}
