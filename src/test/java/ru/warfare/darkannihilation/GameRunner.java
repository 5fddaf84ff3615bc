/*
 * Drives one scripted session of the game through Robolectric, logging each stage and saving
 * screenshots through the harness. It first points HttpHolder at a local leaderboard server, then
 * runs these stages in a fixed order: the nickname dialog, settings, all three ships, a game over,
 * the top list, the quit dialog and two boss levels. It finishes by restarting the activity to
 * check that the changed settings persisted. The stages share the harness, the first Game and the
 * static Game fields. Most stages begin at the menu where the stage before left it, so reordering
 * them breaks the taps. Game.gameStatus is read as the screen in view: 1 menu, 10 settings, 2
 * ready banner, 0 playing, 8 top list, 7 win screen.
 */
package ru.warfare.darkannihilation;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.ArrayList;

import leaderboard.LeaderboardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.AppContext;
import app.HttpHolder;
import app.enemies.Turret2;
import app.settings.SettingsScreen;
import app.sprite.Sprite;
import game.enemy.FakeSaturn;
import game.enemy.SaturnEnemy;
import ru.warfare.darkannihilation.systemd.Game;

/**
 * Starts the program (README: mvn -q test -Dtest=GameRunner): launches MainActivity as a launcher
 * would, plays scripted touches through every job and writes a screenshot of each step under
 * target/. The game sends to the leaderboard stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class GameRunner {
    /**
     * Replaced by a fresh harness on restart, after which the game field still refers to the first
     * run's Game.
     */
    GameHarness h;
    Game game;

    /**
     * Appends the live gameStatus and score so each log line shows where the flow stands.
     */
    void say(String what) {
        System.out.println("[runner] " + what + " (gameStatus " + Game.gameStatus + ", score " + Game.score + ")");
    }

    /**
     * Taps the sprite's centre, which is how every on-screen button is pressed here.
     */
    void tap(Sprite s) {
        h.tap(s.getCenterX(), s.getCenterY());
    }

    /**
     * Status 1 is the menu; the two extra frames let it be drawn before the next screenshot or
     * tap.
     */
    void toMenu() {
        h.waitFor(() -> Game.gameStatus == 1, 20000);
        h.frames(2);
    }

    @Test
    public void run() throws Exception {
        // The server address must be set before the harness starts, because the first start
        // already sends the new nickname with a zero score.
        HttpHolder.server = "http://127.0.0.1:" + LeaderboardServer.start(0);
        say("leaderboard stand-in at " + HttpHolder.server);
        h = new GameHarness().start();
        game = h.game;
        // Runs before any frames so the nickname dialog is handled while it is the latest dialog.
        nickname();
        h.frames(20);
        h.shot("1-menu");
        say("menu shown");
        settings();
        play();
        gameOver();
        top();
        quit();
        bossPortalLevelTwoWin();
        // Tears the first activity down fully, so the next harness reads the settings back from
        // storage instead of from the live screen.
        h.controller.pause().stop().destroy();
        h = new GameHarness().start();
        h.frames(5);
        h.shot("14-restart-menu");
        // Reads h.game because the game field still holds the first run's Game.
        say("restarted: language " + Game.language + ", vibration " + Game.vibration + ", music " + h.game.settings.musicVolume);
        LeaderboardServer.stop();
    }

    void nickname() {
        // The latest dialog is null or already closed when a nickname was saved earlier, and the
        // step is then skipped.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // Pressing OK with the field empty must leave the dialog open; the log line records
            // whether it did.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            say("empty nickname refused, dialog still open: " + dialog.isShowing());
            ((EditText) shadowOf(dialog).getView()).setText("  Ace   Pilot ");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            h.frames(10);
            say("nickname taken: " + AppContext.nickname);
        }
    }

    void settings() {
        tap(game.settingsButton);
        // Status 10 is the settings screen, reached from the menu's settings button.
        h.waitFor(() -> Game.gameStatus == 10, 20000);
        h.frames(2);
        SettingsScreen s = game.settings;
        SettingsTest.screen(h, "2-settings");
        say("settings shown");
        // Taps the music arc at its right edge and the effects arc at its bottom middle, so both
        // values change from their defaults.
        SettingsTest.tapView(s.musicSeekArc, s.musicSeekArc.getWidth(), s.musicSeekArc.getHeight() / 2f);
        SettingsTest.tapView(s.effectsSeekArc, s.effectsSeekArc.getWidth() / 2f, s.effectsSeekArc.getHeight());
        SettingsTest.tapView(s.directionSwitch, 5, 5);
        s.antiAliasCheckBox.performClick();
        s.languageSpinner.performClick();
        // Picks the third entry of the language popup that the spinner click opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        h.frames(1);
        SettingsTest.screen(h, "3-settings-changed");
        say("music " + s.musicLabel.getText() + ", effects " + s.effectsLabel.getText() + ", vibration " + Game.vibration
                + ", anti-alias " + Game.paint.isAntiAlias() + ", language " + Game.language);
        // On the settings screen the top button acts as the way back to the menu.
        tap(game.topButton);
        toMenu();
        h.shot("4-menu-french");
        say("back; SETTINGS.txt written");
    }

    void play() {
        // Labels for logs and screenshots, in the same order as game.shipButtons.
        String[] ships = {"falcon", "emerald", "saturn"};
        for (int i = 0; i < 3; i++) {
            tap(game.shipButtons[i]);
            tap(game.startButton);
            // The start button first shows the ready banner (status 2), and play (status 0)
            // follows within the 5000 limit.
            h.waitFor(() -> Game.gameStatus == 2, 20000);
            h.frames(2);
            h.shot("5-" + ships[i] + "-ready");
            say(ships[i] + " chosen, ready banner");
            h.waitFor(() -> Game.gameStatus == 0, 5000);
            for (String weapon : new String[]{"gun", "shotgun"}) {
                // The gun is fired at a quarter of the width and the shotgun at three quarters,
                // both at three quarters of the height; with a 960-pixel width that gives x = 240
                // and x = 720.
                int x = weapon.equals("gun") ? Game.screenWidth / 4 : Game.screenWidth * 3 / 4, y = Game.screenHeight * 3 / 4;
                h.touch(MotionEvent.ACTION_DOWN, x, y);
                // Holds the finger for up to 40 frames, stopping early if the ship dies and the
                // status leaves 0.
                for (int f = 0; f < 40 && Game.gameStatus == 0; f++) {
                    h.touch(MotionEvent.ACTION_MOVE, x, y);
                    h.frames(1);
                }
                h.shot("5-" + ships[i] + "-" + weapon);
                // The orb-catching check runs only for the third ship while it fires its second
                // weapon.
                if (i == 2 && weapon.equals("shotgun")) {
                    catchBullet();
                }
                h.touch(MotionEvent.ACTION_UP, x, y);
                say(ships[i] + " fired the " + game.player.weaponType + ", hp " + game.player.hp);
                // Each tap switches weapon, so the second pass fires the shotgun and the ship ends
                // the loop back on the gun.
                tap(game.changeGunButton);
            }
            // When the ship survived, the pause screen is the way out; otherwise the game-over
            // screen is showing and a centre tap leaves it.
            if (Game.gameStatus == 0) {
                tap(game.pauseButton);
                h.frames(2);
                h.shot("5-" + ships[i] + "-pause");
                say("paused");
                // Only the first ship also tries resume, then pauses again so the top button can
                // leave to the menu.
                if (i == 0) {
                    tap(game.pauseScreen);
                    say("resumed");
                    tap(game.pauseButton);
                }
                tap(game.topButton);
            } else {
                h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
            }
            toMenu();
            say("back at the menu");
        }
    }

    /** An enemy bullet placed on a saturn orb is caught and flies on as a FakeSaturn. */
    void catchBullet() {
        // Gives the orbs up to 100 frames to arrive and gives up quietly if none does or play
        // ends.
        for (int f = 0; f < 100 && Game.gameStatus == 0; f++) {
            // Iterates a copy because the frames run inside the loop change Game.bullets.
            for (Sprite orb : new ArrayList<>(Game.bullets)) {
                // Only an orb that has arrived catches bullets, so orbs still flying out are
                // passed over.
                if (orb instanceof SaturnEnemy && ((SaturnEnemy) orb).hasArrived) {
                    PlayTest.bulletOn((SaturnEnemy) orb);
                    h.frames(10);
                    h.shot("5-saturn-caught");
                    say("enemy bullet caught by an orb: " + Game.bullets.stream().filter(b -> b instanceof FakeSaturn).count() + " FakeSaturn flying");
                    return;
                }
            }
            h.frames(1);
        }
    }

    void gameOver() {
        // Starts with the ship chosen last in play(), the third one.
        tap(game.startButton);
        h.waitFor(() -> Game.gameStatus == 0, 20000);
        // The finger goes down 60 pixels above the bottom, so the ship fires while it is steered.
        h.touch(MotionEvent.ACTION_DOWN, Game.halfScreenWidth, Game.screenHeight - 60);
        for (int f = 0; f < 3000 && Game.gameStatus == 0; f++) {
            Sprite target = null;
            for (Sprite s : new ArrayList<>(Game.entities)) {
                // Keeps the last active Turret2 that is below the top edge and at least 20 pixels
                // left of the change-gun button, so touches at its x never hit that button.
                if (!s.ready && s instanceof Turret2 && s.posY > 0 && s.getCenterX() < game.changeGunButton.posX - 20) {
                    target = s;
                }
            }
            // For the first 300 frames the ship shoots from below the turret to score; after that
            // it moves onto the turret to take damage until the game ends.
            if (target != null && f < 300) {
                h.touch(MotionEvent.ACTION_MOVE, target.getCenterX(), Game.screenHeight - 60);
            } else if (target != null) {
                h.touch(MotionEvent.ACTION_MOVE, target.getCenterX(), target.getCenterY());
            }
            h.frames(1);
        }
        // Cancel lifts the finger, so no touch carries over into the game-over screen.
        h.touch(MotionEvent.ACTION_CANCEL, Game.halfScreenWidth, Game.halfScreenHeight);
        h.frames(30);
        h.shot("6-gameover");
        say("game over, score sent under " + AppContext.nickname);
        // A centre tap on the game-over screen returns to the menu, which then shows the best
        // score.
        h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
        toMenu();
        h.shot("7-best-score");
        say("menu with the best score " + game.maxScore);
    }

    void top() {
        tap(game.topButton);
        // Status 8 is the top list; its names come from HttpHolder once the server has answered.
        h.waitFor(() -> Game.gameStatus == 8, 15000);
        h.frames(2);
        h.shot("8-top");
        say("top scores, " + HttpHolder.names.length() + " entries, own line highlighted");
        // The top button also closes the top list.
        tap(game.topButton);
        toMenu();
    }

    void quit() {
        tap(game.quitButton);
        // The quit button opens a three-button dialog, which is read back as the latest dialog.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        say("exit dialog: " + exit.getButton(AlertDialog.BUTTON_POSITIVE).getText() + " / "
                + exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + " / " + exit.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        // The negative button only closes the dialog; the neutral button, pressed after the second
        // quit tap, opens the nickname dialog, which is then dismissed.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        say("cancel closed it: " + !exit.isShowing());
        tap(game.quitButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        say("third button opened the nickname dialog: " + ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        h.frames(2);
    }

    void bossPortalLevelTwoWin() throws InterruptedException {
        tap(game.startButton);
        BossPortalTest.play(h);
        Sprite boss = BossPortalTest.summonBoss(h);
        // Fixes the boss at a known height so the screenshot shows it together with its backdrop.
        boss.posY = 35;
        h.frames(30);
        h.shot("9-boss");
        say("level-1 boss with its backdrop and music");
        BossPortalTest.beat(h, boss);
        h.frames(10);
        h.shot("10-portal");
        say("boss beaten, portal open");
        BossPortalTest.enterPortal(h);
        // Runs between the portal and the next level, as the first stage's boss sequence requires.
        BossPortalTest.soundsEnd();
        BossPortalTest.play(h);
        h.frames(100);
        h.shot("11-level2");
        say("level " + Game.level);
        boss = BossPortalTest.summonBoss(h);
        // The second boss is placed at the top edge and given 80 frames before its screenshot.
        boss.posY = 0;
        h.frames(80);
        h.shot("12-boss2");
        say("level-2 boss");
        BossPortalTest.beat(h, boss);
        BossPortalTest.enterPortal(h);
        // Passing the second portal leads to the win screen, status 7.
        h.waitFor(() -> Game.gameStatus == 7, 10000);
        h.frames(2);
        SettingsTest.screen(h, "13-win");
        say("win screen");
        h.frames(70);
        h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
        toMenu();
        say("back to the menu");
    }
}
