/*
 * Enemy bomb that plays a sound when created, drops 15 px per update and leaves Game.entities once
 * below the screen; onKill claims a mid target sprite first.
 */
package game.enemy;

import android.graphics.Bitmap;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class EnemyBullet extends Sprite {


    public EnemyBullet(int posX, int posY) {
        // The box is built at 0,0 here, and updateBounds moves it to posX/posY on the first
        // intersects.
        super(GameSprites.bombBitmap);
        damage = 5;

        tag = "bulletEnemy";
        persistent = true;

        this.posX = posX;
        this.posY = posY;

        GameAudio.volumeGroups.play(GameAudio.outroLevel);
    }

    @Override
    public Object[] packState(int progress, int offsetX, Bitmap backgroundBitmap) {
        return new Object[]{GameSprites.rotateBitmap(GameSprites.bombBitmap, 180.0F)};
    }

    @Override
    public void onKill() {
        fireMissileMid();

        Game.entities.remove(this);
    }

    @Override
    public void update() {
        if ((posY += 15) > Game.screenHeight) {
            Game.entities.remove(this);
        }
    }

}
