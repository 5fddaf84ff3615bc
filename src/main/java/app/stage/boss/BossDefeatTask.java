/*
 * Runs once a SweepBoss is beaten. It adds 325 to the score, calls GameAudio.runOverlayOnUiThread,
 * and spawns two enemies. It then pauses every entity, makes sure game.explosion exists, and calls
 * fireMissileRight. Finally it drops the boss from Game.bosses and Game.entities, records
 * bossDeathTime and sets gameStatus to 6.
 */
package app.stage.boss;

import app.GameTask;
import app.assets.GameAudio;
import app.enemies.Explosion;
import app.enemies.Meteor;
import app.enemies.Turret2;

import ru.warfare.darkannihilation.systemd.Game;

public final class BossDefeatTask implements GameTask {
    public final SweepBoss boss;

    @Override // app.GameTask
    public final void run() {
        SweepBoss sweepBoss = this.boss;
        Game.score += 325;
        GameAudio.runOverlayOnUiThread();
        for (int i = 0; i < 2; i++) {
            // 10% chance for Meteor, otherwise Turret2
            if (Game.random.nextFloat() <= 0.1) {
                Game.entities.add(new Meteor(sweepBoss.game));
            } else {
                Game.entities.add(new Turret2(false));
            }
        }
        // The pause pass runs before the removals below, so it reaches the two new enemies and the
        // boss itself.
        for (int i = 0; i < Game.entities.size(); i++) {
            Game.entities.get(i).onPause();
        }
        Game game = sweepBoss.game;
        // An existing explosion is reused; a new one is built only when the field is null.
        if (game.explosion == null) {
            game.explosion = new Explosion(game);
        }
        sweepBoss.fireMissileRight();
        Game.bosses.remove(sweepBoss);
        Game.entities.remove(sweepBoss);
        sweepBoss.game.bossDeathTime = System.currentTimeMillis();
        Game.gameStatus = 6;
    }

    public BossDefeatTask(SweepBoss sweepBoss) {
        this.boss = sweepBoss;
    }
}
