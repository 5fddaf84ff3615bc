/*
 * A projectile built at a given point, used by Boss, with a random sideways speed and a downward
 * speed. Every 900 ms it hands a BurstSpawner to Navigator. It removes itself from Game.entities
 * when it leaves the screen, on collision, on onDeath and on onKill. There is therefore no reset,
 * and each missile is used only once.
 */
package app.enemies;

import app.Navigator;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.geometry.PolarVector;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Missile extends Sprite {

    public long lastTime;
    public final PolarVector trail = new PolarVector();

    public Missile(Game g, int x, int y) {
        super(g, GameSprites.minionBitmap);
        this.lastTime = System.currentTimeMillis();
        this.hp = 2;
        this.damage = 5;
        posX = x;
        posY = y;
        velX = RandomUtil.randInt(-8, 8);
        velY = RandomUtil.randInt(2, 5);
        // Bounds come straight from the arguments, since posX and posY were just set to them.
        setBounds(x + 15, y + 15, getRight() - 15, getBottom() - 15);
    }

    @Override
    public void update() {
        this.posX += velX;
        this.posY += velY;
        if (System.currentTimeMillis() - lastTime > 900) {
            lastTime = System.currentTimeMillis();
            Navigator.execute(new BurstSpawner(this));
        }
        boolean offLeft = posX < -width;
        boolean offRight = posX > Game.screenWidth;
        boolean offBottom = posY > Game.screenHeight;
        // The missile is removed from Game.entities when it is a full width past the left
        // edge, past the right edge, or below the bottom. It is never removed for leaving the top.
        if (offLeft | offRight | offBottom) {
            Game.entities.remove(this);
        }
    }

    @Override
    public void collideWith(Sprite other) {
        if (intersects(other)) {
            // The other sprite dies first, then this missile removes itself, whatever either
            // damage value is.
            other.onDeath();
            onDeath();
        }
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 15, posY + 15);
        return this;
    }

    @Override
    public void onDeath() {
        Game.entities.remove(this);
        fireMissileLeft();
    }

    @Override
    public void onKill() {
        GameAudio.applyEffectVolume();
        Game.entities.remove(this);
        fireMissileUp();
    }
}
