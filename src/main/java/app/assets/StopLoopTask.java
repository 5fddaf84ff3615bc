package app.assets;

public final class StopLoopTask implements Runnable {
    public static final StopLoopTask instance = new StopLoopTask();

    @Override // java.lang.Runnable
    public final void run() {
        c.d.a.a.g0 player = GameAudio.tertiaryPlayer;
        if (player != null && player.m()) {
            GameAudio.tertiaryPlayer.y(false);
        }
        // Checked independently, so a null or idle tertiary player still lets this player be
        // handled.
        player = GameAudio.levelSevenPlayer;
        if (player == null || !player.m()) {
            return;
        }
        GameAudio.levelSevenPlayer.y(false);
    }
}
