/*
 * Runs a deferred batch attack for a Mothership. It spawns several WobbleBullets at the
 * mothership's center x and the player's y, calls GameAudio.applyMusicVolume, then restarts the
 * mothership's firing timer.
 */
package app.background;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.WobbleBullet;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public final class SpawnBatchTask implements GameTask {
    public final Mothership owner;

    public SpawnBatchTask(Mothership owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Mothership mothership = this.owner;
        int centerX = mothership.getCenterX();

        // The loop bound is a fresh random draw before every iteration, not one count drawn up
        // front.
        for(int i = 0; i < RandomUtil.randInt(3, 6); ++i) {
            WobbleBullet bullet = new WobbleBullet(centerX, mothership.game.player.posY);
            Game.bullets.add(bullet);
            Game.entities.add(bullet);
        }

        GameAudio.applyMusicVolume();
        // Copying lastTime into startTime restarts the interval that Mothership.update checks
        // before it queues another task.
        mothership.startTime = mothership.lastTime;
    }
}
