package app.objects;

import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * First entry of a game's sprite list: draws the score line, Game.scoreLabel and Game.score, at
 * game.scoreX near the top.
 */
public class HealthBar extends Sprite {
    public HealthBar(Game game) {
        super(game);
    }

    // The line sits one and a half text sizes below the top, by the text size of this game.
    public void reset() {
        posY = (int) (Game.paint.getTextSize() * 1.5F);
    }

    @Override
    public void draw() {
        Game.canvas.drawText(Game.scoreLabel + Game.score, game.scoreX, posY, Game.paint);
    }
}
