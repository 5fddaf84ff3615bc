/*
 * Checks that a plain start under Robolectric reaches the menu (status 1) with the ship bitmap
 * loaded, 13 sound volume entries and the menu music playing. It also checks that the quit, start,
 * top and settings buttons sit inside the screen, left to right, without overlapping.
 */
package ru.warfare.darkannihilation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.ui.ButtonItem;
import ru.warfare.darkannihilation.systemd.Game;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartTest {
    @Test
    public void startReachesTheMenuWithItsButtonsAndDrawsIt() {
        GameHarness h = new GameHarness().start();
        assertEquals(1, Game.gameStatus);
        assertNotNull(GameSprites.shipBitmap);
        assertEquals(13, GameAudio.volumeGroups.volumes.size());
        assertTrue(GameAudio.menuPlayer.isPlaying());
        Game game = h.game;
        ButtonItem[] row = {game.quitButton, game.startButton, game.topButton, game.settingsButton};
        for (int i = 0; i < row.length; i++) {
            assertTrue(row[i].posX >= 0 && row[i].getRight() <= Game.screenWidth);
            // Each button must begin no further left than the previous one ends; buttons whose
            // edges touch still pass.
            assertTrue(i == 0 || row[i - 1].getRight() <= row[i].posX);
        }
        assertEquals("start", game.startButton.name);
        h.frames(3);
        h.shot("start-menu");
        // After three frames, the pixel at mid-screen on the start button's vertical centre must
        // not be black, showing the menu was drawn.
        assertNotEquals(Color.BLACK, h.frame.getPixel(Game.halfScreenWidth, game.startButton.posY + game.startButton.halfHeight));
    }
}
