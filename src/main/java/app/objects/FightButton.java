package app.objects;

import android.graphics.Paint;

import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * The banner at the start of a game: the start text, large and centred, for 1.5 s after show().
 */
public class FightButton extends Sprite {
    public final Paint paint = new Paint(Game.paint);
    public long hideTime;

    public FightButton(Game game) {
        super(game);
        paint.setTextSize(Game.screenHeight / 6.0F);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void show() {
        hideTime = System.currentTimeMillis() + 1500;
    }

    @Override
    public void draw() {
        if (System.currentTimeMillis() < hideTime) {
            Game.canvas.drawText(game.startText, Game.halfScreenWidth, Game.halfScreenHeight, paint);
        }
    }
}
