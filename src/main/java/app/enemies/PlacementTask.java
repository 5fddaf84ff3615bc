/*
 * Respawns a Spawner off one side of the screen. It resets hp to 30, picks a random y that keeps
 * the sprite in the upper half, a speed of 5 to 10, and a side by coin flip.
 */
package app.enemies;

import app.GameTask;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public final class PlacementTask implements GameTask {
    public final Spawner target;

    public PlacementTask(Spawner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Spawner spawner = this.target;
        spawner.hp = 30;
        // The range keeps the sprite's bottom edge at or above half the screen height.
        int range = Game.halfScreenHeight - spawner.height;
        boolean movingRight = false;
        spawner.posY = RandomUtil.randInt(0, range);
        spawner.velX = RandomUtil.randInt(5, 10);
        if (RandomUtil.randInt(0, 1) == 0) {
            movingRight = true;
        }

        spawner.movingRight = movingRight;
        // Enters from the left edge or from the right edge
        if (movingRight) {
            // Starting at minus width hides the sprite just past the left edge, and the positive
            // velX carries it right.
            spawner.posX = -spawner.width;
        } else {
            // Otherwise it starts just past the right edge and velX is negated, so a draw of 7
            // becomes -7.
            spawner.posX = Game.screenWidth;
            spawner.velX = -spawner.velX;
        }

    }
}
