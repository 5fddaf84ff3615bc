/*
 * Shows a 20-frame portal at a random spot near the top after posting PortalSetupTask to the UI
 * thread. On each update, game.player checks the portal and the frame steps every 70 ms. After
 * seven seconds it sets Game.gameStatus to 0, posts PlayMusicRunnable and calls reset, which drops
 * the frames and clears game.explosion. onKill posts an ImageLoadTask instead.
 */
package app.enemies;

import android.graphics.Bitmap;

import app.assets.GameSprites;
import app.assets.PlayMusicRunnable;
import app.assets.PortalSetupTask;
import app.settings.AppUtils;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class Explosion extends Sprite {

    public int frame = 0;
    public long lastFrameTime = System.currentTimeMillis();
    public final long startTime = System.currentTimeMillis();
    public boolean finished = false;

    public Explosion(Game g) {
        super(g, GameSprites.portalFrames[0]);
        AppUtils.activity.runOnUiThread(PortalSetupTask.instance);
        this.posX = RandomUtil.randInt(0, rightLimit);
        this.posY = RandomUtil.randInt(50, 250);
        this.homing = true;
        setBounds(posX + 15, posY + 15, getRight() - 15, getBottom() - 15);
    }

    @Override
    public void update() {
        // With finished set, the frame advances on every update, and the timer, the player check
        // and the timeout are all skipped.
        if (finished) {
            // Wraps 19 back to 0, so portalFrames needs 20 entries.
            this.frame = (frame != 19) ? (frame + 1) : 0;
        } else {
            game.player.checkPortal(this);
            long currentTime = System.currentTimeMillis();
            // 70 ms per frame is about 14 frames per second, or about 1.4 seconds per full loop.
            if ((currentTime - lastFrameTime) > 70) {
                lastFrameTime = currentTime;
                this.frame = (frame != 19) ? (frame + 1) : 0;
            }
            // The portal closes by itself after seven seconds
            if ((currentTime - this.startTime) > 7000) {
                Game.gameStatus = 0;
                AppUtils.activity.runOnUiThread(PlayMusicRunnable.instance);
                reset();
            }
        }
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(GameSprites.portalFrames[frame], posX, posY, Game.portalPaint);
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 15, posY + 15);
        return this;
    }

    @Override
    public void onKill() {
        AppUtils.activity.runOnUiThread(new ImageLoadTask(this));
    }

    public void reset() {
        // The frame array is replaced with 20 empty slots only if frame 0 was loaded. Clearing
        // game.explosion drops this instance.
        if (GameSprites.portalFrames[0] != null) {
            GameSprites.portalFrames = new Bitmap[20];
        }
        game.explosion = null;
    }
}
