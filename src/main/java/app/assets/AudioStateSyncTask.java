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
            GameAudio.levelEightPlayer.y(GameAudio.levelEvents[0]);
        }
        if (GameAudio.primaryPlayer != null) {
            GameAudio.primaryPlayer.y(GameAudio.levelEvents[1]);
        }
        if (GameAudio.levelFivePlayer != null) {
            GameAudio.levelFivePlayer.y(GameAudio.levelEvents[2]);
        }
        if (GameAudio.masterPlayer != null) {
            GameAudio.masterPlayer.y(GameAudio.levelEvents[3]);
        }
        if (GameAudio.secondaryPlayer != null) {
            GameAudio.secondaryPlayer.y(GameAudio.levelEvents[4]);
        }
        if (GameAudio.tertiaryPlayer != null) {
            GameAudio.tertiaryPlayer.y(GameAudio.levelEvents[5]);
        }
        if (GameAudio.levelOnePlayer != null) {
            GameAudio.levelOnePlayer.y(GameAudio.levelEvents[6]);
        }
        if (GameAudio.levelTwoPlayer != null) {
            GameAudio.levelTwoPlayer.y(GameAudio.levelEvents[7]);
        }
        if (GameAudio.levelThreePlayer != null) {
            GameAudio.levelThreePlayer.y(GameAudio.levelEvents[8]);
        }
        if (GameAudio.levelFourPlayer != null) {
            GameAudio.levelFourPlayer.y(GameAudio.levelEvents[9]);
        }
        if (GameAudio.levelSixPlayer != null) {
            GameAudio.levelSixPlayer.y(GameAudio.levelEvents[10]);
        }
        if (GameAudio.levelSevenPlayer != null) {
            GameAudio.levelSevenPlayer.y(GameAudio.levelEvents[11]);
        }
    }
}
