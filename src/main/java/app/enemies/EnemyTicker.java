/*
 * Calls onDeath on sprites in Game.entities that are not ready and are either neither homing nor
 * persistent or tagged "bulletEnemy"; Turret queues this shared instance when its hp runs out.
 */
package app.enemies;

import app.GameTask;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public final class EnemyTicker implements GameTask {
    public static final EnemyTicker INSTANCE = new EnemyTicker();

    @Override
    public final void run() {
        // size() is read again on every pass, so sprites that onDeath appends are visited too.
        for (int i = 0; i < Game.entities.size(); i++) {
            Sprite sprite = Game.entities.get(i);
            // Because | binds tighter than &&, this reads !ready && ((!homing && !persistent) |
            // tag is "bulletEnemy"), and since | never short-circuits, tag.equals runs for every
            // sprite that is not ready.
            if (!sprite.ready && (!sprite.homing && !sprite.persistent) | sprite.tag.equals("bulletEnemy")) {
                sprite.onDeath();
            }
        }

    }
}
