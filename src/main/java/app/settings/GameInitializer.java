/*
 * Creates the game's objects and stores each one on the Game. It then spaces the four menu buttons
 * around the screen centre. HealPickup and ThunderPickup later read game.player and
 * game.thunderEffect, both of which are assigned here. All of this happens in one run call.
 */
package app.settings;

import app.GameTask;
import app.background.WanderingEnemy;
import app.enemies.Boss;
import app.enemies.Drifter;
import app.enemies.Rocket;
import app.enemies.Spawner;
import app.objects.ChangeGunButton;
import app.objects.FightButton;
import app.objects.HealthBar;
import app.objects.PauseButton;
import app.objects.ThunderEffect;
import app.pickup.HealPickup;
import app.pickup.ThunderPickup;
import app.screen.Backdrop;
import app.screen.FastFrameTicker;
import app.screen.MenuScreen;

import java.util.Objects;

import ru.warfare.darkannihilation.systemd.Game;

public final class GameInitializer implements GameTask {
    public final Game game;

    public GameInitializer(Game game) {
        this.game = game;
    }

    @Override
    public final void run() {
        Game g = game;
        // A null game fails here with NullPointerException before any field is assigned.
        Objects.requireNonNull(g);
        g.backdrop = new Backdrop();
        g.pauseButton = new PauseButton(g);
        g.changeGunButton = new ChangeGunButton(g);
        g.fightButton = new FightButton(g);
        g.healthBar = new HealthBar(g);
        g.player = new WanderingEnemy();
        g.healPickup = new HealPickup(g);
        g.thunderPickup = new ThunderPickup(g);
        g.thunderEffect = new ThunderEffect(g);
        g.rocket = new Rocket();
        g.drifter = new Drifter(g);
        g.boss = new Boss(g);
        g.spawner = new Spawner();
        g.frameTicker = new FastFrameTicker();
        g.menuScreen = new MenuScreen(g);

        // lay the menu buttons out until they stop overlapping
        while (g.startButton.getRight() > g.topButton.posX) {
            // Each pass puts top at the screen centre and start to its left by top's width. It
            // puts quit left of start by start's width, and settings right of top by quit's width.
            // The loop ends once start's right edge is at or left of top's posX. If that already
            // holds, no button is placed. startButton and topButton are not assigned in this
            // method, so they must be non-null before the test first runs.
            g.topButton.place(g.topText, Game.halfScreenWidth, g.buttonPaint, "top");
            g.startButton.place(g.startText, Game.halfScreenWidth - g.topButton.width, g.buttonPaint, "start");
            g.quitButton.place(g.quitText, g.startButton.posX - g.startButton.width, g.buttonPaint, "quit");
            g.settingsButton.place(g.settingsText, g.topButton.posX + g.quitButton.width, g.buttonPaint, "settings");
        }
    }
}
