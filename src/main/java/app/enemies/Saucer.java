package app.enemies;

import app.Navigator;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.geometry.PolarVector;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Drops a saucer from a random x above the screen on a random slant. It hands a ProximityHitTask
 * to Navigator every 175 ms wherever it is, and respawns at the top after leaving by the left,
 * right or bottom. It has 5 hp: onDeath scores 10, and onKill applies the effect volume. onStart
 * doubles the speed of a saucer that is not ready and lateUpdate halves it. reset keeps the
 * doubling for a saucer already marked dead.
 */
public class Saucer extends Sprite {

    public long lastShotTime;
    public final PolarVector trail = new PolarVector();
    /**
     * Fixed per instance at construction, so a later change to Game.shipName does not affect
     * existing saucers.
     */
    public final int lane;

    public Saucer(Game g) {
        super(g, GameSprites.cachedBitmapB0);
        this.lastShotTime = System.currentTimeMillis();
        this.damage = 10;
        reset();
        // lane is 470 when the saturn ship is chosen and 350 otherwise.
        this.lane = Game.shipName.equals("saturn") ? 470 : 350;
        setBounds(posX + 15, posY + 15, getRight() - 15, getBottom() - 15);
    }

    @Override
    public void update() {
        long currentTime = System.currentTimeMillis();
        // There is no on-screen check, so it fires even while still above the top edge.
        if ((currentTime - lastShotTime) > 175) {
            Navigator.execute(new ProximityHitTask(this));
            lastShotTime = currentTime;
        }
        this.posX += velX;
        this.posY += velY;
        boolean offLeft = posX < -width;
        boolean offRight = posX > Game.screenWidth;
        boolean offBottom = posY > Game.screenHeight;
        if (offLeft | offRight | offBottom) {
            reset();
        }
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(bitmap, posX, posY, Game.bitmapPaint);
    }

    @Override
    public void lateUpdate() {
        velX /= 2;
        velY /= 2;
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 15, posY + 15);
        return this;
    }

    public final void reset() {
        // ready is set only while Game.entities is non-empty. onPause clears it.
        if (Game.entities.size() != 0) {
            this.ready = true;
        }
        hp = 5;
        this.posX = RandomUtil.randInt(0, rightLimit);
        this.posY = -height;
        velX = RandomUtil.randInt(-3, 3);
        velY = RandomUtil.randInt(1, 8);
        // Example: velX -3 and velY 8 respawn as -6 and 16 for a dead saucer, and lateUpdate
        // brings them back to -3 and 8.
        if (dead) {
            velX *= 2;
            velY *= 2;
        }
    }

    @Override
    public void onPause() {
        ready = false;
    }

    @Override
    public void onStart() {
        // Speed doubles only when not ready, and only then is the saucer marked, so lateUpdate
        // never slows a waiting one.
        if (!ready) {
            this.dead = true;
            velX *= 2;
            velY *= 2;
        }
    }

    @Override
    public void onDeath() {
        fireMissileLeft();
        Game.score += 10;
        reset();
    }

    @Override
    public void onKill() {
        GameAudio.applyEffectVolume();
        fireMissileMid();
        reset();
    }
}
