/*
 * Checks the leaderboard flow against a local server started fresh in each test: asking for a
 * nickname and sending it, sending the score after a game over, and drawing the top list. The
 * static helpers get and write call the server over HTTP directly, to read the score table or add
 * a rival entry, without going through the game. The top list is checked through TextMeasure's
 * pages, page index and highlight, and through the colours of the pixels on drawn lines. Each test
 * stops the server at its end; the last one stops it before reopening the top list.
 */
package ru.warfare.darkannihilation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;

import leaderboard.LeaderboardServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppContext;
import app.HttpHolder;
import app.TextMeasure;
import app.sprite.Sprite;
import ru.warfare.darkannihilation.systemd.Game;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LeaderboardTest {
    GameHarness h;

    /**
     * The server must be running and its address set before the harness starts, because the game
     * may send the nickname as soon as it starts.
     */
    void start() throws Exception {
        HttpHolder.server = "http://127.0.0.1:" + LeaderboardServer.start(0);
        h = new GameHarness().start();
    }

    /**
     * Reads only the first line of the reply and parses it as one JSON object.
     */
    static JSONObject get(String path) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(HttpHolder.server + path).openStream()))) {
            return new JSONObject(in.readLine());
        }
    }

    /**
     * Sends a single name-to-score object; for example write("Rival", 99999) requests
     * /write?data=%7B%22Rival%22%3A99999%7D.
     */
    static void write(String name, int score) throws Exception {
        get("/write?data=" + URLEncoder.encode(new JSONObject().put(name, score).toString(), "UTF-8"));
    }

    /**
     * Taps the menu's top button, waits for status 8, then draws one frame so the list is on
     * screen.
     */
    void openTop() {
        h.tap(h.game.topButton.getCenterX(), h.game.topButton.getCenterY());
        h.waitFor(() -> Game.gameStatus == 8, 15000);
        h.frames(1);
    }

    /**
     * A negative dy drags upward; the finger goes down and is lifted at the same height, so only
     * the vertical distance counts.
     */
    void drag(int dy) {
        int x = Game.halfScreenWidth, y = Game.halfScreenHeight;
        h.touch(MotionEvent.ACTION_DOWN, x, y);
        h.touch(MotionEvent.ACTION_MOVE, x, y + dy);
        h.touch(MotionEvent.ACTION_UP, x, y + dy);
        h.frames(1);
    }

    /** The colours drawn on line i of the shown page. */
    boolean lineHas(int i, int color) {
        float lineHeight = TextMeasure.lineHeight();
        for (int y = (int) (lineHeight * (i + 1) - Game.topPaint.getTextSize() * 0.7F); y < lineHeight * (i + 1); y++) {
            for (int x = 0; x < Game.screenWidth; x++) {
                if (h.frame.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstStartAsksANicknameRefusesAnEmptyOneCleansSavesAndSendsIt() throws Exception {
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        h.frames(1);
        // The empty name is refused with a toast and the dialog stays up.
        assertEquals("Nickname is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText("  Ace   Pilot ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        h.frames(1);
        assertFalse(dialog.isShowing());
        // The nickname is set after the click returns, so the test waits for it.
        h.waitFor(() -> AppContext.nickname.equals("Ace Pilot"), 5000);
        try (BufferedReader saved = new BufferedReader(new InputStreamReader(h.activity.openFileInput("NICKNAME.txt")))) {
            assertEquals("Ace Pilot", saved.readLine());
        }
        // Uses -1 as the default so a name that is absent from the table cannot pass as a zero
        // score.
        h.waitFor(() -> table().optInt("Ace Pilot", -1) == 0, 5000);
        LeaderboardServer.stop();
    }

    @Test
    public void gameOverSendsTheScoreAndTheTopListsItWithOwnLineHighlighted() throws Exception {
        // A nickname saved beforehand means no dialog appears, so the menu is reachable at once.
        SettingsTest.saveNickname("Ace Pilot");
        start();
        write("Rival", 99999);
        Game game = h.game;
        h.tap(game.startButton.getCenterX(), game.startButton.getCenterY());
        h.waitFor(() -> Game.gameStatus == 0, 20000);
        // The score is seeded at 500 and hp at 1, so the first hit ends the game with a known
        // minimum score.
        Game.score = 500;
        game.player.hp = 1;
        h.touch(MotionEvent.ACTION_DOWN, Game.halfScreenWidth, Game.screenHeight - 100);
        h.waitFor(() -> {
            for (Sprite s : Game.entities) {
                // Steers the ship each poll onto the first active, damaging, on-screen sprite that
                // is not a bullet, until status 3 (game over).
                if (!s.ready && s.damage > 0 && !Game.bullets.contains(s) && s.posY > 0) {
                    h.touch(MotionEvent.ACTION_MOVE, s.getCenterX(), s.getCenterY());
                    break;
                }
            }
            return Game.gameStatus == 3;
        }, 30000);
        h.touch(MotionEvent.ACTION_CANCEL, Game.halfScreenWidth, Game.halfScreenHeight);
        // Kills made on the way can raise the score above 500, so the exact value is read after
        // play.
        int score = Game.score;
        assertTrue(score >= 500);
        h.waitFor(() -> table().optInt("Ace Pilot") == score, 5000);

        h.frames(2);
        h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
        h.waitFor(() -> Game.gameStatus == 1, 15000);
        openTop();
        h.shot("top-scores");
        // Entries sort by score, highest first, and are written as "rank) name - score" on the
        // first page.
        assertEquals(Arrays.asList("1) Rival - 99999", "2) Ace Pilot - " + score), TextMeasure.columns.get(0));
        // The player's own line, the second, is drawn in yellow and the rival's line in white.
        assertTrue(lineHas(1, Color.YELLOW) && !lineHas(0, Color.YELLOW) && lineHas(0, Color.WHITE));
        h.tap(game.topButton.getCenterX(), game.topButton.getCenterY());
        h.waitFor(() -> Game.gameStatus == 1, 15000);
        LeaderboardServer.stop();
    }

    JSONObject table() {
        try {
            return get("/read");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void savedNameIsReadPagesTurnByDragAndTopOpensWithServerDown() throws Exception {
        SettingsTest.saveNickname("Ace");
        start();
        // With a saved nickname no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Ace", AppContext.nickname);
        // Thirty rivals scoring 1000 to 1029, with the player on 1, put the player's line last and
        // push the list onto more than one page.
        for (int i = 0; i < 30; i++) {
            write("p" + i, 1000 + i);
        }
        write("Ace", 1);
        openTop();
        int pages = TextMeasure.columns.size();
        assertTrue(pages > 1);
        // highlight[0] holds the page with the player's own line, here the last one.
        assertEquals(pages - 1, TextMeasure.highlight[0]);
        assertEquals("1) p29 - 1029", TextMeasure.columns.get(0).get(0));
        float line = TextMeasure.lineHeight();
        // A drag of two lines is too short to turn the page, while four lines up turns it forward.
        drag((int) (-line * 2));
        assertEquals(0, TextMeasure.page);
        drag((int) (-line * 4));
        assertEquals(1, TextMeasure.page);
        h.shot("top-page-2");
        drag((int) (line * 4));
        assertEquals(0, TextMeasure.page);
        // Dragging down on the first page leaves it there, as there is no page before it.
        drag((int) (line * 4));
        assertEquals(0, TextMeasure.page);

        h.tap(h.game.topButton.getCenterX(), h.game.topButton.getCenterY());
        h.waitFor(() -> Game.gameStatus == 1, 15000);
        // With the server stopped, the top list still opens with the same page count as before.
        LeaderboardServer.stop();
        openTop();
        assertEquals(pages, TextMeasure.columns.size());
    }
}
