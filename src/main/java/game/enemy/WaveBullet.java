/*
 * Enemy shot with a rotated bitmap and fixed velocity, removed from Game.entities once fully past
 * any edge; packState hands back the unrotated bitmap.
 */
package game.enemy;

import android.graphics.Bitmap;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class WaveBullet extends Sprite {

    public WaveBullet(int posX, int posY, int angle, int velX, int velY) {
        // angle is in degrees for rotateBitmap, and bounds take the rotated bitmap's size.
        super(GameSprites.rotateBitmap(GameSprites.reserveBitmapQ, angle));
        damage = 5;

        tag = "bulletEnemy";
        persistent = true;

        this.velX = velX;
        this.velY = velY;

        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public Object[] packState(int progress, int offsetX, Bitmap backgroundBitmap) {
        return new Object[]{GameSprites.reserveBitmapQ};
    }

    @Override
    public void onDeath() {
        // Both death paths claim a mid target and remove it only from Game.entities.
        onKill();
    }

    @Override
    public void onKill() {
        fireMissileMid();

        Game.entities.remove(this);
    }

    @Override
    public void update() {
        // Moves in a straight line: with velX 0 and velY 10 it falls 10 px per update.
        posY += velY;
        posX += velX;

        if ((posX < -width) | (posX > Game.screenWidth) | (posY > Game.screenHeight) | (posY < -height)) {
            Game.entities.remove(this);
        }
    }

}
