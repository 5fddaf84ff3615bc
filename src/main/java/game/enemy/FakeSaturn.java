/*
 * Circling enemy rebuilt from a SaturnEnemy.packState array and tracked by float posX2/posY2
 * instead of posX/posY. Each update steps along a polar trajectory, adds the player's velocity and
 * turns the heading. draw rotates the bitmap to match that heading. Center, bounds and onDeath use
 * the float position, so hits and target placement follow what is drawn.
 */
package game.enemy;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.geometry.PolarVector;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class FakeSaturn extends Sprite {

    // Position and spin state
    public float speed, posX2, posY2;
    public final PolarVector trajectory = new PolarVector();
    public final Matrix matrix = new Matrix();

    // Restores the state packed by SaturnEnemy.packState
    public FakeSaturn(Object[] state) {
        super((Game) state[0]);
        damage = 5;

        homing = true;
        persistent = true;

        tag = "fakeSaturn";

        // Index map: 1 (progress) is read as x, 2 (offsetX) as y, 4 as angle, 5 (spin) as speed, 6
        // as length and 7 (the background bitmap) as this sprite's image.
        posX2 = (int) state[1];
        posY2 = (int) state[2];

        speed = (float) state[5];

        bitmap = (Bitmap) state[7];
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        halfWidth = width / 2;
        halfHeight = height / 2;

        prevX = (int) posX2;
        prevY = (int) posY2;

        right = (int) (posX2 + width);
        bottom = (int) (posY2 + height);

        trajectory.length = (float) state[6];
        trajectory.angle = (float) state[4];
    }

    @Override
    public int getCenterX() {
        return (int) (posX2 + halfWidth);
    }

    @Override
    public int getCenterY() {
        return (int) (posY2 + halfHeight);
    }

    @Override
    public Sprite updateBounds() {
        right += posX2 - prevX;
        bottom += posY2 - prevY;

        prevX = (int) posX2;
        prevY = (int) posY2;

        return this;
    }

    @Override
    public void onDeath() {
        fireMissileMid();

        Game.bullets.remove(this);
        Game.entities.remove(this);
    }

    @Override
    public void draw() {
        matrix.reset();
        // Rotates by the heading plus 90 degrees around the bitmap center, then moves the bitmap
        // to posX2/posY2.
        matrix.postRotate((float) Math.toDegrees(trajectory.angle + (float) (Math.PI / 2)), halfWidth, halfHeight);

        matrix.postTranslate(posX2, posY2);
        Game.canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public void update() {
        float[] pos = trajectory.toCartesian();

        posX2 += (pos[0]) + game.player.velX;
        posY2 += (pos[1]) + game.player.velY;

        // The turn per update is 0.03 minus speed, and speed grows 8e-06 per update. From speed 0
        // the turn stops after 3750 updates and reverses after that.
        trajectory.angle -= 0.03 - speed;
        speed += 8e-06;
    }

}
