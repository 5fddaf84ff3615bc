/*
 * Lowers a tank by velY per frame until posY reaches 35, then hands EntityStepper.INSTANCE to
 * Navigator once. Hits subtract damage from its 35 hp, while onDeath and onKill only zero hp. Once
 * hp is 0 or less, update hands a WaveAdvancer to Navigator a single time, guarded by bonusGiven.
 */
package app.enemies;

import app.Navigator;
import app.assets.GameSprites;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Tank extends Sprite {

    public boolean bonusGiven;

    public boolean reachedEnd;

    public Tank() {
        super(GameSprites.cachedBitmapC0);
        this.damage = 20;
        reset();
        setBounds(posX + 70, posY + 70, getRight() - 70, getBottom() - 35);
    }

    @Override
    public void update() {
        if (posY < 35) {
            posY += velY;
        } else if (!reachedEnd) {
            reachedEnd = true;
            Navigator.execute(EntityStepper.INSTANCE);
        }
        // Checked on every update, so zeroing hp from anywhere leads here on the next frame.
        if (hp <= 0 && !bonusGiven) {
            bonusGiven = true;
            Navigator.execute(new WaveAdvancer(this));
        }
    }

    @Override
    public void collideWith(Sprite other) {
        if (intersects(other)) {
            // The other sprite dies even when the tank's hp is already 0.
            other.onDeath();
            hp -= other.damage;
        }
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 70, posY + 70);
        return this;
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(bitmap, posX, posY, Game.bitmapPaint);
        Game.canvas.drawRect(getCenterX() - 75, posY + 50, getCenterX() + 75, posY + 65, Game.healthBarBackgroundPaint);
        // The bar width is the hp fraction of 150, so hp 14 gives 60.
        Game.canvas.drawRect(getCenterX() - 73, posY + 52, (getCenterX() - 77) + (((float) hp / 35) * 150), posY + 63, Game.enemyHealthBarPaint);
    }

    public void reset() {
        bonusGiven = false;
        reachedEnd = false;
        ready = true;
        hp = 35;
        this.posX = RandomUtil.randInt(0, rightLimit);
        this.posY = -height;
        velY = RandomUtil.randInt(5, 10);
    }

    @Override
    public void onDeath() {
        hp = 0;
    }

    @Override
    public void onKill() {
        hp = 0;
    }
}
