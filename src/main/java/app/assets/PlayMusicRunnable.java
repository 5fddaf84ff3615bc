/*
 * Starts the music for the current Game.level: level 1 uses jinglePlayer, level 2 uses
 * forgottenPlayer, and any other level returns without starting anything.
 */
package app.assets;

import com.google.android.exoplayer2.SimpleExoPlayer;

import ru.warfare.darkannihilation.systemd.Game;

public final class PlayMusicRunnable implements Runnable {
    public static final PlayMusicRunnable instance = new PlayMusicRunnable();

    @Override
    public final void run() {
        final SimpleExoPlayer audioPlayer;

        switch (Game.level) {
            case 1:
                audioPlayer = GameAudio.jinglePlayer;
                break;
            case 2:
                audioPlayer = GameAudio.forgottenPlayer;
                break;
            default:
                return;
        }

        // The chosen player must be non-null; no seek is made, so it resumes from its current
        // position.
        audioPlayer.setPlayWhenReady(true);
    }
}
