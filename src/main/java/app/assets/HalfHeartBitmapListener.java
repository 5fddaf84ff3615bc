package app.assets;

import android.graphics.Bitmap;

public class HalfHeartBitmapListener implements c.c.a.r.g_2 {
    @Override
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        GameSprites.slotHalfBitmap = (Bitmap) resource;
        return true;
    }

    @Override
    public boolean m(c.c.a.n.u.r e, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }
}
