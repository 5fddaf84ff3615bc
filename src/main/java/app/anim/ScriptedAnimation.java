/*
 * Plays a frame sequence with no clock: each update call moves frameIndex one step, so its speed
 * follows how often update runs. Frames 0 to 27 are drawn. At index 28 nothing is drawn, and the
 * next update wraps to 0 and sets ready.
 */
package app.anim;

import android.graphics.Bitmap;

import app.assets.GameSprites;
import app.sprite.TargetSprite;

import ru.warfare.darkannihilation.systemd.Game;

public class ScriptedAnimation extends TargetSprite {
    /**
     * "default" switches to bulletFrames and recomputes the size fields from its first frame.
     * "small" uses explosionFrames and keeps the size fields the super constructor set. A null str
     * throws NullPointerException.
     */
    public ScriptedAnimation(String str) {
        super(GameSprites.explosionFrames[0]);

        if (str.equals("default")) {
            Bitmap[] bitmapArr = GameSprites.bulletFrames;
            this.frames = bitmapArr;
            this.width = bitmapArr[0].getWidth();
            this.halfWidth = this.width / 2;
            this.height = this.frames[0].getHeight();
            this.halfHeight = this.height / 2;
        }

        else if (str.equals("small")) {
            this.frames = GameSprites.explosionFrames;
        }
    }

    @Override // app.sprite.Sprite
    public void draw() {
        if (this.frameIndex != 28) {
            Game.canvas.drawBitmap(this.frames[this.frameIndex], this.posX, this.posY, null);
        }
    }

    @Override // app.sprite.Sprite
    public void update() {
        if (this.frameIndex != 28) {
            this.frameIndex++;
        } else {
            this.frameIndex = 0;
            this.ready = true;
        }
    }
}
