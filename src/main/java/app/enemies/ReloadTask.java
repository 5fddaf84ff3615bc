/*
 * Runs a fire-then-rest cycle for a Cruiser, kept in its hits, shielded and cooldown fields. While
 * unshielded, each run fires one aimed WaveBullet and counts hits up. While shielded, each run
 * counts hits down without firing.
 */
package app.enemies;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.WaveBullet;

import ru.warfare.darkannihilation.systemd.Game;

public final class ReloadTask implements GameTask {
    public final Cruiser host;

    public ReloadTask(Cruiser host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Cruiser cruiser = this.host;
        if (!cruiser.shielded) {
            int centerX = cruiser.getCenterX();
            int centerY = cruiser.getCenterY();
            int[] aim = cruiser.trail.computeAim(centerX, centerY, cruiser.game.player.getCenterX(), cruiser.game.player.getCenterY(), 13.0F);
            WaveBullet bullet = new WaveBullet(centerX, centerY, aim[2], aim[0], aim[1]);
            Game.entities.add(bullet);
            GameAudio.applyVoiceVolume();
            // The pre-increment makes the twentieth shot raise hits to 20, which switches to
            // shielded with cooldown 220.
            int hits = ++cruiser.hits;
            cruiser.shielded = false;
            if (hits >= 20) {
                cruiser.shielded = true;
                cruiser.cooldown = 220;
            }
        } else if (--cruiser.hits == 0) {
            cruiser.cooldown = 110;
            cruiser.shielded = false;
        }

    }
}
