/*
 * Fires one aimed shot from the boss. It takes the angle from the boss's center to the player's
 * center, saves it in boss.shotTimer, adds a MineEnemy at the boss center with a velocity of about
 * 10 along that angle, and plays a sound through GameAudio.volumeGroups.
 */
package app.stage.boss;

import app.GameTask;
import app.assets.GameAudio;
import game.enemy.MineEnemy;
import app.geometry.PolarVector;

import ru.warfare.darkannihilation.systemd.Game;

public final class AimShotTask implements GameTask {
    public final PlayerBoss boss;

    @Override // app.GameTask
    public final void run() {
        PlayerBoss playerBoss = this.boss;
        int centerX = playerBoss.getCenterX();
        int centerY = playerBoss.getCenterY();
        PolarVector polarVector = playerBoss.shotTimer;
        int targetX = playerBoss.game.player.getCenterX();
        int targetY = playerBoss.game.player.getCenterY();

        // Aim at the player and fire with speed 10 along that angle
        polarVector.angle = (float) Math.atan2(targetY - centerY, targetX - centerX);
        // The int casts truncate toward zero. A player down and to the right at 45 degrees gives
        // cos and sin of about 0.707, so v = {7, 7}; a player straight below gives {0, 10}.
        int[] v = {(int) (Math.cos(polarVector.angle) * 10), (int) (Math.sin(polarVector.angle) * 10)};

        Game.entities.add(new MineEnemy(centerX, centerY, v[0], v[1]));
        GameAudio.volumeGroups.play(GameAudio.gameOverLevel);
    }

    public AimShotTask(PlayerBoss playerBoss) {
        this.boss = playerBoss;
    }
}
