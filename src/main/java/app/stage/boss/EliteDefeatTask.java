/*
 * Runs when a PlayerBoss is beaten, which PlayerBoss.collideWith schedules only once through
 * isBossAngry. It adds 400 to the score and spawns two enemies. It then pauses every entity, makes
 * sure game.explosion exists, and calls fireMissileRight. Finally it removes the boss from
 * Game.bosses and Game.entities, stamps bossDeathTime and sets gameStatus to 6.
 */
package app.stage.boss;

import app.GameTask;
import app.assets.GameAudio;
import app.enemies.Explosion;
import app.enemies.Saucer;
import app.enemies.Turret2;

import ru.warfare.darkannihilation.systemd.Game;

public final class EliteDefeatTask implements GameTask {
    public final PlayerBoss boss;

    @Override // app.GameTask
    public final void run() {
        PlayerBoss playerBoss = this.boss;
        Game.score += 400;
        GameAudio.runOverlayOnUiThread();
        for (int i = 0; i < 2; i++) {
            // 30% chance for Saucer, otherwise Turret2
            if (Game.random.nextFloat() <= 0.3) {
                Game.entities.add(new Saucer(playerBoss.game));
            } else {
                Game.entities.add(new Turret2(true));
            }
        }
        for (int i = 0; i < Game.entities.size(); i++) {
            Game.entities.get(i).onPause();
        }
        Game game = playerBoss.game;
        if (game.explosion == null) {
            game.explosion = new Explosion(game);
        }
        playerBoss.fireMissileRight();
        Game.bosses.remove(playerBoss);
        Game.entities.remove(playerBoss);
        playerBoss.game.bossDeathTime = System.currentTimeMillis();
        Game.gameStatus = 6;
    }

    public EliteDefeatTask(PlayerBoss playerBoss) {
        this.boss = playerBoss;
    }
}
