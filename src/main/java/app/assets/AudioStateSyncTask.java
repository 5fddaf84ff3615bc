package app.assets;

/**
 * Feeds levelEvents slots 0 to 11 back to the players in the same order AudioStateReadTask fills
 * them, and the two orders must match. Null players are skipped, and their slots are ignored.
 */
public final class AudioStateSyncTask implements Runnable {
    public static final AudioStateSyncTask instance = new AudioStateSyncTask();

    @Override // java.lang.Runnable
    public final void run() {
        if (GameAudio.levelEightPlayer != null) {
            GameAudio.levelEightPlayer.setPlayWhenReady(GameAudio.levelEvents[0]);
        }
        if (GameAudio.primaryPlayer != null) {
            GameAudio.primaryPlayer.setPlayWhenReady(GameAudio.levelEvents[1]);
        }
        if (GameAudio.levelFivePlayer != null) {
            GameAudio.levelFivePlayer.setPlayWhenReady(GameAudio.levelEvents[2]);
        }
        if (GameAudio.masterPlayer != null) {
            GameAudio.masterPlayer.setPlayWhenReady(GameAudio.levelEvents[3]);
        }
        if (GameAudio.secondaryPlayer != null) {
            GameAudio.secondaryPlayer.setPlayWhenReady(GameAudio.levelEvents[4]);
        }
        if (GameAudio.tertiaryPlayer != null) {
            GameAudio.tertiaryPlayer.setPlayWhenReady(GameAudio.levelEvents[5]);
        }
        if (GameAudio.levelOnePlayer != null) {
            GameAudio.levelOnePlayer.setPlayWhenReady(GameAudio.levelEvents[6]);
        }
        if (GameAudio.levelTwoPlayer != null) {
            GameAudio.levelTwoPlayer.setPlayWhenReady(GameAudio.levelEvents[7]);
        }
        if (GameAudio.levelThreePlayer != null) {
            GameAudio.levelThreePlayer.setPlayWhenReady(GameAudio.levelEvents[8]);
        }
        if (GameAudio.levelFourPlayer != null) {
            GameAudio.levelFourPlayer.setPlayWhenReady(GameAudio.levelEvents[9]);
        }
        if (GameAudio.levelSixPlayer != null) {
            GameAudio.levelSixPlayer.setPlayWhenReady(GameAudio.levelEvents[10]);
        }
        if (GameAudio.levelSevenPlayer != null) {
            GameAudio.levelSevenPlayer.setPlayWhenReady(GameAudio.levelEvents[11]);
        }
    }
}
