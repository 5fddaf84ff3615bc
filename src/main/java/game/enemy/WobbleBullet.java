/*
 * Bullet that rises with a random speed and sideways drift set once at creation. It is removed
 * from both lists above the top or past either side, and death claims a mid target sprite.
 */
package game.enemy;

import app.assets.GameSprites;
import common.util.math.RandomUtil;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class WobbleBullet extends Sprite {

    public WobbleBullet(int x, int y) {
        super(GameSprites.saturnBulletBitmap);

        velY = RandomUtil.randInt(6, 13);
        velX = RandomUtil.randInt(-6, 6);
        damage = 1;

        homing = true;
        persistent = true;

        posX = x;
        posY = y;
    }

    @Override
    public void onDeath() {
        fireMissileMid();

        Game.bullets.remove(this);
        Game.entities.remove(this);
    }

    @Override
    public void update() {
        posY -= velY;

        posX += velX;

        // velY is subtracted from posY, so with a positive speed the bullet only moves up and no
        // bottom check is made.
        if ((posY < -height) | (posX < -width) | (posX > Game.screenWidth)) {
            Game.bullets.remove(this);
            Game.entities.remove(this);
        }
    }

}
