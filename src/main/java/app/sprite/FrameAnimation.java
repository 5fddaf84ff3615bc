/*
 * Sequence of bitmaps drawn at y 0 and x shifted left by 17.5% of screen width; frame starts at
 * -1, so it must be set before draw.
 */
package app.sprite;

import android.graphics.Bitmap;

import ru.warfare.darkannihilation.systemd.Game;

public class FrameAnimation extends Sprite {

    public int frame = -1;
    public final Bitmap[] frames;

    public FrameAnimation(Bitmap[] frames) {
        super(frames[0]);
        posX = (int) (Game.screenWidth * -0.175);
        this.frames = frames;
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(frames[frame], posX, 0.0F, null);
    }

}
