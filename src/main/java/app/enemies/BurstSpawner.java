/*
 * Fires one aimed shot for a Missile. It asks the missile's trail for an aim at the player's
 * center, spawns a WaveBullet from the missile's center into Game.entities, and then calls
 * GameAudio.applyVoiceVolume.
 */
package app.enemies;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.WaveBullet;

import ru.warfare.darkannihilation.systemd.Game;

public final class BurstSpawner implements GameTask {
    public final Missile source;

    public BurstSpawner(Missile source) {
        this.source = source;
    }

    @Override
    public final void run() {
        Missile missile = this.source;
        int centerX = missile.getCenterX();
        int centerY = missile.getCenterY();
        // computeAim takes both centers and 13.0F. Indices 0 and 1 of its result become the
        // bullet's step pair and index 2 its angle, the same order HitSpawner and ReloadTask use.
        int[] aim = missile.trail.computeAim(centerX, centerY, missile.game.player.getCenterX(), missile.game.player.getCenterY(), 13.0F);
        WaveBullet bullet = new WaveBullet(centerX, centerY, aim[2], aim[0], aim[1]);
        Game.entities.add(bullet);
        GameAudio.applyVoiceVolume();
    }
}
