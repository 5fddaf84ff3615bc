/*
 * Handles a Tank. If the tank has reachedEnd, each non-homing, non-persistent entity that is dead
 * and not ready gets lateUpdate and has dead cleared. Then the tank fires, resets and adds 100 to
 * Game.score.
 */
package app.enemies;

import app.GameTask;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public final class WaveAdvancer implements GameTask {
    public final Tank owner;

    public WaveAdvancer(Tank owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Tank tank = this.owner;
        if (tank.reachedEnd) {
            for (int i = 0; i < Game.entities.size(); i++) {
                Sprite sprite = Game.entities.get(i);
                // Picks out sprites that onStart marked dead while not ready; Turret, for one,
                // sets dead in onStart and sets velY back to 1 in lateUpdate.
                if (!sprite.homing && !sprite.persistent && sprite.dead & !sprite.ready) {
                    sprite.lateUpdate();
                    sprite.dead = false;
                }
            }
        }

        // Firing, reset and the score bonus run whether or not reachedEnd was set.
        tank.fireMissileRight();
        tank.reset();
        Game.score += 100;
    }
}
