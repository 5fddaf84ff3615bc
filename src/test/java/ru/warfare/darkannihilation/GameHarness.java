/*
 * Starts MainActivity through Robolectric and lets tests drive the game on their own thread, with
 * no separate game loop. Each frame idles the main looper, then updates and renders the game into
 * one offscreen bitmap, then sleeps 16 ms. waitFor repeats frames until a condition holds or a
 * wall-clock timeout passes. touch and tap feed MotionEvents to the game, and shot saves the last
 * rendered frame as a PNG.
 */
package ru.warfare.darkannihilation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

/** The host's part: starts the activity as a launcher would and gives the game a canvas each frame. */
public class GameHarness {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public Game game;
    public Bitmap frame;

    public GameHarness start() {
        // Every media source reports a 300 ms duration and no prepare delay, so players can
        // prepare and finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        game = activity.game;
        // Created after setup because onCreate is what sets Game.screenWidth and screenHeight.
        frame = Bitmap.createBitmap(Game.screenWidth, Game.screenHeight, Bitmap.Config.ARGB_8888);
        // Startup is complete once the menu exists and gameStatus is 1, allowing up to 30 s.
        waitFor(() -> game.menuScreen != null && Game.gameStatus == 1, 30000);
        return this;
    }

    /** Idles the main looper until the condition holds, stepping frames meanwhile. */
    public void waitFor(BooleanSupplier condition, long timeoutMs) {
        // Timeouts use the real clock, not Robolectric's; the error reports the gameStatus at
        // failure.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; gameStatus " + Game.gameStatus);
            }
            frames(1);
        }
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Idling first runs tasks posted to the UI thread, such as the loader's menu setup.
            shadowOf(Looper.getMainLooper()).idle();
            // Until the menu exists, frames only idle the looper.
            if (game.menuScreen != null) {
                // A fresh Canvas each frame draws into the same bitmap, so shot saves the most
                // recent render.
                Game.canvas = new Canvas(frame);
                game.update();
                game.render();
            }
            try {
                // A real 16 ms pause per frame, about 60 per second, gives other threads time to
                // run.
                Thread.sleep(16);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state; the event is recycled after
        // the game handles it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.onTouchEvent(event);
        event.recycle();
    }

    /**
     * One frame runs between press and release, and one after, so each is processed separately.
     */
    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    public void shot(String name) {
        // Written under "target" relative to the working directory; PNG ignores the quality value.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
