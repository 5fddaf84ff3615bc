/*
 * Runs a falling enemy that drops from above the screen, cycles four animation frames, and
 * respawns through reset when it leaves the bottom, dies or is killed. collideWith subtracts other
 * sprites' damage from hp, and once hp is gone, update queues EnemyTicker. onStart marks it dead
 * and, when not ready, sets velY to 3; lateUpdate sets velY back to 1.
 */
package app.enemies;

import app.Navigator;
import app.assets.GameSprites;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Turret extends Sprite {
    public boolean finished;
    /**
     * Index into GameSprites.buttonFrames, from 0 to 3.
     */
    public int frame;
    public long lastFrameTime;

    @Override
    public void onStart() {
        this.dead = true;
        if (!this.ready) {
            this.velY = 3;
        }

    }

    @Override
    public void onDeath() {
        this.fireMissileRight();
        this.reset();
        Game.score += 50;
    }

    @Override
    public void update() {
        this.posY += this.velY;
        long now = System.currentTimeMillis();
        // A frame advances only after more than 30 ms: 0, 1, 2, 3, then back to 0.
        if (now - this.lastFrameTime > 30L) {
            this.lastFrameTime = now;
            int nextFrame;
            if (this.frame != 3) {
                nextFrame = this.frame + 1;
            } else {
                nextFrame = 0;
            }
            this.frame = nextFrame;
        }

        // Past the bottom edge it respawns above the top with hp 20 and adds no score.
        if (this.posY > Game.screenHeight) {
            this.reset();
        }

        // finished makes this queue EnemyTicker once per life, even though hp stays at or below
        // zero on later frames; reset clears it.
        if (this.hp <= 0 && !this.finished) {
            this.finished = true;
            Navigator.execute(EnemyTicker.INSTANCE);
        }

    }

    public Turret() {
        super(GameSprites.buttonFrames[0]);
        this.frame = 0;
        this.lastFrameTime = System.currentTimeMillis();
        this.damage = 1000;
        this.reset();
        // reset runs first, so the hit box, inset 15 pixels on every side, starts at the respawn
        // position.
        this.setBounds(this.posX + 15, this.posY + 15, this.getRight() - 15, this.getBottom() - 15);
    }

    @Override
    public void collideWith(Sprite sprite) {
        if (this.intersects(sprite)) {
            // The other sprite's onDeath runs before its damage is taken off this turret's hp.
            sprite.onDeath();
            this.hp -= sprite.damage;
        }

    }

    @Override
    public Sprite updateBounds() {
        this.moveTo(this.posX + 15, this.posY + 15);
        return this;
    }

    @Override
    public void onKill() {
        // Same respawn as onDeath, but without the 50 points.
        this.fireMissileRight();
        this.reset();
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(GameSprites.buttonFrames[this.frame], this.posX, this.posY, Game.paint);
    }

    @Override
    public void lateUpdate() {
        this.velY = 1;
    }

    /**
     * Restores a fresh life: finished cleared, ready set, velY 1, hp 20, a random x, and y at
     * minus height so it re-enters from above.
     */
    public final void reset() {
        this.finished = false;
        this.ready = true;
        this.velY = 1;
        this.hp = 20;
        this.posX = RandomUtil.randInt(0, this.rightLimit);
        this.posY = -this.height;
    }
}
