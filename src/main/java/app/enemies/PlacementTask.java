package app.enemies;

import app.GameTask;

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
        // The posY range is half the field height minus the sprite height. For example, 540 and
        // 100 give 440.
        int range = Game.halfFieldHeight - spawner.height;
        boolean movingRight = false;
        spawner.posY = c.f.a.a_2.f(0, range);
        spawner.velX = c.f.a.a_2.f(5, 10);
        if (c.f.a.a_2.f(0, 1) == 0) {
            movingRight = true;
        }

        spawner.movingRight = movingRight;
        // Enters from the left edge or from the right edge
        if (movingRight) {
            // x = -width puts the right edge at 0, so the sprite starts just out of view.
            spawner.posX = -spawner.width;
        } else {
            spawner.posX = Game.fieldWidth;
            spawner.velX = -spawner.velX;
        }

    }
}
