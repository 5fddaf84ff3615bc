package app.assets;

/**
 * Pauses either player only when it is non-null and m() reports true. Each is checked on its own,
 * so either may be absent.
 */
public final class PausePlayersRunnable implements Runnable {
    public static final PausePlayersRunnable instance = new PausePlayersRunnable();

    @Override
    public final void run() {
        if (GameAudio.primaryPlayer != null && GameAudio.primaryPlayer.m()) {
            GameAudio.primaryPlayer.y(false);
        }

        if (GameAudio.levelSixPlayer != null && GameAudio.levelSixPlayer.m()) {
            GameAudio.levelSixPlayer.y(false);
        }
    }
}
