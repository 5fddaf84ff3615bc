package app.assets;

import android.graphics.Bitmap;

public class QuinaryIndexedBitmapListener implements c.c.a.r.g_2 {
    public final int index;

    public QuinaryIndexedBitmapListener(final int index) {
        this.index = index;
    }

    @Override
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        GameSprites.shipFramesB[index] = (Bitmap) resource;
        return true;
    }

    @Override
    public boolean m(c.c.a.n.u.r e, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }
}
