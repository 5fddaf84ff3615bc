package ru.warfare.darkannihilation;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Starts the program (README: mvn test -Dtest=GameRunner): launches MainActivity as a launcher
 * would, plays scripted touches and writes a screenshot of each step under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class GameRunner {
    GameHarness h;

    void say(String what) {
        System.out.println("[runner] " + what + " (gameStatus " + Game.gameStatus + ", score " + Game.score + ")");
    }

    @Test
    public void run() {
        h = new GameHarness().start();
        Game game = h.game;
        h.frames(20);
        h.shot("1-menu");
        say("menu shown");
        h.tap(game.startButton.getCenterX(), game.startButton.getCenterY());
        h.waitFor(() -> Game.gameStatus == 2, 20000);
        h.frames(2);
        h.shot("2-ready");
        say("new game, ready");
        h.waitFor(() -> Game.gameStatus == 0, 20000);
        h.touch(MotionEvent.ACTION_DOWN, Game.halfScreenWidth, Game.screenHeight * 3 / 4);
        for (int i = 0; i < 120; i++) {
            h.touch(MotionEvent.ACTION_MOVE, Game.halfScreenWidth + (int) (Math.sin(i / 10.0) * Game.halfScreenWidth / 2), Game.screenHeight * 3 / 4);
            h.frames(1);
        }
        h.shot("3-play");
        h.touch(MotionEvent.ACTION_UP, Game.halfScreenWidth, Game.screenHeight * 3 / 4);
        say("played level 1 for 120 frames");
    }
}
