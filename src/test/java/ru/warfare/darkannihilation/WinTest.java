/*
 * Plays to the level-two portal with BossPortalTest's helpers, then checks the win screen (status
 * 7): a GIF in gifView, the overlay shown, the bgm and sfx players running and the forgotten
 * players silent. A touch in the first second is ignored. Once startTime is moved back, a touch
 * returns to the menu and clears the overlay, the GIF and both players. A new game must start on
 * level 1 with a SweepBoss whose bitmap is loaded. Finally the level-1 art is loaded again with
 * one explosion frame unavailable, and spritesLoaded must stay false.
 */
package ru.warfare.darkannihilation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.stage.boss.SweepBoss;
import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class WinTest {
    @Test
    public void portalOnLevelTwoShowsTheWinAndATouchGoesToTheMenu() throws InterruptedException {
        GameHarness h = new GameHarness().start();
        MainActivity activity = h.activity;
        BossPortalTest.toLevelTwo(h);
        BossPortalTest.beat(h, BossPortalTest.summonBoss(h));
        BossPortalTest.enterPortal(h);
        h.waitFor(() -> Game.gameStatus == 7, 10000);
        h.frames(2);
        assertNotNull(activity.gifView.getDrawable());
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        assertTrue(GameAudio.bgmPlayer.isPlaying() && GameAudio.sfxPlayer.isPlaying());
        assertFalse(GameAudio.forgottenPlayer.isPlaying() || GameAudio.forgottenBossPlayer.isPlaying());
        // The overlay and GIF views are drawn onto the game frame so the saved shot shows the win
        // screen as displayed.
        Canvas canvas = new Canvas(h.frame);
        activity.overlayView.draw(canvas);
        activity.gifView.draw(canvas);
        h.shot("win-1-win");

        h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
        assertEquals("a touch in the first second is ignored", 7, Game.gameStatus);
        // Moving startTime 1000 ms earlier lets the second tap count as after the first second
        // without the test waiting.
        h.game.startTime -= 1000;
        h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
        h.waitFor(() -> Game.gameStatus == 1, 20000);
        assertEquals(View.GONE, activity.findViewById(R.id.overlay).getVisibility());
        assertNull(activity.gifView.getDrawable());
        assertFalse(GameAudio.bgmPlayer.isPlaying() || GameAudio.sfxPlayer.isPlaying());

        // a new game starts on level 1 again, with its art loaded back
        h.tap(h.game.startButton.getCenterX(), h.game.startButton.getCenterY());
        BossPortalTest.play(h);
        assertEquals(1, Game.level);
        assertTrue(BossPortalTest.summonBoss(h) instanceof SweepBoss);
        assertNotNull(Game.bosses.get(0).bitmap);

        // the level-1 art counts as loaded only once every frame is in: here one never comes
        Resources resources = GameSprites.appResources;
        // This Resources gives id 0 for the name _5 and passes every other name through, so only
        // explosion frame 5 cannot be found.
        GameSprites.appResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                return name.equals("_5") ? 0 : resources.getIdentifier(name, type, packageName);
            }
        };
        // A fresh array of 34 empty slots, so any filled slot must come from the load started
        // next.
        GameSprites.explosionFramesArray = new Bitmap[34];
        GameSprites.loadVaderSprites();
        // Polls every 10 ms, for at most about 5 seconds, until the last frame at index 33 is in.
        for (int i = 0; i < 500 && GameSprites.explosionFramesArray[33] == null; i++) {
            Thread.sleep(10);
        }
        // The extra half second gives any late step time to finish before the asserts check that
        // frame 33 arrived, frame 5 stayed null and spritesLoaded is still false.
        Thread.sleep(500);
        assertNotNull(GameSprites.explosionFramesArray[33]);
        assertNull(GameSprites.explosionFramesArray[5]);
        assertFalse(Game.spritesLoaded);
    }
}
