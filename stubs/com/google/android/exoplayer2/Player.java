// Stands in for ExoPlayer's Player.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_READY = 3, STATE_ENDED = 4;
    int REPEAT_MODE_ONE = 1;

    interface EventListener {
        void onPlaybackStateChanged(int playbackState);
    }
}
