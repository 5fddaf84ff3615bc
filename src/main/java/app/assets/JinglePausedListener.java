package app.assets;

import com.google.android.exoplayer2.Player;

import ru.warfare.darkannihilation.systemd.Game;

public class JinglePausedListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // State 3 is Player.STATE_READY; playWhenReady false keeps the player loaded but paused,
        // and the flag records it.
        if (playbackState == 3 && Game.gameStatus == 4) {
            GameAudio.jinglePlayer.setPlayWhenReady(false);
            GameAudio.levelEvents[1] = true;
        }
    }
}
