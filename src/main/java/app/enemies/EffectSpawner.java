package app.enemies;

import app.GameTask;
import game.enemy.EnemyBullet;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Adds one EnemyBullet at the target's center, to entities only and not to bullets.
 */
public final class EffectSpawner implements GameTask {
    public final Spawner target;

    public EffectSpawner(Spawner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Sprite sprite = this.target;
        Game.entities.add(new EnemyBullet(sprite.getCenterX(), sprite.getCenterY()));
    }
}
