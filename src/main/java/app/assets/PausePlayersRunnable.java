package app.assets;

/**
 * Pauses either player only when it is non-null and isPlaying() reports true. Each is checked on its own,
 * so either may be absent.
 */
public final class PausePlayersRunnable implements Runnable {
    public static final PausePlayersRunnable instance = new PausePlayersRunnable();

    @Override
    public final void run() {
        if (GameAudio.primaryPlayer != null && GameAudio.primaryPlayer.isPlaying()) {
            GameAudio.primaryPlayer.setPlayWhenReady(false);
        }

        if (GameAudio.levelSixPlayer != null && GameAudio.levelSixPlayer.isPlaying()) {
            GameAudio.levelSixPlayer.setPlayWhenReady(false);
        }
    }
}
