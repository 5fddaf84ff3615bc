/*
 * Enemy laser that falls 6 px per update, straight down or tilted 45 degrees either way by the
 * angle code. It leaves Game.entities once off screen, and onKill claims an up target sprite
 * before removing it.
 */
package game.enemy;

import android.graphics.Bitmap;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class AngledBullet extends Sprite {

    public AngledBullet(int posX, int posY, int angle) {
        damage = 5;

        tag = "bulletEnemy";
        persistent = true;

        // angle must be 1, 2 or 3 so that bitmap is set before initBounds reads its size.
        switch (angle) {
            case 1:
                bitmap = GameSprites.laserBitmap;
                break;
            case 2:
                velX = 6;
                bitmap = GameSprites.rotateBitmap(GameSprites.laserBitmap, 45.0F);
                break;
            case 3:
                velX = -6;
                bitmap = GameSprites.rotateBitmap(GameSprites.laserBitmap, -45.0F);
                break;
        }

        this.posX = posX;
        this.posY = posY;

        initBounds();
    }

    @Override
    public Object[] packState(int progress, int offsetX, Bitmap backgroundBitmap) {
        return new Object[]{GameSprites.laserBitmap};
    }

    @Override
    public void onKill() {
        fireMissileUp();

        Game.entities.remove(this);
    }

    @Override
    public void update() {
        // posX subtracts velX, so angle 2 (velX 6) drifts left and angle 3 drifts right.
        posX -= velX;
        if (((posY += 6) > Game.screenHeight) | (posX < -height) | (posX > Game.screenWidth)) {
            Game.entities.remove(this);
        }
    }

}
