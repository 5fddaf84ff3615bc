/*
 * Snapshots twelve GameAudio players into GameAudio.levelEvents: slot i holds what pauseIfPlaying
 * returned for the i-th player listed. AudioStateSyncTask later feeds each slot back to
 * setPlayWhenReady on the same player, so the slot order must stay identical in both files.
 */
package app.assets;

import java.util.Arrays;

public final class AudioStateReadTask implements Runnable {
    public static final AudioStateReadTask instance = new AudioStateReadTask();

    @Override // java.lang.Runnable
    public final void run() {
        // Every slot starts false, so any slot past index 11 stays false.
        Arrays.fill(GameAudio.levelEvents, false);
        GameAudio.levelEvents[0] = GameAudio.pauseIfPlaying(GameAudio.attentionPlayer);
        GameAudio.levelEvents[1] = GameAudio.pauseIfPlaying(GameAudio.jinglePlayer);
        GameAudio.levelEvents[2] = GameAudio.pauseIfPlaying(GameAudio.readyPlayer);
        GameAudio.levelEvents[3] = GameAudio.pauseIfPlaying(GameAudio.menuPlayer);
        GameAudio.levelEvents[4] = GameAudio.pauseIfPlaying(GameAudio.gameOverPlayer);
        GameAudio.levelEvents[5] = GameAudio.pauseIfPlaying(GameAudio.shadowBossPlayer);
        GameAudio.levelEvents[6] = GameAudio.pauseIfPlaying(GameAudio.portalPlayer);
        GameAudio.levelEvents[7] = GameAudio.pauseIfPlaying(GameAudio.timeMachinePlayer);
        GameAudio.levelEvents[8] = GameAudio.pauseIfPlaying(GameAudio.timeMachine1Player);
        GameAudio.levelEvents[9] = GameAudio.pauseIfPlaying(GameAudio.timeMachineNonePlayer);
        GameAudio.levelEvents[10] = GameAudio.pauseIfPlaying(GameAudio.forgottenPlayer);
        GameAudio.levelEvents[11] = GameAudio.pauseIfPlaying(GameAudio.forgottenBossPlayer);
    }
}
