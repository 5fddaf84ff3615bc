/*
 * Holds a starting position and a fixed used flag; BossShip and Mothership create theirs with used
 * false.
 */
package app.background;

import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class Minion extends Sprite {
    public final boolean used;

    public Minion(Game game, int posX, int posY, boolean used) {
        super(game);
        this.posX = posX;
        this.posY = posY;
        this.used = used;
    }
}
