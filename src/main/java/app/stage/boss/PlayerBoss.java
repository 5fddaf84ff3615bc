/*
 * Boss that starts at posY -800 at a random x and moves down. Reaching -600 exactly switches the
 * game to status 5. Once posY exceeds 0, it moves sideways between 0 and rightLimit and bounces
 * vertically between 0 and bottomLimit. Once more than half of it is below y = 0, it queues an
 * AimShotTask each second. Hits lower hp from 350 and the bar from 140.
 */
package app.stage.boss;

import app.Navigator;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.RestartPlaybackRunnable;
import app.geometry.PolarVector;
import app.settings.AppUtils;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class PlayerBoss extends Sprite {

    /**
     * Set at construction, so the first shot comes at least a second after the boss is built.
     */
    public long lastShotTime;
    /**
     * Health-bar fill in px: 140 at full hp, held at 4 once it falls that low.
     */
    public float health;
    /**
     * Becomes true on the first hit that leaves hp at 0 or less, so EliteDefeatTask is queued only
     * once.
     */
    public boolean isBossAngry;
    /**
     * Set once posY exceeds 0; from then on update moves the boss sideways and flips velY at the
     * vertical limits.
     */
    public boolean isMovingUp;
    public boolean isMovingUpAndRight;
    public final PolarVector shotTimer;

    public PlayerBoss(Game game) {
        super(game, GameSprites.cachedBitmapE0);
        this.lastShotTime = System.currentTimeMillis();
        this.health = 140.0f;
        this.isMovingUp = false;
        this.isMovingUpAndRight = false;
        this.isBossAngry = false;
        this.shotTimer = new PolarVector();

        this.hp = 350;
        this.velY = 1;
        this.velX = 5;

        // Random initial horizontal direction
        if (RandomUtil.randInt(0, 1) == 1) {
            this.isMovingUpAndRight = true;
        }

        this.homing = true;
        this.posX = RandomUtil.randInt(0, this.rightLimit);
        this.posY = -800;
        setBounds(this.posX + 35, -700 - 80, getRight() - 35, getBottom() - 20);
    }

    @Override // app.sprite.Sprite
    public Sprite updateBounds() {
        moveTo(this.posX + 35, this.posY + 20);
        return this;
    }

    @Override // app.sprite.Sprite
    public void onStart() {
        // lateUpdate divides both velocities by 2 again, so a doubling followed by a halving
        // restores the earlier values.
        this.velX *= 2;
        this.velY *= 2;
    }

    @Override // app.sprite.Sprite
    public void lateUpdate() {
        this.velX /= 2;
        this.velY /= 2;
    }

    @Override // app.sprite.Sprite
    public void draw() {
        Game.canvas.drawBitmap(this.bitmap, this.posX, this.posY, Game.bitmapPaint);
        // Health bar: background, then fill
        Game.canvas.drawRect(getCenterX() - 70, this.posY - 10, getCenterX() + 70, this.posY + 5, Game.healthBarBackgroundPaint);
        // At bar 140 the fill ends at centerX + 68, 2 px inside the frame; at 4 it ends at centerX
        // - 68 and has no width.
        Game.canvas.drawRect(getCenterX() - 68, this.posY - 8, getCenterX() - 72 + this.health, this.posY + 3, Game.enemyHealthBarPaint);
    }

    @Override // app.sprite.Sprite
    public void update() {
        // With velY 1, the rounding below moves posY -800, -798, -796 and so on, so it lands
        // exactly on -600.
        if (this.posY == -600) {
            GameSprites.loadPortalFrames();
            GameAudio.runOverlayOnUiThread();
            AppUtils.activity.runOnUiThread(RestartPlaybackRunnable.instance);
            GameAudio.pausePlayersOnUiThread();
            Game.gameStatus = 5;
        }

        // Horizontal movement starts once the boss is on screen
        if (this.posY > 0 & !this.isMovingUp) {
            this.isMovingUp = true;
        }

        // Fire at the player once per second
        if ((double) this.posY > (double) (-this.halfHeight) && System.currentTimeMillis() - this.lastShotTime > 1000) {
            this.lastShotTime = System.currentTimeMillis();
            Navigator.execute(new AimShotTask(this));
        }

        if (this.isMovingUp) {
            if (this.posX <= 0) {
                this.isMovingUpAndRight = true;
            }
            if (this.posX >= this.rightLimit) {
                this.isMovingUpAndRight = false;
            }
            if (this.posY <= 0 || this.posY >= this.bottomLimit) {
                this.velY *= -1;
            }
            this.posX = this.isMovingUpAndRight ? this.posX + this.velX : this.posX - this.velX;
        }

        // Adding 0.5 and casting to int truncates toward zero. At posY 10 with velY 1 the result
        // is 11, but at -800 it is -798, because -798.5 is truncated upward.
        this.posY = (int) (this.velY + 0.5d + (double) this.posY);
    }

    @Override // app.sprite.Sprite
    public void collideWith(Sprite sprite) {
        if (intersects(sprite)) {
            this.hp -= sprite.damage;
            sprite.onDeath();
            // Example: 35 damage at full hp leaves hp 315, so the bar becomes 315 / 350 × 140 =
            // 126. Once the bar is 4 or lower, the formula is skipped and the bar stays at 4.
            if (this.health > 4.0f) {
                this.health = (((float) this.hp) / 350.0f) * 140.0f;
            } else {
                this.health = 4.0f;
            }
            if (this.hp <= 0 && !this.isBossAngry) {
                this.isBossAngry = true;
                Navigator.execute(new EliteDefeatTask(this));
            }
        }
    }
}
