package app.enemies;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * A persistent rocket tagged "rocket" that falls 35 pixels per frame with damage 1000. It returns
 * above the screen, ready, whenever it passes the bottom or is killed.
 */
public class Rocket extends Sprite {

    public Rocket() {
        super(GameSprites.rocketBitmap);
        this.velY = 35;
        this.damage = 1000;
        this.persistent = true;
        this.tag = "rocket";
        reset();
    }

    @Override
    public void update() {
        posY += velY;
        if (posY > Game.screenHeight) {
            reset();
        }
    }

    @Override
    public void onKill() {
        fireMissileRight();
        reset();
    }

    public void checkHit(Sprite other) {
        // Nothing happens while ready. other.tag must be non-null, and homing sprites such as Boss
        // survive unless tagged "saturn".
        if (!ready && intersects(other)) {
            boolean cond1 = !other.homing;
            boolean cond2 = other.tag.equals("saturn");
            if (cond1 | cond2) {
                other.onDeath();
            }
        }
    }

    public void reset() {
        this.ready = true;
        this.posY = -height;
    }
}
