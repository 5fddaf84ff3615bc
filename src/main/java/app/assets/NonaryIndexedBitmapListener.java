package app.assets;

import android.graphics.Bitmap;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Puts one frame into GameSprites.explosionFramesArray at the slot fixed at construction.
 */
public class NonaryIndexedBitmapListener implements c.c.a.r.g_2 {
    public final int index;

    public NonaryIndexedBitmapListener(final int index) {
        this.index = index;
    }

    @Override
    public boolean i(Object resource, Object model, c.c.a.r.l.h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        GameSprites.explosionFramesArray[index] = (Bitmap) resource;

        // Any single frame at index 32 or higher sets the flag, whether or not the lower slots are
        // filled. Nothing here resets it.
        if (index > 31) {
            Game.explosionsLoaded = true;
        }

        return true;
    }

    @Override
    public boolean m(c.c.a.n.u.r e, Object model, c.c.a.r.l.h_2 target, boolean isFirstResource) {
        return false;
    }
}
