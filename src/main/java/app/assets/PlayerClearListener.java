package app.assets;

import com.google.android.exoplayer2.Player;

public class PlayerClearListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Other states are ignored. The timeMachinePlayer reference is kept after release(), unlike in
        // ReleaseListener.
        if (playbackState == Player.STATE_ENDED) {
            GameAudio.timeMachinePlayer.release();
        }
    }
}
