package app.objects;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * The pause button in the top-right corner. Game handles its touches and sets pressed.
 */
public class PauseButton extends Sprite {
    public boolean pressed;

    public PauseButton(Game game) {
        super(game, GameSprites.reserveBitmapZ);
        posX = Game.screenWidth - width - 10;
        posY = 10;
    }

    public void reset() {
        pressed = false;
    }
}
