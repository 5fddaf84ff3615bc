/*
 * Drifting mine with a hit box inset 25 px on every side. It deals 25 damage but takes none, since
 * collideWith only triggers the other sprite's onDeath.
 */
package game.enemy;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class MineEnemy extends Sprite {

    public MineEnemy(int x, int y, int velX, int velY) {
        super(GameSprites.cachedBitmapD0);
        damage = 25;

        this.velX = velX;
        this.velY = velY;

        x -= halfWidth;
        y -= halfWidth;

        posX = x;
        posY = y;

        // Hit box is 25 px smaller on each side
        setBounds(x + 25, y + 25, x + width - 25, y + height - 25);
    }

    @Override
    public void collideWith(Sprite other) {
        if (intersects(other)) {
            other.onDeath();
        }
    }

    @Override
    public Sprite updateBounds() {
        // Keeps the inset while moving: posX 100 puts the box's left edge at 125.
        moveTo(posX + 25, posY + 25);

        return this;
    }

    @Override
    public void onKill() {
        fireMissileRight();

        Game.entities.remove(this);
    }

    @Override
    public void update() {
        posY += velY;
        posX += velX;

        // Removed once fully past any screen edge; onKill instead claims a right target sprite.
        if ((posX < -width) | (posX > Game.screenWidth) | (posY > Game.screenHeight) | (posY < -height)) {
            Game.entities.remove(this);
        }
    }

}
