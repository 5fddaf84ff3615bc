/*
 * Drops a meteor from a random x above the screen on a random slant. While it is strictly inside
 * the screen limits, it hands a HitSpawner to Navigator at most every 1.5 seconds. It is sent back
 * to the top once it leaves by the left, right or bottom. It has 6 hp: onDeath scores 5, and
 * onKill applies the effect volume first. Both respawn it through reset.
 */
package app.enemies;

import app.Navigator;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.geometry.PolarVector;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Meteor extends Sprite {

    public long lastShotTime;
    public final PolarVector trail = new PolarVector();

    public Meteor(Game g) {
        super(g, GameSprites.tripleFighterBitmap);
        this.lastShotTime = System.currentTimeMillis();
        this.damage = 10;
        reset();
        setBounds(posX + 5, posY + 5, getRight() - 5, getBottom() - 5);
    }

    @Override
    public void update() {
        boolean inBounds = (posX > 0) & (posX < rightLimit) & (posY > 0) & (posY < bottomLimit);
        if (inBounds && (System.currentTimeMillis() - lastShotTime) > 1500) {
            Navigator.execute(new HitSpawner(this));
            // Stamped after the submit, so the next 1.5-second wait counts from this shot.
            lastShotTime = System.currentTimeMillis();
        }
        this.posX += velX;
        this.posY += velY;
        if ((posX < -width) | (posX > Game.screenWidth) | (posY > Game.screenHeight)) {
            reset();
        }
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 5, posY + 5);
        return this;
    }

    public final void reset() {
        // ready is set only while Game.entities is non-empty. Otherwise it keeps its value, which
        // onPause clears.
        if (Game.entities.size() != 0) {
            this.ready = true;
        }
        hp = 6;
        this.posX = RandomUtil.randInt(0, rightLimit);
        this.posY = -height;
        // Example: velX -3 and velY 10 move the meteor 3 pixels left and 10 down each frame.
        velX = RandomUtil.randInt(-3, 3);
        velY = RandomUtil.randInt(1, 10);
    }

    @Override
    public void onPause() {
        ready = false;
    }

    @Override
    public void onDeath() {
        fireMissileLeft();
        Game.score += 5;
        reset();
    }

    @Override
    public void onKill() {
        GameAudio.applyEffectVolume();
        fireMissileMid();
        reset();
    }
}
