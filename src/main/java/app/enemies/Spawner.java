package app.enemies;

import app.Navigator;
import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Sweeps an enemy sideways across the screen. It hands an EffectSpawner to Navigator every 150 ms
 * and a PlacementTask on each reset. It scores 35 on onDeath and nothing on onKill, and both reuse
 * it through reset.
 */
public class Spawner extends Sprite {

    public boolean movingRight;

    public long lastSpawnTime;

    public Spawner() {
        super(GameSprites.demomanBitmap);
        this.lastSpawnTime = System.currentTimeMillis();
        this.damage = 40;
        reset();
        setBounds(posX + 30, posY + 25, getRight() - 20, getBottom() - 50);
    }

    @Override
    public void update() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastSpawnTime) > 150) {
            Navigator.execute(new EffectSpawner(this));
            lastSpawnTime = currentTime;
        }
        posX += velX;
        // Only the far edge in the direction of travel counts: past screenWidth when movingRight,
        // otherwise a full width past the left edge.
        if (movingRight ? posX > Game.screenWidth : posX < -width) {
            reset();
        }
    }

    @Override
    public Sprite updateBounds() {
        moveTo(posX + 30, posY + 25);
        return this;
    }

    public void reset() {
        this.ready = true;
        Navigator.execute(new PlacementTask(this));
    }

    @Override
    public void onDeath() {
        fireMissileRight();
        reset();
        Game.score = Game.score + 35;
    }

    @Override
    public void onKill() {
        fireMissileRight();
        reset();
    }
}
