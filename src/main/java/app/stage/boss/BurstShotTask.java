/*
 * Fires three AngledBullet objects from a point 115 px left of the boss's right edge and 40 px
 * below its top, passing 1, 2 and 3 as the third argument. It then calls
 * GameAudio.applyMusicVolume.
 */
package app.stage.boss;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.AngledBullet;

import ru.warfare.darkannihilation.systemd.Game;

public final class BurstShotTask implements GameTask {
    public final SweepBoss boss;

    @Override // app.GameTask
    public final void run() {
        SweepBoss sweepBoss = this.boss;
        int right = sweepBoss.getRight() - 115;
        int y = sweepBoss.posY + 40;
        for (int i = 1; i < 4; i++) {
            Game.entities.add(new AngledBullet(right, y, i));
        }
        GameAudio.applyMusicVolume();
    }

    public BurstShotTask(SweepBoss sweepBoss) {
        this.boss = sweepBoss;
    }
}
