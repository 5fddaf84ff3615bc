package app.assets;

import ru.warfare.darkannihilation.systemd.Game;

public class NewGameListener implements c.d.a.a.j1.d_2 {
    @Override
    public void k(int playbackState) {
        if (playbackState == 4) {
            GameAudio.levelThreePlayer.y(true);
            GameAudio.levelFourPlayer.v();
            // Each callback with state 4 adds one to Game.level. For example, 1 becomes 2, which
            // switches PlayMusicRunnable to its level-2 player.
            ++Game.level;
            GameAudio.activity.game.menuScreen.navigate("newGame");
            GameAudio.activity.game.thunderEffect.reset();
        }
    }
}
