/*
 * Robolectric test that plays the game through GameHarness, from the menu through the first boss
 * and its portal into level 2 and its boss. The helpers cut waiting short. play makes the player
 * invulnerable once play starts, summonBoss zeroes the boss timer, beat drops the boss to 1 hp and
 * holds a touch under it, and enterPortal moves the player onto the portal. Assertions read Game's
 * static entity lists, score, level and gameStatus, plus which GameAudio players are playing. Each
 * stage's frame is saved with shot.
 */
package ru.warfare.darkannihilation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.enemies.Drone;
import app.enemies.Meteor;
import app.enemies.Turret2;
import app.screen.SlowFrameTicker;
import app.sprite.Sprite;
import app.stage.boss.PlayerBoss;
import app.stage.boss.SweepBoss;
import game.enemy.AngledBullet;
import game.enemy.MineEnemy;
import ru.warfare.darkannihilation.systemd.Game;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BossPortalTest {
    /**
     * A sprite matching several of the given types counts once per match, e.g. two Turret2 and one
     * Meteor give count(Turret2, Meteor) = 3.
     */
    static int count(Class<?>... types) {
        int n = 0;
        for (Sprite s : Game.entities) {
            for (Class<?> t : types) {
                n += t.isInstance(s) ? 1 : 0;
            }
        }
        return n;
    }

    /** Waits for play after the ready banner; the player is kept alive to skip dodging. */
    static void play(GameHarness h) {
        h.waitFor(() -> Game.gameStatus == 0, 20000);
        h.game.player.invulnerable = true;
    }

    /** The boss timer is run out; the boss skips most of its descent. */
    static Sprite summonBoss(GameHarness h) {
        // With the timer at zero the game spawns a boss; the wait fails after 5 s if none appears.
        h.game.bossDeathTime = 0;
        h.waitFor(() -> !Game.bosses.isEmpty(), 5000);
        Sprite boss = Game.bosses.get(0);
        boss.posY = -602;
        h.waitFor(() -> Game.gameStatus == 5, 5000);
        return boss;
    }

    /** The player fires from below the boss, left at 1 hp, until the portal opens. */
    static void beat(GameHarness h, Sprite boss) {
        boss.hp = 1;
        // A one-element array lets the lambda keep the last touch x so the release happens at the
        // same spot.
        int[] x = new int[1];
        h.waitFor(() -> {
            // Each poll moves the touch to the boss's current centre, 80 px above the bottom edge.
            // The loop ends once an explosion (the portal) exists and gameStatus is 6.
            h.touch(MotionEvent.ACTION_MOVE, x[0] = boss.getCenterX(), Game.screenHeight - 80);
            return h.game.explosion != null && Game.gameStatus == 6;
        }, 20000);
        h.touch(MotionEvent.ACTION_UP, x[0], Game.screenHeight - 80);
    }

    /** The player is put on the portal; as on a device, the game thread runs frames before the UI thread. */
    static void enterPortal(GameHarness h) throws InterruptedException {
        Sprite portal = h.game.explosion, player = h.game.player;
        player.posX = portal.getCenterX() - player.halfWidth;
        player.posY = portal.getCenterY() - player.halfHeight;
        // Both posX/posY and x/y are set, so the two coordinate pairs agree.
        h.game.player.x = player.posX;
        h.game.player.y = player.posY;
        // Three updates run on a separate thread and are joined before the main looper is idled,
        // so any UI-thread work they post waits for the next frames or soundsEnd call.
        Thread game = new Thread(() -> {
            for (int i = 0; i < 3; i++) {
                h.game.update();
            }
        });
        game.start();
        game.join();
    }

    /**
     * The looper clock moves on by a second, so the time-machine sound ends (the harness's clock
     * stands still; moving it while a looping sound plays floods Robolectric's queue).
     */
    static void soundsEnd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Chains the helpers from the menu's start button to play on level 2.
     */
    static void toLevelTwo(GameHarness h) throws InterruptedException {
        h.tap(h.game.startButton.getCenterX(), h.game.startButton.getCenterY());
        play(h);
        beat(h, summonBoss(h));
        enterPortal(h);
        soundsEnd();
        play(h);
    }

    @Test
    public void bossPortalLevelTwoAndItsBoss() throws InterruptedException {
        GameHarness h = new GameHarness().start();
        Game game = h.game;
        h.tap(game.startButton.getCenterX(), game.startButton.getCenterY());
        play(h);
        // Five frames into play no boss may exist yet, so the boss comes from the timer and not
        // from the start.
        h.frames(5);
        assertTrue(Game.bosses.isEmpty());
        Sprite boss = summonBoss(h);
        assertTrue(boss instanceof SweepBoss);
        // During the first boss the backdrop is the cover bitmap and lies fully on screen.
        assertSame(GameSprites.coverBitmap, game.backdrop.bitmap);
        assertTrue(game.backdrop.posY >= 0 && game.backdrop.getBottom() <= Game.screenHeight);
        assertTrue(GameAudio.shadowBossPlayer.isPlaying());
        assertFalse(GameAudio.jinglePlayer.isPlaying());
        // Moved into view near the left so it starts firing; the test waits for at least three
        // angled bullets.
        boss.posY = 35;
        boss.posX = 100;
        h.waitFor(() -> count(AngledBullet.class) >= 3, 5000);
        h.shot("bossportal-1-boss");

        // held still, so that the gun's two bullets hit it in one frame
        boss.velX = 0;
        // Score and the Turret2/Meteor count are taken before the fight so that the gains can be
        // measured.
        int score = Game.score, spawned = count(Turret2.class, Meteor.class);
        // The press starts here; beat then only sends moves and the final release.
        h.touch(MotionEvent.ACTION_DOWN, boss.getCenterX(), Game.screenHeight - 80);
        beat(h, boss);
        h.frames(10);
        // The kill must add at least 325 points and exactly two Turret2 or Meteor entities, the
        // count for one defeat.
        assertTrue(Game.score >= score + 325);
        assertEquals("one defeat", spawned + 2, count(Turret2.class, Meteor.class));
        assertFalse(Game.entities.contains(boss));
        assertTrue(GameAudio.portalPlayer.isPlaying());
        assertFalse(GameAudio.shadowBossPlayer.isPlaying());
        h.shot("bossportal-2-portal");

        enterPortal(h);
        h.frames(1);
        // One frame after entry the portal has finished and the player is still invulnerable while
        // the time-machine sound plays.
        assertTrue(game.explosion.finished && game.player.invulnerable);
        assertTrue(GameAudio.timeMachinePlayer.isPlaying());
        assertFalse(GameAudio.portalPlayer.isPlaying());
        soundsEnd();
        // Level 2 is checked only after the sound has ended.
        assertEquals(2, Game.level);
        play(h);
        h.frames(100);
        assertTrue(game.frameTicker instanceof SlowFrameTicker);
        // The level-2 enemies must all be in play with bitmaps loaded.
        for (Sprite s : new Sprite[]{game.cruiser, game.drone, game.tank, game.turret}) {
            assertTrue(Game.entities.contains(s) && s.bitmap != null);
        }
        assertTrue(count(Turret2.class) > 0 && GameAudio.forgottenPlayer.isPlaying());
        h.shot("bossportal-3-level2");

        // a drone that waits while the tank stops keeps its speed when it flies and the tank dies
        Drone drone = game.drone;
        // The drone is revived and reset so its starting speeds can be recorded; velY is compared
        // by magnitude because its sign may flip.
        drone.dead = false;
        drone.reset();
        int velX = drone.velX, velY = Math.abs(drone.velY);
        // The turret is revived and the tank held unready at posY 35; once the turret dies, the
        // drone is made to wait, the tank is killed, and the test waits until reachedEnd clears.
        game.turret.dead = false;
        game.tank.ready = false;
        game.tank.posY = 35;
        game.tank.reachedEnd = false;
        h.waitFor(() -> game.turret.dead, 5000);
        drone.ready = false;
        game.tank.hp = 0;
        h.waitFor(() -> !game.tank.reachedEnd, 5000);
        assertEquals(velX, drone.velX);
        assertEquals(velY, Math.abs(drone.velY));

        // The second boss must be a PlayerBoss, with the title backdrop and its own music
        // replacing the level music.
        boss = summonBoss(h);
        assertTrue(boss instanceof PlayerBoss);
        assertSame(GameSprites.titleBitmap, game.backdrop.bitmap);
        assertTrue(GameAudio.forgottenBossPlayer.isPlaying());
        assertFalse(GameAudio.forgottenPlayer.isPlaying());
        // Brought fully into view so it lays mines before the fight.
        boss.posY = 0;
        h.waitFor(() -> count(MineEnemy.class) > 0, 5000);
        h.shot("bossportal-4-boss2");
        score = Game.score;
        beat(h, boss);
        // The second boss must add at least 400 points, and its portal frames must be loaded.
        assertTrue(Game.score >= score + 400);
        assertNotNull(GameSprites.portalFrames[0]);
        h.frames(5);
        h.shot("bossportal-5-portal2");
    }
}
