package app.assets;

import com.google.android.exoplayer2.Player;

import ru.warfare.darkannihilation.systemd.Game;

public class PrimaryPausedListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Both conditions are needed. The flag stays set, because nothing here clears
        // levelEvents[1].
        if (playbackState == 3 && Game.gameStatus == 4) {
            GameAudio.primaryPlayer.setPlayWhenReady(false);
            GameAudio.levelEvents[1] = true;
        }
    }
}
