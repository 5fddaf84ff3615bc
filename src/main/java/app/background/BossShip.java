/*
 * Runs a boss turret that, while ready is false, fires on a timer picked by weaponType, and every
 * frame eases its position toward (x, y). The constructor adds ten Minion slots to this.bullets
 * and then calls layoutSlots. addScore raises hp by a random 30 or 35 and calls fire once for each
 * step of gain. update keeps the firing timer in startTime and lastTime and rewrites both itself.
 */
package app.background;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.enemy.ShotgunBullet;
import game.enemy.SpinningEnemy;
import app.sprite.AmmoTurret;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class BossShip extends AmmoTurret {
    @Override
    public void update() {
        // Only firing depends on ready being false; the movement below runs every frame.
        if (!this.ready) {
            this.lastTime = System.currentTimeMillis();
            if (this.weaponType.equals("shotgun")) {
                // Fires at most once per 1200 ms of wall-clock time; startTime moves to now before
                // the shot, so the next interval counts from this frame.
                if (this.lastTime - this.startTime > 1200) {
                    this.startTime = this.lastTime;
                    GameAudio.volumeGroups.play(GameAudio.tutorialLevel);
                    // The shot starts at the ship's horizontal center and top edge (posY) and is
                    // added to both Game.bullets and Game.entities.
                    ShotgunBullet shotgunBullet = new ShotgunBullet(this.getCenterX(), this.posY);
                    Game.bullets.add(shotgunBullet);
                    Game.entities.add(shotgunBullet);
                }
            } else if (this.lastTime - this.startTime > 1300) {
                // Any weaponType other than "shotgun" spawns a SpinningEnemy instead, on a 1300 ms
                // interval.
                GameAudio.volumeGroups.play(GameAudio.victoryLevel);
                SpinningEnemy spinningEnemy = new SpinningEnemy(this.getCenterX(), this.posY);
                Game.bullets.add(spinningEnemy);
                Game.entities.add(spinningEnemy);
                this.startTime = this.lastTime;
            }
        }

        // The step applied now was computed last frame; the next step is a tenth of the remaining
        // gap, truncated toward zero. From posX 300 with x 500 and velX 0, this frame stays at 300
        // and sets velX 20, and the next reaches 320 and sets 18. Once the gap is under 10 the
        // step becomes 0, so the ship can stop up to 9 pixels short.
        int newX = this.posX + this.velX;
        this.posX = newX;
        int newY = this.posY + this.velY;
        this.posY = newY;
        this.velX = (this.x - newX) / 10;
        this.velY = (this.y - newY) / 10;
    }

    public BossShip(Game game) {
        super(game, GameSprites.emeraldGlowBitmap, 100);
        // The hit box is inset 25 pixels on every side of the image, and updateBounds reuses the
        // same offsets.
        this.setBounds(this.posX + 25, this.posY + 25, this.getRight() - 25, this.getBottom() - 25);

        // Two rows of five Minions, 90 pixels apart along nextX; resetRow runs after each row and
        // layoutSlots once all ten are in place.
        for(int row = 0; row < 2; ++row) {
            for(int column = 0; column < 5; ++column) {
                this.bullets.add(new Minion(game, this.nextX, this.nextY, false));
                this.nextX += 90;
            }

            this.resetRow();
        }

        this.layoutSlots();
    }

    @Override
    public Sprite updateBounds() {
        this.moveTo(this.posX + 25, this.posY + 25);
        return this;
    }

    @Override
    public void addScore() {
        int newHp;
        // A coin flip picks the hp increase: 30 or 35.
        if (RandomUtil.randInt(0, 1) == 0) {
            newHp = this.hp + 30;
        } else {
            newHp = this.hp + 35;
        }

        this.hp = newHp;
        // Any positive gain fires once, plus once more for each of 10, 20 and 30 it exceeds: a
        // gain of 30 fires three times and 35 fires four. lastScore catches up only when the gain
        // is positive.
        int gained = newHp - this.lastScore;
        if (gained > 0) {
            this.fire();
            if (gained > 10) {
                this.fire();
            }

            if (gained > 20) {
                this.fire();
            }

            if (gained > 30) {
                this.fire();
            }

            this.lastScore = this.hp;
        }

    }
}
