/*
 * Calls onStart on each sprite in Game.entities that is neither homing nor persistent.
 */
package app.enemies;

import app.GameTask;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public final class EntityStepper implements GameTask {
    public static final EntityStepper INSTANCE = new EntityStepper();

    @Override
    public final void run() {
        // size() is read again on every pass, so sprites appended during the loop are reached as
        // well.
        for (int i = 0; i < Game.entities.size(); i++) {
            Sprite sprite = Game.entities.get(i);
            if (!sprite.homing && !sprite.persistent) {
                sprite.onStart();
            }
        }

    }
}
