/*
 * Moves a drone that enters from a random x above the screen and drifts sideways between 0 and
 * rightLimit. It bounces vertically and hands a BlastSpawner to Navigator every 775 ms once at
 * least half of it is below the top edge. movingDown decides whether posX grows or shrinks.
 * onStart triples the speed of a drone that is not ready, and lateUpdate divides it by 3. onDeath
 * scores 100 and onKill scores nothing; both reuse the drone through reset.
 */
package app.enemies;

import app.Navigator;
import app.assets.GameSprites;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Drone extends Sprite {

    public long lastShotTime;
    public boolean movingDown;
    public boolean enteredScreen;

    public Drone() {
        super(GameSprites.reserveBitmapY);
        this.lastShotTime = System.currentTimeMillis();
        this.movingDown = false;
        this.damage = 20;
        reset();
        setBounds(posX + 15, posY + 15, getRight() - 15, getBottom() - 15);
    }

    @Override
    public void update() {
        // Without enteredScreen the top bounce would fire at spawn, where posY is -height, and
        // send the drone back up.
        if ((posY > 0) & !enteredScreen) {
            enteredScreen = true;
        }
        if ((posY > -halfHeight)) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastShotTime) > 775) {
                lastShotTime = currentTime;
                Navigator.execute(new BlastSpawner(this));
            }
        }
        if (posX <= 0) {
            this.movingDown = true;
        }
        if (posX >= rightLimit) {
            this.movingDown = false;
        }
        boolean cond1 = posY <= 0;
        boolean cond2 = posY >= bottomLimit;
        // Example: velY 3 becomes -3 at bottomLimit and flips back to 3 on reaching the top again.
        if ((cond1 & enteredScreen) | cond2) {
            velY = -velY;
        }
        this.posX = movingDown ? (posX + velX) : (posX - velX);
        this.posY = posY + velY;
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(bitmap, posX, posY, Game.bitmapPaint);
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 15, posY + 15);
        return this;
    }

    @Override
    public void lateUpdate() {
        velX /= 3;
        velY /= 3;
    }

    @Override
    public void onStart() {
        // Only a moving drone is sped up and marked, so lateUpdate never slows a waiting one.
        if (!ready) {
            this.dead = true;
            velX *= 3;
            velY *= 3;
        }
    }

    @Override
    public void onDeath() {
        fireMissileRight();
        reset();
        Game.score = Game.score + 100;
    }

    @Override
    public void onKill() {
        fireMissileRight();
        reset();
    }

    public final void reset() {
        this.enteredScreen = false;
        this.hp = 45;
        this.posX = RandomUtil.randInt(0, rightLimit);
        this.posY = -height;
        velX = RandomUtil.randInt(2, 4);
        velY = RandomUtil.randInt(2, 4);
        // A dead drone respawns at triple speed, matching onStart's scaling.
        if (dead) {
            velX *= 3;
            velY *= 3;
        }
        // Random start direction. reset also clears enteredScreen, so the top bounce waits until
        // the drone is back on screen.
        this.movingDown = RandomUtil.randInt(0, 1) == 1;
        ready = true;
    }
}
