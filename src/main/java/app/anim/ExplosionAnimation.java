/*
 * Plays a looping animation of frames 0 to 12 from GameSprites.reserveFrames. update steps
 * frameIndex forward once more than 33 ms have passed since the last step, and draw paints the
 * current frame at posX, posY.
 */
package app.anim;

import app.assets.GameSprites;
import app.sprite.TargetSprite;

import ru.warfare.darkannihilation.systemd.Game;

public class ExplosionAnimation extends TargetSprite {

    public long lastFrameTimeMs = System.currentTimeMillis();

    public ExplosionAnimation() {
        super(GameSprites.reserveFrames[0]);
    }

    @Override // app.sprite.Sprite
    public void draw() {
        Game.canvas.drawBitmap(GameSprites.reserveFrames[this.frameIndex], this.posX, this.posY, null);
    }

    @Override // app.sprite.Sprite
    public void update() {
        long now = System.currentTimeMillis();

        // Advance one frame every 33 ms
        if (now - this.lastFrameTimeMs > 33) {
            lastFrameTimeMs = now;

            // Frame 12 is the last one, so the step after it wraps to 0 and sets ready. Starting
            // from 0, that happens on the 13th step.
            if (this.frameIndex != 12) {
                this.frameIndex++;
            } else {
                this.frameIndex = 0;
                this.ready = true;
            }
        }
    }
}
