/*
 * Time-based frame animation over portalFramesScaled. Each update advances one frame only if more
 * than 135 ms have passed since the last step, looping frames 0 to 19.
 */
package app.screen;

import app.assets.GameSprites;
import app.sprite.FrameAnimation;

public class SlowFrameTicker extends FrameAnimation {
    public long lastFrameTime = System.currentTimeMillis();

    public SlowFrameTicker() {
        super(GameSprites.portalFramesScaled);
        frame = 0;
    }

    @Override
    public void update() {
        long currentTime = System.currentTimeMillis();
        // A gap of exactly 135 ms is not enough. Calls at 100 and 140 ms after construction give
        // one step, at 140 ms.
        if (currentTime - lastFrameTime > 135L) {
            lastFrameTime = currentTime;
            frame++;
            if (frame == 20) {
                frame = 0;
            }
        }
    }
}
