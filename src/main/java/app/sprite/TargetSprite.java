package app.sprite;

import android.graphics.Bitmap;

/**
 * Pooled sprite: ready true means free. setTarget claims it by clearing ready.
 */
public class TargetSprite extends Sprite {

    public Bitmap[] frames;
    public int frameIndex = 0;

    public TargetSprite(Bitmap bitmap) {
        super(bitmap);
        ready = true;
        homing = true;
        persistent = true;
    }

    /**
     * Centers the sprite on the given point and marks it as in use.
     *
     * @param targetX destination x
     * @param targetY destination y
     */
    public void setTarget(int targetX, int targetY) {
        // Subtracting the half size puts the sprite's centre on the given point.
        posX = targetX - halfWidth;
        posY = targetY - halfHeight;
        ready = false;
    }

}
