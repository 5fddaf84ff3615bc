/*
 * Fires one aimed shot for a Meteor, in the same steps as BurstSpawner. It takes an aim from the
 * trail at 13.0F toward the player's center, spawns a WaveBullet from the meteor's center into
 * Game.entities, and calls applyVoiceVolume.
 */
package app.enemies;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.WaveBullet;

import ru.warfare.darkannihilation.systemd.Game;

public final class HitSpawner implements GameTask {
    public final Meteor host;

    public HitSpawner(Meteor host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Meteor meteor = this.host;
        int centerX = meteor.getCenterX();
        int centerY = meteor.getCenterY();
        int[] aim = meteor.trail.computeAim(centerX, centerY, meteor.game.player.getCenterX(), meteor.game.player.getCenterY(), 13.0F);
        WaveBullet bullet = new WaveBullet(centerX, centerY, aim[2], aim[0], aim[1]);
        Game.entities.add(bullet);
        GameAudio.applyVoiceVolume();
    }
}
