/*
 * Enemy kept in float x/y rather than posX/posY that spirals out from its spawn point and then
 * circles. It first turns fast while its step grows from 4 to past 4.4, then switches to a turn
 * that eases as spin grows. The player's velocity is added on each update. packState writes the
 * layout that FakeSaturn reads back.
 */
package game.enemy;

import android.graphics.Bitmap;

import app.assets.GameSprites;
import app.geometry.PolarVector;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class SaturnEnemy extends Sprite {

    // Set once the trajectory length has grown past 4.4
    public boolean hasArrived = false;

    // Position and spin state
    public float x, y, spin = 0;
    public final PolarVector trajectory = new PolarVector();

    public SaturnEnemy(Game game, int x, int y) {
        super(game);
        damage = 1;

        homing = true;
        persistent = true;

        bitmap = GameSprites.buckshotSaturnBitmap;

        tag = "saturn";

        this.x = x - halfWidth;
        this.y = y;

        prevX = x;
        prevY = y;

        right = x + width;
        bottom = y + height;

        int centerX = getCenterX();
        int centerY = getCenterY();

        trajectory.length = 4;
        // atan2(-centerY, 0) is -π/2 for any positive centerY, and 0.0002 is then taken off that
        // heading.
        trajectory.angle = (float) Math.atan2(0 - centerY, centerX - centerX);
        trajectory.angle -= 0.0002;
    }

    @Override
    public int getCenterX() {
        return (int) (x + halfWidth);
    }

    @Override
    public int getCenterY() {
        return (int) (y + halfHeight);
    }

    @Override
    public Sprite updateBounds() {
        right += x - prevX;
        bottom += y - prevY;

        prevX = (int) x;
        prevY = (int) y;

        return this;
    }

    @Override
    public Object[] packState(int progress, int offsetX, Bitmap backgroundBitmap) {
        // FakeSaturn's constructor reads this array by index, so changing the order breaks that
        // restore.
        return new Object[]{game, progress, offsetX, hasArrived, trajectory.angle, spin, trajectory.length, backgroundBitmap};
    }

    @Override
    public void onDeath() {
        fireMissileMid();

        Game.bullets.remove(this);
        Game.entities.remove(this);
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(bitmap, x, y, null);
    }

    @Override
    public void update() {
        if (!hasArrived) {
            // Each update turns 0.0615 rad and lengthens the step by 0.01, so arrival comes after
            // roughly 40 updates and about 2.5 rad of turning.
            if (trajectory.length <= 4.4) {
                trajectory.angle -= .0615;
                trajectory.length += .01;
            } else {
                hasArrived = true;
            }
        } else {
            // After arrival the turn of 0.03 minus spin shrinks as spin grows 8e-06 per update.
            trajectory.angle -= 0.03 - spin;
            spin += 8e-06;
        }

        float[] pos = trajectory.toCartesian();

        x += pos[0] + game.player.velX;
        y += pos[1] + game.player.velY;
    }

}
