/*
 * Plays a 24-step animation at posX, posY, stepping frameIndex once more than 30 ms have passed
 * since the previous step. The constructor picks the frame set by name. Only frames 0 to 22 are
 * ever read.
 */
package app.anim;

import android.graphics.Bitmap;

import app.assets.GameSprites;
import app.sprite.TargetSprite;

import ru.warfare.darkannihilation.systemd.Game;

public class FlashAnimation extends TargetSprite {

    public long lastFrameTimeMs = System.currentTimeMillis();

    /**
     * "default" switches to shipFramesB and recomputes the size and half-size fields from its
     * first frame. "small" uses releaseBitmaps and leaves the size fields as the super constructor
     * set them. A null str throws NullPointerException.
     */
    public FlashAnimation(String str) {
        super(GameSprites.releaseBitmaps[0]);

        if (str.equals("default")) {
            Bitmap[] bitmapArr = GameSprites.shipFramesB;
            this.frames = bitmapArr;
            this.width = bitmapArr[0].getWidth();
            this.halfWidth = this.width / 2;
            this.height = this.frames[0].getHeight();
            this.halfHeight = this.height / 2;
        }

        else if (str.equals("small")) {
            this.frames = GameSprites.releaseBitmaps;
        }
    }

    @Override // app.sprite.Sprite
    public void draw() {
        // Index 23 is a blank step: nothing is drawn, and the next step wraps to 0 and sets ready.
        if (this.frameIndex != 23) {
            Game.canvas.drawBitmap(this.frames[this.frameIndex], this.posX, this.posY, null);
        }
    }

    @Override // app.sprite.Sprite
    public void update() {
        long now = System.currentTimeMillis();

        // Advance one frame every 30 ms
        if (now - this.lastFrameTimeMs > 30) {
            lastFrameTimeMs = now;

            if (this.frameIndex != 23) {
                this.frameIndex++;
            } else {
                this.frameIndex = 0;
                this.ready = true;
            }
        }
    }
}
