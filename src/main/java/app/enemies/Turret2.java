/*
 * A small enemy that flies in a straight line from a random x above the screen and respawns at the
 * top after leaving by the left, right or bottom. Its bitmap is picked at random from
 * vaderSmallFrames or vaderFrames. It has 2 hp. On death it plays a sound and starts an explosion.
 * It adds 1 to the score while Game.gameStatus is 0, then resets. onStart triples the speed of a
 * turret that is not ready, and lateUpdate divides it by 3.
 */
package app.enemies;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.sprite.Sprite;
import app.sprite.TargetSprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Turret2 extends Sprite {

    public Turret2(boolean small) {
        super();
        this.bitmap = small ? GameSprites.vaderSmallFrames[RandomUtil.randInt(0, 2)] : GameSprites.vaderFrames[RandomUtil.randInt(0, 2)];
        this.damage = 5;
        // Bounds are set up only after the bitmap is chosen, because super() receives none.
        initBounds();
        reset();
        setBounds(posX + 10, posY + 10, getRight() - 10, getBottom() - 10);
    }

    @Override
    public void collideWith(Sprite other) {
        if (intersects(other)) {
            int type = other.damage;
            // A sprite with damage 3 kills the turret outright, without the turret losing hp and
            // without that sprite dying.
            if (type != 3) {
                hp -= type;
                other.onDeath();
                // With 2 hp, a hit of damage 1 leaves the turret alive; damage 2 or more ends in
                // onDeath.
                if (hp > 0) {
                    return;
                }
            }
            onDeath();
        }
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(bitmap, posX, posY, Game.bitmapPaint);
    }

    @Override
    public void update() {
        this.posX += velX;
        this.posY += velY;
        boolean offLeft = posX < -width;
        boolean offRight = posX > Game.screenWidth;
        boolean offBottom = posY > Game.screenHeight;
        if (offLeft | offRight | offBottom) {
            reset();
        }
    }

    @Override
    public void lateUpdate() {
        velX /= 3;
        velY /= 3;
    }

    public void reset() {
        if (Game.entities.size() != 0) {
            this.ready = true;
        }
        hp = 2;
        this.posX = RandomUtil.randInt(0, rightLimit);
        this.posY = -height;
        velX = RandomUtil.randInt(-5, 5);
        velY = RandomUtil.randInt(3, 10);
        // A turret already marked dead keeps its triple speed across respawns.
        if (dead) {
            velX *= 3;
            velY *= 3;
        }
    }

    @Override
    public void onPause() {
        ready = false;
    }

    @Override
    public void onStart() {
        // Only a moving turret is sped up and marked, so lateUpdate never slows a waiting one.
        if (!ready) {
            this.dead = true;
            velX *= 3;
            velY *= 3;
        }
    }

    @Override
    public void onDeath() {
        GameAudio.volumeGroups.play(GameAudio.stageIndex);
        // Start the first free explosion at this sprite's center
        TargetSprite[] arr = Game.targetSprites;
        // This scans slots 35 to 54 of Game.targetSprites for the first ready one. If none is ready,
        // no explosion plays. The array needs at least 55 entries.
        for (int i = 35; i < (35 + 20); i++) {
            TargetSprite t = arr[i];
            if (t.ready) {
                t.setTarget(getCenterX(), getCenterY());
                break;
            }
        }
        if (Game.gameStatus == 0) {
            Game.score++;
        }
        reset();
    }

    @Override
    public void onKill() {
        GameAudio.applyEffectVolume();
        fireMissileMid();
        reset();
    }
}
