/*
 * Dynamite that rises while spinning and, on death, becomes an explosion animation that stays in
 * place. frame serves both phases: degrees of rotation while flying, then the frame index. The
 * animating flag switches draw and update between the phases and stops onDeath from running its
 * setup twice.
 */
package game.enemy;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.assets.GameAudio;
import app.assets.GameSprites;
import common.util.math.RandomUtil;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class SpinningEnemy extends Sprite {

    /**
     * Degrees added to frame on each flying update, picked by RandomUtil.randInt(-10, 10), so the
     * spin can go either way.
     */
    public final int rotationSpeed = RandomUtil.randInt(-10, 10);
    public final Matrix matrix = new Matrix();
    public boolean animating = false;
    public long lastFrameTime = System.currentTimeMillis();
    public int frame;

    public SpinningEnemy(int x, int y) {
        super(GameSprites.dynamiteBitmap);
        damage = 1;

        homing = true;
        persistent = true;

        velY = RandomUtil.randInt(6, 9);

        posX = x - halfWidth;
        posY = y - height;
    }

    @Override
    public void onDeath() {
        if (!animating) {
            Bitmap[] frames = GameSprites.reserveFrames;
            width = frames[0].getWidth();
            height = frames[0].getHeight();

            halfWidth = width / 2;
            halfHeight = height / 2;

            // Shifts by half the explosion frame's size so that frame is centered on the old
            // top-left corner, then rebuilds the box for the new size.
            prevX = posX -= halfWidth;
            prevY = posY -= halfHeight;

            right = posX + width;
            bottom = posY + height;

            // Narrows the hit box by 40 px on the left and right.
            setBounds(posX + 40, posY, getRight() - 40, getBottom());

            frame = 0;
            // Damage rises from 1 to 2 for the explosion.
            damage = 2;
            animating = true;

            GameAudio.volumeGroups.play(GameAudio.bossLevel);
        }
    }

    @Override
    public void draw() {
        if (animating) {
            Game.canvas.drawBitmap(GameSprites.reserveFrames[frame], posX, posY, null);
        } else {
            // While not animating, frame holds the rotation angle
            matrix.reset();
            matrix.postRotate(frame, halfWidth, halfHeight);
            matrix.postTranslate(posX, posY);

            Game.canvas.drawBitmap(GameSprites.dynamiteBitmap, matrix, Game.bitmapPaint);
        }
    }

    @Override
    public void update() {

        if (animating) {
            long now = System.currentTimeMillis();

            // Frames advance only after more than 33 ms. lastFrameTime dates from spawn, so the
            // first step can come on the very next update. Frames 0 to 12 each show about 34 ms,
            // roughly 0.44 s in all, before removal.
            if (now - lastFrameTime > 33) {
                lastFrameTime = now;

                if (frame != 12) {
                    ++frame;
                } else {
                    Game.bullets.remove(this);
                    Game.entities.remove(this);
                }
            }
        } else {
            // velY comes from randInt(6, 9); removal happens once the sprite is fully above the
            // screen.
            if ((posY -= velY) < -height) {
                Game.bullets.remove(this);
                Game.entities.remove(this);
            }

            frame += rotationSpeed;
        }
    }

}
