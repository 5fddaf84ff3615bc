package app.assets;

import com.google.android.exoplayer2.Player;

public class ReleaseListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            // release() is called before the field is set to null. pausePlayer and pauseIfPlaying accept
            // the null that remains.
            GameAudio.gameOverPlayer.release();
            GameAudio.gameOverPlayer = null;
        }
    }
}
