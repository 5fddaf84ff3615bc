/*
 * Frame animation over explosionFramesArray that steps one frame on each update call and wraps
 * from 33 back to 0, looping 34 frames.
 */
package app.screen;

import app.assets.GameSprites;
import app.sprite.FrameAnimation;

public class FastFrameTicker extends FrameAnimation {
    public FastFrameTicker() {
        super(GameSprites.explosionFramesArray);
    }

    @Override
    public void update() {
        frame++;
        if (frame == 34) {
            frame = 0;
        }
    }
}
