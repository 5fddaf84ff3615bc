package app.assets;

/**
 * Posted when a boss arrives and when it is beaten: stops the boss music. On arrival the boss
 * music is not playing yet (RestartPlaybackRunnable is posted after this), so only the defeat
 * silences it before the portal sounds and the level music come back.
 */
public final class OverlayRunnable implements Runnable {
    public static final OverlayRunnable instance = new OverlayRunnable();

    @Override
    public final void run() {
        StopLoopTask.instance.run();
    }
}
