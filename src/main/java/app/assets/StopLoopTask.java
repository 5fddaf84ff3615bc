/*
 * Turns off play-when-ready on the shadow-boss and forgotten-boss players, each only when it
 * exists and is playing.
 */
package app.assets;

import com.google.android.exoplayer2.BasePlayer;

public final class StopLoopTask implements Runnable {
    public static final StopLoopTask instance = new StopLoopTask();

    @Override // java.lang.Runnable
    public final void run() {
        BasePlayer player = GameAudio.shadowBossPlayer;
        if (player != null && player.isPlaying()) {
            GameAudio.shadowBossPlayer.setPlayWhenReady(false);
        }
        player = GameAudio.forgottenBossPlayer;
        // This return only ends the second check; the first player has already been handled by
        // then.
        if (player == null || !player.isPlaying()) {
            return;
        }
        GameAudio.forgottenBossPlayer.setPlayWhenReady(false);
    }
}
