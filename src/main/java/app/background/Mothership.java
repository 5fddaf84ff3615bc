/*
 * Runs a slow turret that, while ready is false, spawns a SaturnEnemy every 150 ms in "shotgun"
 * mode or otherwise hands a WobbleBullet batch to SpawnBatchTask through Navigator.execute. It
 * eases toward (x, y) with a divisor of 20, holds one Minion slot, and fires once whenever
 * addScore finds a positive gain.
 */
package app.background;

import app.Navigator;
import app.assets.GameSprites;
import game.enemy.SaturnEnemy;
import app.sprite.AmmoTurret;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class Mothership extends AmmoTurret {
    @Override
    public void update() {
        if (!this.ready) {
            this.lastTime = System.currentTimeMillis();
            if (this.weaponType.equals("shotgun")) {
                if (this.lastTime - this.startTime > 150) {
                    this.startTime = this.lastTime;
                    SaturnEnemy saturnEnemy = new SaturnEnemy(this.game, this.getCenterX(), this.posY);
                    Game.bullets.add(saturnEnemy);
                    Game.entities.add(saturnEnemy);
                }
            } else if (this.lastTime - this.startTime > 120) {
                // The 120 ms timer is not reset here; SpawnBatchTask copies lastTime into
                // startTime when it runs.
                Navigator.execute(new SpawnBatchTask(this));
            }
        }

        // The step is a twentieth of the gap, truncated toward zero: a gap of 200 gives 10, and
        // gaps under 20 give 0, so the ship can settle up to 19 pixels from its target.
        int newX = this.posX + this.velX;
        this.posX = newX;
        int newY = this.posY + this.velY;
        this.posY = newY;
        this.velX = (this.x - newX) / 20;
        this.velY = (this.y - newY) / 20;
    }

    public Mothership(Game game) {
        super(game, GameSprites.saturnBitmap, 10);
        this.setBounds(this.posX + 25, this.posY + 25, this.getRight() - 25, this.getBottom() - 17);
        this.bullets.add(new Minion(game, this.nextX, this.nextY, false));
        this.nextX += 90;
        this.layoutSlots();
    }

    @Override
    public Sprite updateBounds() {
        this.moveTo(this.posX + 25, this.posY + 25);
        return this;
    }

    @Override
    public void addScore() {
        // hp rises by 10 per call, so gained is 10 whenever lastScore matched the previous hp,
        // which gives one fire call.
        this.hp += 10;
        int gained = this.hp - this.lastScore;
        if (gained > 0) {
            this.fire();
            this.lastScore = this.hp;
        }

    }
}
