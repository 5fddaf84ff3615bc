package app.settings;

import app.GameTask;
import app.stage.boss.PlayerBoss;
import app.stage.boss.SweepBoss;
import app.screen.Backdrop;
import app.sprite.Sprite;
import app.ui.util.UiUtils;

import java.util.Objects;

import ru.warfare.darkannihilation.systemd.Game;

public final class GameModeSetup implements GameTask {
    public final Game game;

    public GameModeSetup(Game game) {
        this.game = game;
    }

    @Override
    public final void run() {
        Game g = game;
        Objects.requireNonNull(g);
        g.bossSpawnTime = System.currentTimeMillis();

        Sprite boss;
        Backdrop bg;
        String name;
        // Level 1 gets SweepBoss on shipName; any other level gets PlayerBoss on shipName plus
        // "-vaders".
        if (Game.level == 1) {
            boss = new SweepBoss(g);
            bg = g.backdrop;
            name = Game.shipName;
        } else {
            boss = new PlayerBoss(g);
            bg = g.backdrop;
            String base = Game.shipName;
            name = UiUtils.appendPair(new StringBuilder(), base, "-vaders");
        }
        bg.setImage(name);
        // The boss goes into both the entities and bosses lists.
        Game.entities.add(boss);
        Game.bosses.add(boss);
    }
}
