/*
 * Runs a turret with two timed attacks picked by weaponType and a quicker ease toward (x, y) than
 * BossShip. While ready is false, "shotgun" mode fires a five-bullet FallingBullet spread every
 * 515 ms, and any other mode fires a pair of SmallBullets every 80 ms. Every bullet goes into both
 * Game.bullets and Game.entities.
 */
package app.background;

import app.assets.GameAudio;
import app.assets.GameSprites;
import game.enemy.FallingBullet;
import game.enemy.SmallBullet;
import app.sprite.AmmoTurret;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class GunShip extends AmmoTurret {
    @Override
    public void update() {
        if (!this.ready) {
            this.lastTime = System.currentTimeMillis();
            if (this.weaponType.equals("shotgun")) {
                if (this.lastTime - this.startTime > 515) {
                    this.startTime = this.lastTime;
                    GameAudio.applyVoiceVolume();
                    int centerX = this.getCenterX();

                    // The third FallingBullet argument runs -4, -2, 0, 2, 4, so five bullets leave
                    // the same point.
                    for(int i = -4; i <= 4; i += 2) {
                        FallingBullet bullet = new FallingBullet(centerX, this.posY, i);
                        Game.bullets.add(bullet);
                        Game.entities.add(bullet);
                    }
                }
            } else if (this.lastTime - this.startTime > 80) {
                this.startTime = this.lastTime;
                GameAudio.applyMusicVolume();
                int centerX = this.getCenterX();
                int posY = this.posY;
                // The two bullets of a pair sit 6 pixels apart, at centerX - 6 and at centerX.
                SmallBullet leftBullet = new SmallBullet(centerX - 6, posY);
                Game.bullets.add(leftBullet);
                Game.entities.add(leftBullet);
                SmallBullet rightBullet = new SmallBullet(this.getCenterX(), posY);
                Game.bullets.add(rightBullet);
                Game.entities.add(rightBullet);
            }
        }

        // Each frame applies last frame's step, then sets the next to a fifth of the remaining
        // gap, truncated toward zero: a gap of 100 gives 20, and gaps under 5 give 0.
        int newX = this.posX + this.velX;
        this.posX = newX;
        int newY = this.posY + this.velY;
        this.posY = newY;
        this.velX = (this.x - newX) / 5;
        this.velY = (this.y - newY) / 5;
    }

    public GunShip(Game game) {
        super(game, GameSprites.shipBitmap);
        // The hit box is inset 20 pixels left, right and bottom and 25 on top; updateBounds must
        // use the same left and top offsets.
        this.setBounds(this.posX + 20, this.posY + 25, this.getRight() - 20, this.getBottom() - 20);
    }

    @Override
    public Sprite updateBounds() {
        this.moveTo(this.posX + 20, this.posY + 25);
        return this;
    }
}
