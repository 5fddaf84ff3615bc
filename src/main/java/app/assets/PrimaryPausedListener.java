package app.assets;

import ru.warfare.darkannihilation.systemd.Game;

public class PrimaryPausedListener implements c.d.a.a.j1.d_2 {
    @Override
    public void k(int playbackState) {
        // Both conditions are needed. The flag stays set, because nothing here clears
        // levelEvents[1].
        if (playbackState == 3 && Game.gameStatus == 4) {
            GameAudio.primaryPlayer.y(false);
            GameAudio.levelEvents[1] = true;
        }
    }
}
