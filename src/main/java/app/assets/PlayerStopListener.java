package app.assets;

import com.google.android.exoplayer2.Player;

public class PlayerStopListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Other states are ignored. The portalPlayer reference is kept after release(), unlike in
        // ReleaseListener.
        if (playbackState == Player.STATE_ENDED) {
            GameAudio.portalPlayer.release();
        }
    }
}
