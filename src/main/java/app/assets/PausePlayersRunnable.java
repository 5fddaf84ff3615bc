package app.assets;

/**
 * Pauses either player only when it is non-null and isPlaying() reports true. Each is checked on its own,
 * so either may be absent.
 */
public final class PausePlayersRunnable implements Runnable {
    public static final PausePlayersRunnable instance = new PausePlayersRunnable();

    @Override
    public final void run() {
        if (GameAudio.jinglePlayer != null && GameAudio.jinglePlayer.isPlaying()) {
            GameAudio.jinglePlayer.setPlayWhenReady(false);
        }

        if (GameAudio.forgottenPlayer != null && GameAudio.forgottenPlayer.isPlaying()) {
            GameAudio.forgottenPlayer.setPlayWhenReady(false);
        }
    }
}
