package app.assets;

import com.google.android.exoplayer2.Player;

public class PlayerResetListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Other states are ignored. The timeMachine1Player reference is kept after release(), so it stays
        // usable elsewhere.
        if (playbackState == Player.STATE_ENDED) {
            GameAudio.timeMachine1Player.release();
        }
    }
}
