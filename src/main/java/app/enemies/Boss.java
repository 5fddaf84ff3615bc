/*
 * Slides a large enemy down from above the screen at 3 pixels per frame until its top reaches y 0.
 * From then on it adds two Missile entities to Game.entities every second. It holds 200 hp, shown
 * on a 500-pixel bar. Each hit removes the other sprite's damage and kills that sprite. At 0 hp,
 * onDeath scores 75 and reset sends the same instance back above the screen. The static bar rows
 * are rewritten by every constructor call, so all bosses share the rows of the last one built.
 */
package app.enemies;

import app.assets.GameSprites;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Boss extends Sprite {

    /**
     * Spawn row for every missile, fixed once at class load from the bitmap height minus 100, so
     * GameSprites.factoryBitmap must already be loaded when Boss is first used.
     */
    public static final int bottomMargin = GameSprites.factoryBitmap.getHeight() - 100;
    public long lastShotTime;

    public static int barTop;
    public static int barTopInner;
    public static int barBottomInner;
    public static int barBottom;

    public boolean healthBarShown;

    public float barWidth;

    public Boss(Game g) {
        super(g, GameSprites.factoryBitmap);
        this.lastShotTime = System.currentTimeMillis();
        this.homing = true;
        this.posX = Game.halfScreenWidth - halfWidth;
        reset();
        setBounds(posX + 20, posY + 80, getRight() - 20, getBottom() - 20);
        // Place the health bar where the boss stops descending
        while (posY < 0) {
            posY += 3;
        }
        // The loop above repeats the descent that update performs. Example: height 250 starts posY
        // at -250 and stops it at 2, giving barTop 62, inner rows 65 and 79, and barBottom 82.
        barTop = posY + 60;
        barTopInner = barTop + 3;
        barBottom = barTop + 20;
        barBottomInner = barBottom - 3;
        this.posY = -height;
    }

    @Override
    public void update() {
        if (posY < 0) {
            posY += 3;
        } else {
            if (!healthBarShown) {
                healthBarShown = true;
            }
            long currentTime = System.currentTimeMillis();
            // Two missiles per second, each at a random x between posX and getRight().
            if ((currentTime - lastShotTime) > 1000) {
                lastShotTime = currentTime;
                Game.entities.add(new Missile(game, RandomUtil.randInt(posX, getRight()), bottomMargin));
                Game.entities.add(new Missile(game, RandomUtil.randInt(posX, getRight()), bottomMargin));
            }
        }
    }

    @Override
    public void collideWith(Sprite other) {
        if (intersects(other)) {
            hp -= other.damage;
            other.onDeath();
            // The width is 500 times the hp fraction, so hp 150 gives 375. Once the width is 6 or
            // less, later hits hold it at 6 and it stops following hp until reset.
            if (barWidth > 6) {
                barWidth = (float) 500 * ((float) hp / 200);
            } else {
                barWidth = 6;
            }
            if (hp <= 0) {
                onDeath();
            }
        }
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 20, posY + 80);
        return this;
    }

    @Override
    public void draw() {
        super.draw();
        if (!healthBarShown) {
            Game.canvas.drawRect(getCenterX() - 250, posY + 60, getCenterX() + 250, posY + 75, Game.healthBarBackgroundPaint);
            Game.canvas.drawRect(getCenterX() - 247, posY + 62, (getCenterX() - 253) + barWidth, posY + 73, Game.enemyHealthBarPaint);
        } else {
            Game.canvas.drawRect(getCenterX() - 250, barTop, getCenterX() + 250, barBottom, Game.healthBarBackgroundPaint);
            Game.canvas.drawRect(getCenterX() - 247, barTopInner, (getCenterX() - 253) + barWidth, barBottomInner, Game.enemyHealthBarPaint);
        }
    }

    public void reset() {
        this.barWidth = 500;
        healthBarShown = false;
        this.ready = true;
        this.posY = -height;
        this.posX = Game.halfScreenWidth - halfWidth;
        hp = 200;
    }

    @Override
    public void onDeath() {
        Game.score = Game.score + 75;
        fireMissileRight();
        reset();
    }
}
