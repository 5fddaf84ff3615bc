/*
 * Cannonball centered on the given x that rises 8 px per update while drifting by velX. It is
 * removed from both lists once above the screen or past either side.
 */
package game.enemy;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class FallingBullet extends Sprite {

    public FallingBullet(int x, int y, int velX) {
        super(GameSprites.cannonBallBitmap);

        posX = x - halfWidth;
        posY = y;

        damage = 3;
        homing = true;
        persistent = true;

        this.velX = velX;
    }

    @Override
    public void onDeath() {
        // Death claims an up target sprite before removal.
        fireMissileUp();

        Game.bullets.remove(this);
        Game.entities.remove(this);
    }

    @Override
    public void update() {
        posY -= 8;

        posX += velX;

        if ((posY < -height) | (posX < -width) | (posX > Game.screenWidth)) {
            Game.bullets.remove(this);
            Game.entities.remove(this);
        }
    }

}
