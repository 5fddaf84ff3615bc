/*
 * Fires a radial burst for a Drone: sixteen WaveBullets leave the drone's center, are added to
 * Game.entities only, and then one sound plays through GameAudio.volumeGroups.
 */
package app.enemies;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.WaveBullet;

import ru.warfare.darkannihilation.systemd.Game;

public final class BlastSpawner implements GameTask {
    public final Drone host;

    public BlastSpawner(Drone host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Drone drone = this.host;
        int centerX = drone.getCenterX();
        int centerY = drone.getCenterY();
        // Each bullet gets a degree value and an x/y step pair that agree with each other. With
        // screen y growing downward, 0 pairs with (0, -10) for up, 90 with (10, 0) and 180 with
        // (0, 10). Diagonals use 7s, and in-between angles such as 22 and 67 use 4 and 10, so the
        // sixteen directions sit about 22.5 degrees apart.
        Game.entities.add(new WaveBullet(centerX, centerY, 0, 0, -10));
        Game.entities.add(new WaveBullet(centerX, centerY, 90, 10, 0));
        Game.entities.add(new WaveBullet(centerX, centerY, 180, 0, 10));
        Game.entities.add(new WaveBullet(centerX, centerY, -90, -10, 0));
        Game.entities.add(new WaveBullet(centerX, centerY, 45, 7, -7));
        Game.entities.add(new WaveBullet(centerX, centerY, 135, 7, 7));
        Game.entities.add(new WaveBullet(centerX, centerY, -45, -7, -7));
        Game.entities.add(new WaveBullet(centerX, centerY, -135, -7, 7));
        Game.entities.add(new WaveBullet(centerX, centerY, 67, 10, -4));
        Game.entities.add(new WaveBullet(centerX, centerY, 22, 4, -10));
        Game.entities.add(new WaveBullet(centerX, centerY, -67, -10, -4));
        Game.entities.add(new WaveBullet(centerX, centerY, -22, -4, -10));
        Game.entities.add(new WaveBullet(centerX, centerY, 157, 4, 10));
        Game.entities.add(new WaveBullet(centerX, centerY, 113, 10, 4));
        Game.entities.add(new WaveBullet(centerX, centerY, -157, -4, 10));
        Game.entities.add(new WaveBullet(centerX, centerY, -113, -10, 4));
        GameAudio.volumeGroups.play(GameAudio.menuLevel);
    }
}
