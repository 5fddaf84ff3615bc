/*
 * A falling pickup that moves and respawns like the heal pickup but is marked homing. Killing it
 * respawns it, sets thunderActive and starts game.thunderEffect.
 */
package app.pickup;

import app.assets.GameSprites;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class ThunderPickup extends Sprite {
    public boolean thunderActive;

    public ThunderPickup(Game game) {
        super(game, GameSprites.reserveBitmapJ);
        thunderActive = false;
        velY = 2;
        homing = true;
        persistent = true;
        resetPosition();
    }

    @Override
    public void onKill() {
        resetPosition();
        // Nothing in this class sets thunderActive back to false, so it stays true after the first
        // kill.
        thunderActive = true;
        game.thunderEffect.start();
    }

    @Override
    public void update() {
        posY += velY;
        if (posY > Game.screenHeight) {
            resetPosition();
        }
    }

    public void resetPosition() {
        posX = RandomUtil.randInt(0, rightLimit);
        posY = -height;
        ready = true;
    }
}
