/*
 * Robolectric tests of the settings screen reached from the menu. One test moves every control,
 * checks the effect on the game's statics, audio and texts, and checks SETTINGS.txt after going
 * back. It then restarts to see the same choices read back. Another test checks that a missing or
 * empty file gives the defaults. A third test cycles through all five languages and compares every
 * text. The helpers share the harness field h, and each test saves a nickname first so no
 * first-start dialog gets in the way.
 */
package ru.warfare.darkannihilation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.SoundManager;
import app.assets.GameAudio;
import app.settings.SettingsScreen;
import ru.warfare.darkannihilation.systemd.Game;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SettingsTest {
    GameHarness h;

    /** A returning player: the nickname is saved, so no first-start dialog. */
    static void saveNickname(String name) throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("NICKNAME.txt", Context.MODE_PRIVATE)) {
            out.write(name.getBytes());
        }
    }

    /**
     * Reads SETTINGS.txt from the app's files dir as text. This throws if the file is absent, and
     * the defaults test relies on start leaving it present but empty.
     */
    static String settingsFile() throws Exception {
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "SETTINGS.txt").toPath()));
    }

    void restart() {
        // Pauses, stops and destroys the running activity in that order before building a new
        // harness, so the new game must rebuild its state from what the old one saved.
        h.controller.pause().stop().destroy();
        h = new GameHarness().start();
    }

    SettingsScreen openSettings() {
        // Status 10 is the settings screen; after it is reached, two more frames run before
        // game.settings is handed back for the test to drive.
        h.tap(h.game.settingsButton.getCenterX(), h.game.settingsButton.getCenterY());
        h.waitFor(() -> Game.gameStatus == 10, 20000);
        h.frames(2);
        return h.game.settings;
    }

    void back() {
        // In settings the top button is the way back, so tapping it must return status to 1, the
        // menu.
        h.tap(h.game.topButton.getCenterX(), h.game.topButton.getCenterY());
        h.waitFor(() -> Game.gameStatus == 1, 20000);
    }

    /** The game's frame with the activity's views drawn over it, as the screen shows them. */
    static Bitmap screen(GameHarness h, String name) {
        View root = h.activity.findViewById(R.id.root);
        // Measured and laid out at exactly the game's screen size, so the views line up pixel for
        // pixel with the game frame they are drawn onto.
        root.measure(View.MeasureSpec.makeMeasureSpec(Game.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Game.screenHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, Game.screenWidth, Game.screenHeight);
        Bitmap views = Bitmap.createBitmap(Game.screenWidth, Game.screenHeight, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(views));
        // A Canvas can only draw into a mutable bitmap, so the frame is copied as mutable
        // ARGB_8888 first, and h.frame then holds the combined picture that gets saved.
        h.frame = h.frame.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(h.frame).drawBitmap(views, 0, 0, null);
        h.shot(name);
        return h.frame;
    }

    static void tapView(View v, float x, float y) {
        // Sends a down and then an up at the same point, each stamped with the current uptime and
        // recycled after dispatch, so the view sees one tap at (x, y) in its own coordinates.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    void pickLanguage(SettingsScreen s, int index) {
        s.languageSpinner.performClick();
        // Clicking the spinner opens a list popup, and Robolectric's shadow clicks item index in
        // the latest one; one frame then runs before the test checks the result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(index);
        h.frames(1);
    }

    static float musicPlayerVolume() throws Exception {
        // The MediaPlayer sits in menuPlayer's private field named player and is reached by
        // reflection; its Robolectric shadow reports the left volume last set on it.
        Field f = GameAudio.menuPlayer.getClass().getDeclaredField("player");
        f.setAccessible(true);
        return shadowOf((MediaPlayer) f.get(GameAudio.menuPlayer)).getLeftVolume();
    }

    static String[] texts(String language) {
        Context c = RuntimeEnvironment.getApplication();
        // Finds the array resource texts_<language> by name, for example texts_ru for "ru". An
        // unknown code gives id 0, and getStringArray then throws.
        return c.getResources().getStringArray(c.getResources().getIdentifier("texts_" + language, "array", c.getPackageName()));
    }

    @Test
    public void settingsControlsChangeTheGameAndTheNextStartReadsThem() throws Exception {
        saveNickname("pilot");
        h = new GameHarness().start();
        Game game = h.game;
        SettingsScreen s = openSettings();
        assertEquals(View.VISIBLE, s.musicSeekArc.getVisibility());
        assertEquals("fromSetting", game.topButton.name);
        Bitmap shot = screen(h, "settings-1");
        // A pixel 10 above the top button must differ from one 5 inside it, which shows the button
        // is drawn over the settings views in the combined shot.
        assertNotEquals(shot.getPixel(game.topButton.posX + 5, game.topButton.posY - 10), shot.getPixel(game.topButton.posX + 5, game.topButton.posY + 5));

        // A tap at the right end, half-way down the music arc, must read as 25, shown both in the
        // label and as 0.25 on the menu player.
        tapView(s.musicSeekArc, s.musicSeekArc.getWidth(), s.musicSeekArc.getHeight() / 2f);
        assertEquals("Volume 25", s.musicLabel.getText().toString());
        assertEquals(0.25f, musicPlayerVolume(), 1e-6);
        // A tap at the bottom centre of the effects arc gives 50, so each sound's volume must
        // become its base volume times 0.5.
        tapView(s.effectsSeekArc, s.effectsSeekArc.getWidth() / 2f, s.effectsSeekArc.getHeight());
        assertEquals("Volume 50", s.effectsLabel.getText().toString());
        SoundManager sounds = GameAudio.volumeGroups;
        for (int i = 0; i < sounds.volumes.size(); i++) {
            assertEquals(sounds.baseVolumes.get(i) * 0.5f, sounds.volumes.get(i), 1e-6);
        }
        tapView(s.directionSwitch, 5, 5);
        assertFalse(Game.vibration);
        s.antiAliasCheckBox.performClick();
        // Unchecking anti-aliasing must clear it on both the shared Game.paint and the button
        // paint.
        assertFalse(Game.paint.isAntiAlias() || game.buttonPaint.isAntiAlias());
        // Item 1 is Russian. In its text array, index 4 is the back text the top button shows in
        // settings and index 10 is the music title.
        pickLanguage(s, 1);
        assertEquals("ru", Game.language);
        String[] ru = texts("ru");
        assertEquals(ru[4], game.topButton.text);
        assertEquals(ru[10], s.musicTitle.getText().toString());
        screen(h, "settings-2-russian");

        back();
        assertEquals(View.GONE, s.musicSeekArc.getVisibility());
        assertEquals(View.GONE, s.languageSpinner.getVisibility());
        // Going back writes the music volume, the effects volume, the language code and two zeros
        // for the vibration and anti-alias options just turned off, separated by spaces.
        assertEquals("0.25 0.5 0 ru 0", settingsFile());
        h.frames(2);
        h.shot("settings-3-menu");
        assertEquals(ru[0], game.startButton.text);

        // After the restart every choice must come back from that file: language, vibration,
        // anti-aliasing, both labels (ru[8] being the volume word) and the player volume.
        restart();
        assertEquals("ru", Game.language);
        assertFalse(Game.vibration);
        assertFalse(Game.paint.isAntiAlias());
        assertEquals(ru[0], h.game.startButton.text);
        s = openSettings();
        assertEquals(ru[8] + " 25", s.musicLabel.getText().toString());
        assertEquals(ru[8] + " 50", s.effectsLabel.getText().toString());
        assertEquals(0.25f, musicPlayerVolume(), 1e-6);
        assertEquals("Русский", s.languageSpinner.getText().toString());
        assertFalse(s.antiAliasCheckBox.isChecked());
        screen(h, "settings-4-restarted");
    }

    @Test
    public void missingOrEmptySettingsFileGivesTheDefaults() throws Exception {
        saveNickname("pilot");
        // These statics are set away from their defaults first, so the asserts below show that
        // start resets them rather than leaving old values.
        Game.vibration = false;
        Game.language = "ge";
        Game.paint.setAntiAlias(false);
        h = new GameHarness().start();
        // Two starts are checked: the first with no settings file, the second reading the empty
        // file the first one left. Both must give English, vibration and anti-aliasing on, and a
        // volume product of exactly 1.
        for (int start = 0; start < 2; start++) {
            assertEquals("", settingsFile());
            assertEquals("en", Game.language);
            assertTrue(Game.vibration && Game.paint.isAntiAlias());
            assertEquals(1f, h.game.settings.musicVolume * h.game.settings.effectsVolume * GameAudio.volume, 0);
            assertEquals(texts("en")[0], h.game.startButton.text);
            restart();
        }
    }

    @Test
    public void eachLanguageSetsEveryTextAndIsSelectedAgainOnReturn() throws Exception {
        saveNickname("pilot");
        h = new GameHarness().start();
        Game game = h.game;
        SettingsScreen s = openSettings();
        tapView(s.effectsSeekArc, s.effectsSeekArc.getWidth() / 2f, s.effectsSeekArc.getHeight());
        // The codes are listed in spinner order, so pickLanguage(s, i) selects codes[i]; the loop
        // goes from ge down to en.
        String[] codes = {"en", "ru", "fr", "sp", "ge"};
        for (int i = 4; i >= 0; i--) {
            pickLanguage(s, i);
            String[] t = texts(codes[i]);
            assertEquals(codes[i], Game.language);
            // assertArrayEquals also checks length, so each texts_<code> array must have exactly
            // these 22 entries in this order.
            assertArrayEquals(t, new String[]{game.startText, game.topText, game.quitText, game.settingsText, game.backText,
                    game.menuText, Game.scoreLabel, game.maxScoreLabel, Game.volumeText, Game.effectsText, Game.musicText,
                    Game.vibrationText, Game.onText, Game.offText, Game.languageText, Game.antiAliasText, game.nicknameText,
                    game.okText, game.exitQuestion, game.exitText, game.cancelText, game.changeNicknameText});
            assertEquals(t[4], game.topButton.text);
            assertEquals(t[15], s.antiAliasTitle.getText().toString());
            // The spinner text is noted before leaving and must match on the next visit, so the
            // chosen language is selected again rather than reset.
            String shown = s.languageSpinner.getText().toString();
            back();
            assertEquals(t[0], game.startButton.text);
            s = openSettings();
            assertEquals(shown, s.languageSpinner.getText().toString());
        }
        // five visits with effects at 50: the volumes stay half their bases
        assertEquals(0.5f, GameAudio.volumeGroups.volumeSets.get(GameAudio.selectedIndex)[0], 1e-6);
        assertEquals(GameAudio.volumeGroups.baseVolumes.get(0) * 0.5f, GameAudio.volumeGroups.volumes.get(0), 1e-6);
    }
}
