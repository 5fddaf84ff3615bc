/*
 * Drives a started game, under Robolectric on a 960 by 540 dp landscape screen, through the menu's
 * quit button. The first tap must show an AlertDialog titled game.exitQuestion. Its positive
 * button must carry ExitClickListener.instance, and its negative button, labelled game.cancelText,
 * must only close it. A second tap and the neutral button must open a separate dialog whose
 * EditText holds the current nickname.
 */
package ru.warfare.darkannihilation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.AppContext;
import app.settings.ExitClickListener;
import ru.warfare.darkannihilation.systemd.Game;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class QuitTest {
    @Test
    public void quitOpensTheExitDialogWhoseButtonsExitCancelAndChangeTheName() {
        GameHarness h = new GameHarness().start();
        Game game = h.game;
        // No nickname file is saved in this test, so start leaves the first-start dialog up, and
        // it is closed before the quit button is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        // Set before the taps, so the nickname dialog at the end must show exactly this value in
        // its field.
        AppContext.nickname = "Ace";
        h.tap(game.quitButton.getCenterX(), game.quitButton.getCenterY());
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(game.exitQuestion, shadowOf(exit).getTitle());
        assertSame(ExitClickListener.instance, shadowOf(exit.getButton(AlertDialog.BUTTON_POSITIVE)).getOnClickListener());
        assertEquals(game.cancelText, exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(exit.isShowing());
        // The latest dialog is still the exit dialog, so Cancel opened nothing new, and status 1
        // means the game stayed on the menu.
        assertSame(exit, ShadowDialog.getLatestDialog());
        assertEquals(1, Game.gameStatus);

        h.tap(game.quitButton.getCenterX(), game.quitButton.getCenterY());
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertFalse(exit.isShowing());
        Dialog nickname = ShadowDialog.getLatestDialog();
        assertNotSame(exit, nickname);
        assertTrue(nickname.isShowing());
        assertEquals("Ace", ((EditText) shadowOf((AlertDialog) nickname).getView()).getText().toString());
    }
}
