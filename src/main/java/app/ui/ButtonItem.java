package app.ui;

import android.graphics.Paint;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * A menu button: text centred on the button bitmap, near the bottom of the screen. name is what
 * the button does ("start", "top", "menu", ...).
 */
public class ButtonItem extends Sprite {
    public String name, text;
    public Paint paint;
    public boolean pressed;

    public ButtonItem() {
        // 1 px wide at x 0: a fresh start button's right edge (1) passes a fresh top button's x
        // (0), so the layout loops of GameInitializer and StateSwitcher place the buttons once.
        width = 1;
    }

    public void place(String text, int x, Paint paint, String name) {
        this.text = text;
        this.paint = paint;
        this.name = name;
        bitmap = GameSprites.reserveBitmapS;
        posX = x;
        posY = Game.screenHeight - bitmap.getHeight() - 20;
        initBounds();
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(pressed ? GameSprites.reserveBitmapR : GameSprites.reserveBitmapS, posX, posY, null);
        Game.canvas.drawText(text, getCenterX() - paint.measureText(text) / 2, getCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
