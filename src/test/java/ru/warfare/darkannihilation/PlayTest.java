/*
 * Tests level-1 play on one shared activity: the static harness is created by the first begin call
 * and reused, and the test methods run in name order so the last one destroys it. The begin helper
 * returns to the menu when needed, picks a ship and starts; play then waits for the ready banner
 * to end and makes the ship invulnerable. The helpers active, chase, drop and bulletOn find
 * sprites on screen, steer the ship, place pickups and enemy bullets, and white checks for drawn
 * text. Game.gameStatus is read as 1 menu, 2 ready banner, 0 playing, 3 game over and 4 paused.
 */
package ru.warfare.darkannihilation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.enemies.Turret2;
import game.enemy.EnemyBullet;
import game.enemy.FakeSaturn;
import game.enemy.SaturnEnemy;
import game.enemy.WaveBullet;
import app.settings.AppUtils;
import app.sprite.Sprite;
import ru.warfare.darkannihilation.systemd.Game;

/** Level 1; the tests share one activity, which the last one destroys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {
    /**
     * Static so the harness and game outlive a single test method; the last test by name destroys
     * the activity.
     */
    static GameHarness h;
    static Game game;

    /** From the menu: the ship button, then start. */
    static void begin(int ship) {
        // Robolectric clears it after each test method
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Only the first call builds the harness; later calls navigate back to the menu when a
        // previous test left the game elsewhere.
        if (h == null) {
            h = new GameHarness().start();
            game = h.game;
        } else if (Game.gameStatus != 1) {
            game.menuScreen.navigate("menu");
            h.waitFor(() -> Game.gameStatus == 1, 20000);
        }
        // Ship indices 0 to 2 follow the order of game.shipButtons.
        Sprite button = game.shipButtons[ship];
        h.tap(button.getCenterX(), button.getCenterY());
        tap(game.startButton);
        h.waitFor(() -> Game.gameStatus == 2, 20000);
    }

    /** Play after the ready banner, the ship kept alive while the test waits (a rocket or bomb may fall on it). */
    static void play() {
        h.waitFor(() -> Game.gameStatus == 0, 5000);
        // Tests that need damage switch this back off around the moment they check it.
        game.player.invulnerable = true;
    }

    static void tap(Sprite s) {
        h.tap(s.getCenterX(), s.getCenterY());
    }

    /** An active sprite of the type on screen, left of the buttons. */
    static Sprite active(Class<?> type, Predicate<Sprite> test) {
        // Scans a copy, since frames add to and remove from Game.entities; the first match in list
        // order is returned.
        for (Sprite s : new ArrayList<>(Game.entities)) {
            // An active sprite has ready false; it counts when any part of it is vertically on
            // screen and its centre lies at least 20 pixels left of the change-gun button.
            if (type.isInstance(s) && !s.ready && s.getBottom() >= 0 && s.posY < Game.screenHeight
                    && s.getCenterX() < game.changeGunButton.posX - 20 && test.test(s)) {
                return s;
            }
        }
        return null;
    }

    static Sprite active(Class<?> type) {
        return active(type, s -> true);
    }

    /** Lifted-finger touches at the target (at height y if y > 0): the ship follows it without firing. */
    static void chase(Supplier<Sprite> target, int y, BooleanSupplier done) {
        h.waitFor(() -> {
            Sprite s = target.get();
            // The done check comes first, so no further touch is sent once the goal is met; a null
            // target just waits for the next poll.
            if (done.getAsBoolean()) {
                return true;
            } else if (s != null) {
                h.touch(MotionEvent.ACTION_UP, s.getCenterX(), y > 0 ? y : s.getCenterY());
            }
            return false;
        }, 20000);
    }

    /** A pickup falls right above the ship. */
    static void drop(Sprite pickup) {
        pickup.ready = false;
        // Centres the pickup over the ship and puts its bottom 4 pixels above the ship's top; for
        // a ship at posY 400 and a pickup 30 high, posY becomes 366.
        pickup.posX = game.player.getCenterX() - pickup.halfWidth;
        pickup.posY = game.player.posY - pickup.height - 4;
    }

    /** An enemy bullet that stays put, centred on the orb. */
    static Sprite bulletOn(SaturnEnemy orb) {
        // Offsets by half the width of reserveBitmapQ, the bitmap the resulting FakeSaturn is
        // expected to carry.
        int half = GameSprites.reserveBitmapQ.getWidth() / 2;
        Sprite wave = new WaveBullet((int) orb.x - half, (int) orb.y - half, 0, 0, 0);
        // Added to Game.entities, from which a catch is expected to remove it.
        Game.entities.add(wave);
        return wave;
    }

    /** White (text) pixels in the middle of row y. */
    static int white(int y) {
        // Counts over the 200 pixels centred on the screen, so the result runs from 0 to 200.
        int n = 0;
        for (int x = Game.halfScreenWidth - 100; x < Game.halfScreenWidth + 100; x++) {
            n += h.frame.getPixel(x, y) == Color.WHITE ? 1 : 0;
        }
        return n;
    }

    static boolean playing(MediaPlayer p) {
        // Reads the shadow's state, which separates a started player from a paused or released
        // one.
        return shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void changeGunButtonSwitchesTheWeaponAndANewGameStartsWithTheGun() {
        begin(0);
        // A new game starts on the gun; on the shotgun the button shows reserveBitmapK.
        assertEquals("gun", game.player.weaponType);
        tap(game.changeGunButton);
        assertEquals("shotgun", game.player.weaponType);
        assertSame(GameSprites.reserveBitmapK, game.changeGunButton.bitmap);
        assertTrue(game.player.ready);
        h.shot("play-shotgun-button");
        tap(game.changeGunButton);
        assertEquals("gun", game.player.weaponType);
        // Leaves the ship on the shotgun so the next begin has to reset it to the gun, whose
        // button shows reserveBitmapL.
        tap(game.changeGunButton);
        begin(1);
        assertEquals("gun", game.player.weaponType);
        assertSame(GameSprites.reserveBitmapL, game.changeGunButton.bitmap);
    }

    @Test
    public void enemiesDieByBulletsAndScoreWithExplosions() {
        begin(0);
        play();
        h.waitFor(() -> active(Turret2.class) != null, 10000);
        Sprite turret = active(Turret2.class);
        // Holds the finger below the turret near the bottom, so the ship fires up its column until
        // a kill raises the score.
        h.touch(MotionEvent.ACTION_DOWN, turret.getCenterX(), Game.screenHeight - 60);
        h.waitFor(() -> Game.score > 0, 10000);
        h.touch(MotionEvent.ACTION_UP, turret.getCenterX(), Game.screenHeight - 60);
        // The kill must have activated at least one of Game.targetSprites.
        assertTrue(java.util.Arrays.stream(Game.targetSprites).anyMatch(t -> !t.ready));
        h.shot("play-kill");
    }

    @Test
    public void gameOverAtZeroHpSavesAndShowsTheBestScoreAndATouchGoesToTheMenu() throws Exception {
        begin(2);
        h.waitFor(() -> Game.gameStatus == 0, 5000);
        // The score is seeded at 1000 and hp at 5, and with y 0 the chase drives the ship into the
        // turret's centre until the game is over.
        Game.score = 1000;
        game.player.hp = 5;
        chase(() -> active(Turret2.class), 0, () -> Game.gameStatus == 3);
        // A game over vibrates for 1300.
        assertEquals(1300, shadowOf(AppUtils.vibrator).getMilliseconds());
        h.waitFor(() -> GameAudio.gameOverPlayer != null && GameAudio.gameOverPlayer.isPlaying(), 2000);
        h.frames(2);
        h.shot("play-gameover");
        // Pixel (9, 9) of the lose screen matching reserveBitmapY2 shows that the lose screen is
        // drawn.
        assertEquals(GameSprites.reserveBitmapY2.getPixel(9, 9), h.frame.getPixel(game.loseScreen.posX + 9, game.loseScreen.posY + 9));
        assertTrue(white(Game.halfScreenHeight - 8) > 10);
        // The second text row sits 1.5 text sizes below the first.
        assertTrue(white(Game.halfScreenHeight + (int) (Game.paint.getTextSize() * 1.5F) - 8) > 10);
        int best = Game.score;
        // The best score is written to SCORE.txt when the game ends.
        assertEquals(String.valueOf(best), savedScore());
        h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
        h.waitFor(() -> Game.gameStatus == 1, 20000);
        h.frames(2);
        h.shot("play-gameover-menu");
        assertEquals(best, game.maxScore);
        // a lower score leaves the best as it was
        begin(2);
        h.waitFor(() -> Game.gameStatus == 0, 5000);
        Game.score = 1;
        game.player.hp = 5;
        chase(() -> active(Turret2.class), 0, () -> Game.gameStatus == 3);
        assertEquals(String.valueOf(best), savedScore());
        h.tap(Game.halfScreenWidth, Game.halfScreenHeight);
        h.waitFor(() -> Game.gameStatus == 1, 20000);
        assertEquals(best, game.maxScore);
    }

    static String savedScore() throws Exception {
        try (BufferedReader saved = new BufferedReader(new InputStreamReader(h.activity.openFileInput("SCORE.txt")))) {
            return saved.readLine();
        }
    }

    @Test
    public void pauseButtonPausesTheGameAndItsMusicThenResumesOrLeavesToTheMenu() {
        begin(0);
        play();
        h.waitFor(() -> GameAudio.jinglePlayer.isPlaying(), 5000);
        tap(game.pauseButton);
        // Status 4 is the pause screen; during it the jingle stops and the intro music plays.
        assertEquals(4, Game.gameStatus);
        h.waitFor(() -> !GameAudio.jinglePlayer.isPlaying(), 2000);
        assertTrue(GameAudio.levelEvents[1]);
        assertTrue(playing(GameAudio.introPlayer));
        // Summing every entity's posY before and after three frames shows that nothing moves while
        // paused.
        int moved = new ArrayList<>(Game.entities).stream().mapToInt(e -> e.posY).sum();
        h.frames(3);
        assertEquals(moved, new ArrayList<>(Game.entities).stream().mapToInt(e -> e.posY).sum());
        h.shot("play-pause");
        // Tapping the pause screen resumes play, restarting the jingle and stopping the intro.
        tap(game.pauseScreen);
        assertEquals(0, Game.gameStatus);
        h.waitFor(() -> GameAudio.jinglePlayer.isPlaying(), 2000);
        assertFalse(playing(GameAudio.introPlayer));
        tap(game.pauseButton);
        // Pausing and then pressing the top button leaves to the menu with both players stopped.
        tap(game.topButton);
        h.waitFor(() -> Game.gameStatus == 1, 20000);
        assertFalse(playing(GameAudio.introPlayer));
        assertFalse(GameAudio.jinglePlayer.isPlaying());
    }

    @Test
    public void saturnOrbsCatchEnemyBulletsWhichFlyOnAsFakeSaturns() {
        begin(2);
        play();
        // The third ship's second weapon launches the SaturnEnemy orbs.
        tap(game.changeGunButton);
        // The finger stays at the ship's centre so it keeps firing without moving.
        h.touch(MotionEvent.ACTION_DOWN, game.player.getCenterX(), game.player.getCenterY());
        h.waitFor(() -> active(SaturnEnemy.class, s -> ((SaturnEnemy) s).hasArrived) != null, 8000);
        SaturnEnemy orb = (SaturnEnemy) active(SaturnEnemy.class, s -> ((SaturnEnemy) s).hasArrived);
        Sprite wave = bulletOn(orb);
        h.frames(1);
        // After one frame the bullet is gone, the orb has left Game.bullets and a FakeSaturn drawn
        // with reserveBitmapQ flies in its place.
        assertFalse(Game.entities.contains(wave));
        assertFalse(Game.bullets.contains(orb));
        assertTrue(Game.bullets.stream().anyMatch(b -> b instanceof FakeSaturn && b.bitmap == GameSprites.reserveBitmapQ));
        h.shot("play-saturn-caught");
        h.touch(MotionEvent.ACTION_UP, game.player.getCenterX(), game.player.getCenterY());
        // Switches back to the gun so the next test starts from the usual weapon.
        tap(game.changeGunButton);
    }

    @Test
    public void shipButtonsChooseTheShipWhichFollowsTheFingerAndFiresEachWeapon() throws Exception {
        String[] names = {"falcon", "emerald", "saturn"};
        // Fully qualified names of the sprite each ship fires, gun first, looked up by
        // Class.forName below.
        String[][] shots = {{"game.enemy.SmallBullet", "game.enemy.FallingBullet"},
                {"game.enemy.SpinningEnemy", "app.enemy.ShotgunBullet"}, {"game.enemy.WobbleBullet", "game.enemy.SaturnEnemy"}};
        String[] ships = {"GunShip", "BossShip", "Mothership"};
        for (int ship = 0; ship < 3; ship++) {
            begin(ship);
            assertEquals(names[ship], Game.shipName);
            assertEquals(ships[ship], game.player.getClass().getSimpleName());
            h.frames(2);
            assertTrue(GameAudio.readyPlayer.isPlaying());
            h.shot("play-ready-" + names[ship]);
            // The banner text must be drawn 20 pixels above the centre row.
            assertTrue(white(Game.halfScreenHeight - 20) > 10);
            h.waitFor(() -> Game.gameStatus == 0 && GameAudio.jinglePlayer.isPlaying(), 5000);
            game.player.invulnerable = true;
            for (int weapon = 0; weapon < 2; weapon++) {
                Class<?> shot = Class.forName(shots[ship][weapon]);
                // Weapon 0 aims at a quarter of the width and weapon 1 at three quarters, both at
                // three quarters of the height.
                int x = Game.screenWidth * (1 + 2 * weapon) / 4, y = Game.screenHeight * 3 / 4;
                h.touch(MotionEvent.ACTION_DOWN, x, y);
                // Waits until the ship is within 100 pixels of the finger and a sprite of the
                // expected class is active.
                h.waitFor(() -> Math.abs(game.player.getCenterX() - x) < 100 && active(shot) != null, 8000);
                h.frames(ship == 1 ? 2 : 8);
                h.shot("play-" + names[ship] + "-" + game.player.weaponType);
                h.touch(MotionEvent.ACTION_UP, x, y);
                tap(game.changeGunButton);
            }
        }
    }

    @Test
    public void thePlayerIsHurtByEnemiesAndTheirBulletsAndHealedByThePickup() {
        begin(0);
        play();
        // A turret in the lower half is chosen so the ship can reach it quickly.
        h.waitFor(() -> active(Turret2.class, s -> s.posY > Game.halfScreenHeight) != null, 10000);
        game.player.invulnerable = false;
        Sprite turret = active(Turret2.class, s -> s.posY > Game.halfScreenHeight);
        // The chase ends once hp drops below 50.
        chase(() -> turret, 0, () -> game.player.hp < 50);
        int hp = game.player.hp;
        // For hp h, frames[h / 10] must be 1 when h ends in 5 and 0 otherwise, and the slot before
        // it must be 2; for hp 45 these are frames[4] == 1 and frames[3] == 2.
        assertEquals(hp % 10 == 5 ? 1 : 0, game.player.frames[hp / 10]);
        assertEquals(2, game.player.frames[hp / 10 - 1]);
        // A hit vibrates for 60.
        assertEquals(60, shadowOf(AppUtils.vibrator).getMilliseconds());
        h.shot("play-hurt");
        h.touch(MotionEvent.ACTION_UP, Game.halfScreenWidth, Game.screenHeight - 60);
        game.player.invulnerable = true;
        game.spawner.ready = false;
        // Invulnerable again, the ship waits for an EnemyBullet above row 200, far enough away to
        // chase from below.
        h.waitFor(() -> active(EnemyBullet.class, s -> s.posY < 200) != null, 20000);
        Sprite bomb = active(EnemyBullet.class, s -> s.posY < 200);
        game.player.invulnerable = false;
        int before = game.player.hp;
        // The ship stays 60 pixels above the bottom under the bomb until the bomb leaves
        // Game.entities.
        chase(() -> bomb, Game.screenHeight - 60, () -> !Game.entities.contains(bomb));
        // The bomb must vanish while still on screen and take at least 5 hp, which shows it hit
        // the ship.
        assertTrue(bomb.posY < Game.screenHeight);
        assertTrue(game.player.hp <= before - 5);
        game.player.invulnerable = true;
        game.player.hp = 40;
        drop(game.healPickup);
        h.waitFor(() -> game.player.hp > 40, 2000);
        // The heal pickup raises hp from 40 to 55.
        assertEquals(55, game.player.hp);
        assertEquals(6, game.player.bullets.size());
        h.shot("play-healed");
    }

    @Test
    public void thunderPickupKillsTheEnemiesOnScreenAndTheRocketFallsAtTheWarning() {
        begin(0);
        play();
        h.waitFor(() -> active(Turret2.class, s -> s.posY < 200) != null, 10000);
        int score = Game.score;
        drop(game.thunderPickup);
        // The thunder pickup starts its effect and kills enemies on screen, which raises the
        // score.
        h.waitFor(() -> game.thunderEffect.running, 2000);
        assertTrue(Game.score > score);
        h.frames(1);
        h.shot("play-thunder");
        // Waits up to 60000 for the warning marker to be active and on screen, with its sound
        // playing.
        h.waitFor(() -> game.drifter != null && !game.drifter.ready && Game.entities.contains(game.drifter), 60000);
        h.frames(1);
        h.shot("play-warning");
        assertTrue(GameAudio.attentionPlayer.isPlaying());
        assertTrue(game.drifter.posY >= 0);
        int x = game.drifter.getCenterX();
        // Advances the main looper by one second, after which the rocket is active at the marker's
        // x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(game.rocket.ready);
        assertEquals(x, game.rocket.getCenterX());
        h.frames(4);
        h.shot("play-rocket");
        // Four frames later the rocket has come onto the screen.
        assertTrue(game.rocket.posY > 0);
    }

    @Test
    public void whenTheActivityGoesAwayTheGamePausesAndDestroyReleasesThePlayers() {
        begin(0);
        play();
        h.waitFor(() -> GameAudio.jinglePlayer.isPlaying(), 5000);
        tap(game.pauseButton);
        // Pausing the activity while the game is paused stops the intro, and resuming it starts
        // the intro again.
        h.controller.pause();
        assertFalse(playing(GameAudio.introPlayer));
        h.controller.resume();
        assertTrue(playing(GameAudio.introPlayer));
        tap(game.pauseScreen);
        h.waitFor(() -> GameAudio.jinglePlayer.isPlaying(), 2000);
        // Pausing the activity during play moves the game to status 4 and stops the jingle.
        h.controller.pause();
        assertEquals(4, Game.gameStatus);
        h.waitFor(() -> !GameAudio.jinglePlayer.isPlaying(), 2000);
        assertFalse(playing(GameAudio.introPlayer));
        h.controller.resume();
        h.frames(1);
        // Resuming the activity keeps the game paused, so play waits for a tap.
        assertEquals(4, Game.gameStatus);
        assertFalse(GameAudio.jinglePlayer.isPlaying());
        // Destroying the shared activity releases the intro player, leaving its shadow in the END
        // state.
        h.controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(GameAudio.introPlayer).getState());
    }
}
