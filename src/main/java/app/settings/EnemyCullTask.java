/*
 * Culls sprites tagged saturn or fakeSaturn by calling onDeath on any whose centre is 550 px or
 * more from the player's centre. Sprites with other tags are never touched.
 */
package app.settings;

import app.GameTask;
import app.sprite.Sprite;

import java.util.Objects;

import ru.warfare.darkannihilation.systemd.Game;

public final class EnemyCullTask implements GameTask {
    public final Game game;

    public EnemyCullTask(Game game) {
        this.game = game;
    }

    @Override
    public final void run() {
        Game g = game;
        Objects.requireNonNull(g);

        for (int i = 0; i < Game.entities.size(); i++) {
            Sprite enemy = Game.entities.get(i);

            if (enemy.tag.equals("saturn") | enemy.tag.equals("fakeSaturn")) {
                int dx = g.player.getCenterX() - enemy.getCenterX();
                int dy = g.player.getCenterY() - enemy.getCenterY();
                // The distance is truncated to int. For example, dx 330 and dy 440 give
                // sqrt(302500) = 550, which meets the limit and triggers onDeath.
                int dist = (int) Math.sqrt(dy * dy + dx * dx);

                if (dist >= 550) {
                    enemy.onDeath();
                }
            }
        }
    }
}
