package app.assets;

import android.graphics.Bitmap;

public class AreaLoadListener implements c.c.a.r.g_2 {
    @Override
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        GameSprites.cachedBitmapC0 = (Bitmap) resource;
        return true;
    }

    @Override
    public boolean m(c.c.a.n.u.r e, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }
}
