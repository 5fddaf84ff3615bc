package app.enemy;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * The emerald ship's shotgun shot: a laser beam from (x, y) up to the top of the screen, playing
 * the 13 laser frames once. It passes through what it hits, hurting it on every update.
 */
public class ShotgunBullet extends Sprite {
    public int frame = 0;
    public long lastFrameTime = System.currentTimeMillis();

    public ShotgunBullet(int x, int y) {
        super(GameSprites.laserFrames[0]);
        damage = 1;

        homing = true;
        persistent = true;

        // The given x is the horizontal centre and y the bottom of the beam.
        posX = x - halfWidth;
        posY = y - height;
    }

    @Override
    public void update() {
        long now = System.currentTimeMillis();
        if (now - lastFrameTime > 33) {
            lastFrameTime = now;
            if (frame != 12) {
                frame++;
            } else {
                Game.bullets.remove(this);
                Game.entities.remove(this);
            }
        }
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(GameSprites.laserFrames[frame], posX, posY, null);
    }
}
