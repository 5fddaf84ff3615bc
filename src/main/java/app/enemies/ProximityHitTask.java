/*
 * Fires a range-limited shot for a Saucer. It measures the distance between the saucer's and the
 * player's centers and, only when that is under lane, fires one WaveBullet aimed at the player
 * with 9.0F passed to computeAim.
 */
package app.enemies;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.WaveBullet;

import ru.warfare.darkannihilation.systemd.Game;

public final class ProximityHitTask implements GameTask {
    public final Saucer host;

    public ProximityHitTask(Saucer host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Saucer saucer = this.host;
        int playerX = saucer.game.player.getCenterX();
        int playerY = saucer.game.player.getCenterY();
        int centerX = saucer.getCenterX();
        int centerY = saucer.getCenterY();
        // Distance is the truncated square root of dx² + dy²: dx 30 and dy 40 give 50, which fires
        // only when lane is above 50.
        int dx = centerX - playerX;
        int dy = centerY - playerY;
        // Only fires when the player is within range
        if ((int)Math.sqrt((double)(dy * dy + dx * dx)) < saucer.lane) {
            // This passes 9.0F where the other aimed tasks pass 13.0F; the result's indices map to
            // step pair and angle in the same order.
            int[] aim = saucer.trail.computeAim(centerX, centerY, playerX, playerY, 9.0F);
            WaveBullet bullet = new WaveBullet(centerX, centerY, aim[2], aim[0], aim[1]);
            Game.entities.add(bullet);
            GameAudio.applyMusicVolume();
        }

    }
}
