/*
 * Boss that moves down one velY step per update from posY -800 until it reaches 35; passing -600
 * on the way switches the game to status 5. From 35 on it stops descending and sweeps sideways at
 * velX. At each edge it randomly turns back or wraps to the far side. While sweeping, it queues a
 * BurstShotTask every 450 ms. Hits lower hp from 300 and scale the health bar from 140.
 */
package app.stage.boss;

import app.Navigator;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.RestartPlaybackRunnable;
import app.settings.AppUtils;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class SweepBoss extends Sprite {

    /**
     * Time in ms of the last queued BurstShotTask.
     */
    public long lastShotTime;
    public float health;

    public SweepBoss(Game game) {
        super(game, GameSprites.bossBitmap);
        this.lastShotTime = System.currentTimeMillis();
        this.health = 140.0f;

        this.hp = 300;
        this.velY = 1;
        this.velX = 10;

        this.homing = true;
        this.posX = RandomUtil.randInt(0, this.rightLimit);
        this.posY = -800;

        // The portal frames load here at construction, while PlayerBoss loads them when it reaches
        // posY -600.
        GameSprites.loadPortalFrames();
        setBounds(this.posX + 20, this.posY + 20, getRight() - 20, getBottom() - 20);
    }

    @Override // app.sprite.Sprite
    public Sprite updateBounds() {
        moveTo(this.posX + 20, this.posY + 20);
        return this;
    }

    @Override // app.sprite.Sprite
    public void draw() {
        super.draw();
        // Health bar: background, then fill
        Game.canvas.drawRect(getCenterX() - 70, this.posY - 10, getCenterX() + 70, this.posY + 5, Game.healthBarBackgroundPaint);
        Game.canvas.drawRect(getCenterX() - 68, this.posY - 8, getCenterX() - 72 + this.health, this.posY + 3, Game.enemyHealthBarPaint);
    }

    @Override // app.sprite.Sprite
    public void update() {
        if (this.posY >= 35) {
            // Sweep horizontally; at an edge either turn around or wrap to the other side
            this.posX += this.velX;
            // posX below -width means the sprite is fully past the left edge. A wrap sets posX to
            // screenWidth, which the next check does not count as past the right edge, because
            // that check needs posX to be strictly greater.
            if (this.posX < -width) {
                if (RandomUtil.randInt(1, 2) == 1) {
                    this.velX = -this.velX;
                } else {
                    this.posX = Game.screenWidth;
                }
            }
            if (this.posX > Game.screenWidth) {
                if (RandomUtil.randInt(1, 2) == 1) {
                    this.velX = -this.velX;
                } else {
                    this.posX = -width;
                }
            }
            long now = System.currentTimeMillis();
            if (now - this.lastShotTime > 450) {
                this.lastShotTime = now;
                Navigator.execute(new BurstShotTask(this));
            }
        } else {
            // With velY 1 from -800, posY takes every value on the way down, so -600 is hit
            // exactly.
            if (this.posY == -600) {
                GameAudio.runOverlayOnUiThread();
                AppUtils.activity.runOnUiThread(RestartPlaybackRunnable.instance);
                GameAudio.pausePlayersOnUiThread();
                Game.gameStatus = 5;
            }
            this.posY += this.velY;
        }
    }

    @Override // app.sprite.Sprite
    public void collideWith(Sprite sprite) {
        if (intersects(sprite)) {
            this.hp -= sprite.damage;
            sprite.onDeath();
            if (this.health > 4.0f) {
                // Example: 30 damage at full hp leaves hp 270, so the bar becomes 270 / 300 × 140
                // = 126. Once the bar is 4 or below, it stays at 4.
                this.health = (((float) this.hp) / 300.0f) * 140.0f;
            } else {
                this.health = 4.0f;
            }
            // Only the hit that ends it: two bullets of one frame must not beat the boss twice.
            if (this.hp <= 0 && this.hp + sprite.damage > 0) {
                Navigator.execute(new BossDefeatTask(this));
            }
        }
    }
}
