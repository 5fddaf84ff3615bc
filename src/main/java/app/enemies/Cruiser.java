/*
 * Drops a cruiser from a random x above the screen at 5 pixels per frame until posY reaches 35.
 * After that it hands a ReloadTask to Navigator whenever cooldown milliseconds have passed. It
 * holds 200 hp, drawn on a 150-pixel bar. It scores 50 on onDeath and nothing on onKill, and both
 * reuse the instance through reset. onStart halves cooldown for a cruiser that is not ready, and
 * lateUpdate sets it back to 110.
 */
package app.enemies;

import app.Navigator;
import app.assets.GameSprites;
import app.geometry.PolarVector;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Cruiser extends Sprite {

    public long lastShotTime;
    public final PolarVector trail = new PolarVector();
    public boolean shielded;
    public int hits;
    public boolean damaged;

    public float healthWidth;

    public static int barTop;
    public static int barTopInner;
    public static int barBottomInner;
    public static int barBottom;

    /**
     * Milliseconds between ReloadTask submissions: 110 normally, 55 after one halving in onStart.
     */
    public int cooldown;

    public Cruiser(Game game) {
        super(game, GameSprites.cachedBitmapA0);
        this.lastShotTime = System.currentTimeMillis();
        this.damaged = false;
        this.healthWidth = 10;
        this.damage = 20;
        reset();
        setBounds(posX + 25, posY + 5, getRight() - 5, getCenterY() + (halfHeight / 2));
        // Place the health bar where the cruiser stops descending
        while (posY < 35) {
            posY += 5;
        }
        // Example: height 100 stops the loop at exactly 35, giving barTop 45, inner rows 47 and
        // 58, and barBottom 60.
        barTop = posY + 10;
        barTopInner = barTop + 2;
        barBottom = barTop + 15;
        barBottomInner = barBottom - 2;
        this.posY = -height;
    }

    @Override
    public void update() {
        if (posY < 35) {
            posY += 5;
        } else {
            if (!damaged) {
                // damaged is set when the descent ends, not on a hit; it only switches draw to the
                // fixed bar rows.
                damaged = true;
            }
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastShotTime) > cooldown) {
                lastShotTime = currentTime;
                Navigator.execute(new ReloadTask(this));
            }
        }
    }

    @Override
    public void collideWith(Sprite other) {
        if (intersects(other)) {
            hp -= other.damage;
            other.onDeath();
            // The width is 150 times the hp fraction, so hp 100 gives 75. At 4 or less it is held
            // at 4 on later hits until reset.
            if (healthWidth > 4) {
                healthWidth = (float) 150 * ((float) hp / 200);
            } else {
                healthWidth = 4;
            }
            if (hp <= 0) {
                onDeath();
            }
        }
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 25, posY + 5);
        return this;
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(bitmap, posX, posY, Game.bitmapPaint);
        if (!damaged) {
            Game.canvas.drawRect(getCenterX() - 75, posY + 10, getCenterX() + 75, posY + 25, Game.healthBarBackgroundPaint);
            Game.canvas.drawRect(getCenterX() - 73, posY + 12, (getCenterX() - 77) + healthWidth, posY + 23, Game.enemyHealthBarPaint);
        } else {
            Game.canvas.drawRect(getCenterX() - 75, barTop, getCenterX() + 75, barBottom, Game.healthBarBackgroundPaint);
            Game.canvas.drawRect(getCenterX() - 73, barTopInner, (getCenterX() - 77) + healthWidth, barBottomInner, Game.enemyHealthBarPaint);
        }
    }

    @Override
    public void lateUpdate() {
        cooldown = 110;
    }

    public final void reset() {
        this.healthWidth = 150;
        this.ready = true;
        shielded = false;
        damaged = false;
        hits = 0;
        hp = 200;
        this.posX = RandomUtil.randInt(0, rightLimit);
        this.posY = -height;
        cooldown = 110;
    }

    @Override
    public void onStart() {
        // dead is set on every call. cooldown halves by integer division, so repeated calls
        // without a lateUpdate between them give 110, 55, 27.
        this.dead = true;
        if (!ready) {
            this.cooldown /= 2;
        }
    }

    @Override
    public void onDeath() {
        fireMissileRight();
        reset();
        Game.score = Game.score + 50;
    }

    @Override
    public void onKill() {
        fireMissileRight();
        reset();
    }
}
