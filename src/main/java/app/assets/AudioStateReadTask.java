package app.assets;

import java.util.Arrays;

/**
 * Stores pauseIfPlaying's result for each player in levelEvents slots 0 to 11. The order must
 * match AudioStateSyncTask, and the array needs at least 12 entries.
 */
public final class AudioStateReadTask implements Runnable {
    public static final AudioStateReadTask instance = new AudioStateReadTask();

    @Override // java.lang.Runnable
    public final void run() {
        // Also clears any slots past 11; slots 0 to 11 are all rewritten below.
        Arrays.fill(GameAudio.levelEvents, false);
        GameAudio.levelEvents[0] = GameAudio.pauseIfPlaying(GameAudio.levelEightPlayer);
        GameAudio.levelEvents[1] = GameAudio.pauseIfPlaying(GameAudio.primaryPlayer);
        GameAudio.levelEvents[2] = GameAudio.pauseIfPlaying(GameAudio.levelFivePlayer);
        GameAudio.levelEvents[3] = GameAudio.pauseIfPlaying(GameAudio.masterPlayer);
        GameAudio.levelEvents[4] = GameAudio.pauseIfPlaying(GameAudio.secondaryPlayer);
        GameAudio.levelEvents[5] = GameAudio.pauseIfPlaying(GameAudio.tertiaryPlayer);
        GameAudio.levelEvents[6] = GameAudio.pauseIfPlaying(GameAudio.levelOnePlayer);
        GameAudio.levelEvents[7] = GameAudio.pauseIfPlaying(GameAudio.levelTwoPlayer);
        GameAudio.levelEvents[8] = GameAudio.pauseIfPlaying(GameAudio.levelThreePlayer);
        GameAudio.levelEvents[9] = GameAudio.pauseIfPlaying(GameAudio.levelFourPlayer);
        GameAudio.levelEvents[10] = GameAudio.pauseIfPlaying(GameAudio.levelSixPlayer);
        GameAudio.levelEvents[11] = GameAudio.pauseIfPlaying(GameAudio.levelSevenPlayer);
    }
}
