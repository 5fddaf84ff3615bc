package app.objects;

import android.graphics.Color;
import android.graphics.Paint;

import app.assets.GameAudio;
import app.sprite.Sprite;

import java.util.ArrayList;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Thunder from ThunderPickup: the thunderstorm sound, every enemy on screen killed once, and a
 * white flash that fades out over a second.
 */
public class ThunderEffect extends Sprite {
    public final Paint paint = new Paint();
    public long startTime;
    public boolean running;

    public ThunderEffect(Game game) {
        super(game);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        GameAudio.volumeGroups.play(GameAudio.tutorialLevel);
        startTime = System.currentTimeMillis();
        running = true;
        // Enemies are the sprites that are neither homing nor persistent, and active ones are not
        // ready; onDeath scores and explodes them. A copy, since onDeath may change the list.
        for (Sprite sprite : new ArrayList<>(Game.entities)) {
            if (!sprite.homing && !sprite.persistent && !sprite.ready && sprite.getRight() > 0
                    && sprite.posX < Game.screenWidth && sprite.getBottom() > 0 && sprite.posY < Game.screenHeight) {
                sprite.onDeath();
            }
        }
    }

    public void reset() {
        running = false;
    }

    @Override
    public void update() {
        if (running && System.currentTimeMillis() - startTime > 1000) {
            running = false;
        }
    }

    @Override
    public void draw() {
        if (running) {
            paint.setAlpha((int) (255 * (1000 - Math.min(1000, System.currentTimeMillis() - startTime)) / 1000));
            Game.canvas.drawPaint(paint);
        }
    }
}
