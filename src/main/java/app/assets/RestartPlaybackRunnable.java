/*
 * Starts the boss track for the current Game.level from its start: shadowBossPlayer for level 1,
 * forgottenBossPlayer for level 2, and nothing for any other level.
 */
package app.assets;

import com.google.android.exoplayer2.SimpleExoPlayer;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Like PlayMusicRunnable, but it calls seekTo(0L) on the chosen player before setPlayWhenReady(true).
 */
public final class RestartPlaybackRunnable implements Runnable {
    public static final RestartPlaybackRunnable instance = new RestartPlaybackRunnable();

    @Override
    public final void run() {
        final SimpleExoPlayer audioPlayer;

        switch (Game.level) {
            case 1:
                // Seeking first makes each start begin at 0, even after an earlier partial play.
                GameAudio.shadowBossPlayer.seekTo(0L);

                audioPlayer = GameAudio.shadowBossPlayer;

                break;

            case 2:
                GameAudio.forgottenBossPlayer.seekTo(0L);

                audioPlayer = GameAudio.forgottenBossPlayer;

                break;

            default:
                return;
        }

        // The chosen player must be non-null here.
        audioPlayer.setPlayWhenReady(true);
    }
}
