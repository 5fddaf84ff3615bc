/*
 * Sets up a sprite marked homing and persistent, which keeps it out of the passes in EntityStepper
 * and WaveAdvancer; respawn puts it back above the top edge at a random x.
 */
package app.enemies;

import app.assets.GameSprites;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Drifter extends Sprite {
    public Drifter(Game game) {
        super(game, GameSprites.attentionBitmap);
        this.homing = true;
        this.persistent = true;
        this.respawn();
    }

    public void respawn() {
        this.ready = true;
        this.posX = RandomUtil.randInt(0, this.rightLimit);
        // A posY of minus height places the whole image just above the screen.
        this.posY = -this.height;
    }
}
