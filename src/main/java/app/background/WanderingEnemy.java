/*
 * Runs a turret that starts at screen center with a random speed on each axis and bounces inside a
 * 30-pixel margin of the screen limits. It fires a pair of SmallBullets every 70 ms, and it does
 * so whatever the ready flag holds. It has no target to ease toward; its velocity only changes
 * sign at the edges. maxX and maxY are fixed in the constructor from rightLimit and bottomLimit.
 */
package app.background;

import app.assets.GameAudio;
import app.assets.GameSprites;
import game.enemy.SmallBullet;
import app.sprite.AmmoTurret;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class WanderingEnemy extends AmmoTurret {
    public final int maxX;
    public final int maxY;

    @Override
    public void update() {
        // Firing never checks ready, so this turret shoots from its first frame.
        this.lastTime = System.currentTimeMillis();
        if (this.lastTime - this.startTime > 70) {
            int centerX = this.getCenterX();
            int posY = this.posY;
            SmallBullet leftBullet = new SmallBullet(centerX - 6, posY);
            Game.bullets.add(leftBullet);
            Game.entities.add(leftBullet);
            SmallBullet rightBullet = new SmallBullet(centerX, posY);
            Game.bullets.add(rightBullet);
            Game.entities.add(rightBullet);
            this.startTime = this.lastTime;
            GameAudio.applyMusicVolume();
        }

        // Position is not clamped, so a step can carry it past the margin and the flipped velocity
        // brings it back on the next frame. From posX 32 with velX -5, newX is 27 and velX becomes
        // 5; the next frame reaches 32.
        int newX = this.posX + this.velX;
        this.posX = newX;
        int newY = this.posY + this.velY;
        this.posY = newY;
        boolean tooFarLeft;
        if (newX < 30) {
            tooFarLeft = true;
        } else {
            tooFarLeft = false;
        }
        boolean tooFarRight;
        if (newX > this.maxX) {
            tooFarRight = true;
        } else {
            tooFarRight = false;
        }

        if (tooFarLeft | tooFarRight) {
            this.velX = -this.velX;
        }

        boolean tooHigh;
        if (newY < 30) {
            tooHigh = true;
        } else {
            tooHigh = false;
        }
        boolean tooLow;
        if (newY > this.maxY) {
            tooLow = true;
        } else {
            tooLow = false;
        }

        if (tooHigh | tooLow) {
            this.velY = -this.velY;
        }

    }

    public WanderingEnemy() {
        super(GameSprites.shipBitmap);
        // Both axes start with a positive random speed; bounces set the direction from then on.
        this.velX = RandomUtil.randInt(3, 7);
        this.velY = RandomUtil.randInt(3, 7);
        this.posX = Game.halfScreenWidth;
        this.posY = Game.halfScreenHeight;
        // The limits leave a 30-pixel margin at the right and bottom, matching the 30-pixel left
        // and top checks in update.
        this.maxX = this.rightLimit - 30;
        this.maxY = this.bottomLimit - 30;
        this.setBounds(this.posX + 20, this.posY + 25, this.getRight() - 20, this.getBottom() - 20);
    }

    @Override
    public Sprite updateBounds() {
        this.moveTo(this.posX + 20, this.posY + 25);
        return this;
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(this.bitmap, this.posX, this.posY, null);
    }

    @Override
    public void onHitBy(Sprite sprite) {
        if (this.intersects(sprite)) {
            sprite.onKill();
        }
    }
}
