/*
 * Menu sprite that cycles 12 icon frames (iconFrames needs at least 12), advancing one frame and
 * one tick whenever more than 45 ms have passed. On the ninth tick it posts a UiPoster, which
 * switches to the screen named in nextScreen.
 */
package app.screen;

import app.Navigator;
import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

public class MenuScreen extends Sprite {
    public long lastTick = System.currentTimeMillis();
    public int frame = 0, ticks = 0;
    public boolean switchPending = false;
    public String nextScreen;

    public MenuScreen(Game game) {
        super(game, GameSprites.iconFrames[0]);
        nextScreen = "newGame";
    }

    @Override
    public void draw() {
        Game.canvas.drawBitmap(GameSprites.iconFrames[frame], 0, 0, null);
    }

    @Override
    public void update() {
        if (switchPending) {
            // Jump to the last tick so the switch happens right away
            ticks = 8;
            switchPending = false;
        }
        long curTime = System.currentTimeMillis();
        if (curTime - lastTick > 45) {
            lastTick = curTime;
            frame++;
            ticks++;
            if (frame == 12) frame = 0;
            // ticks keeps counting past 9, so only one post is made until navigate resets ticks to
            // 0.
            if (ticks == 9) {
                Navigator.post(new UiPoster(this));
            }
        }
    }

    /**
     * Besides the reset, navigate sets Game.gameStatus to 41. switchPending is set only for a
     * non-settings target while settings are loaded; otherwise the post waits all nine ticks.
     */
    public void navigate(String screen) {
        ticks = 0;
        nextScreen = screen;
        Game.gameStatus = 41;
        if (screen.equals("settings")) GameSprites.loadButtonDrawables();
        else if (GameSprites.settingsLoaded()) switchPending = true;
    }

}
