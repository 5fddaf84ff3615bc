/*
 * Restores the flags saved by AudioStateReadTask. Each of twelve players gets setPlayWhenReady
 * with its slot of GameAudio.levelEvents: a true slot makes that player play once ready, and a
 * false slot keeps it paused. A null player is skipped, and its slot is ignored.
 */
package app.assets;

public final class AudioStateSyncTask implements Runnable {
    public static final AudioStateSyncTask instance = new AudioStateSyncTask();

    @Override // java.lang.Runnable
    public final void run() {
        // Slot indexes must match the writes in AudioStateReadTask: attention 0, jingle 1, ready
        // 2, menu 3, game over 4, shadow boss 5, portal 6.
        if (GameAudio.attentionPlayer != null) {
            GameAudio.attentionPlayer.setPlayWhenReady(GameAudio.levelEvents[0]);
        }
        if (GameAudio.jinglePlayer != null) {
            GameAudio.jinglePlayer.setPlayWhenReady(GameAudio.levelEvents[1]);
        }
        if (GameAudio.readyPlayer != null) {
            GameAudio.readyPlayer.setPlayWhenReady(GameAudio.levelEvents[2]);
        }
        if (GameAudio.menuPlayer != null) {
            GameAudio.menuPlayer.setPlayWhenReady(GameAudio.levelEvents[3]);
        }
        if (GameAudio.gameOverPlayer != null) {
            GameAudio.gameOverPlayer.setPlayWhenReady(GameAudio.levelEvents[4]);
        }
        if (GameAudio.shadowBossPlayer != null) {
            GameAudio.shadowBossPlayer.setPlayWhenReady(GameAudio.levelEvents[5]);
        }
        if (GameAudio.portalPlayer != null) {
            GameAudio.portalPlayer.setPlayWhenReady(GameAudio.levelEvents[6]);
        }
        // Slot 7 belongs to timeMachinePlayer and slot 8 to timeMachine1Player. Swapping them
        // would give each player the other's flag.
        if (GameAudio.timeMachinePlayer != null) {
            GameAudio.timeMachinePlayer.setPlayWhenReady(GameAudio.levelEvents[7]);
        }
        if (GameAudio.timeMachine1Player != null) {
            GameAudio.timeMachine1Player.setPlayWhenReady(GameAudio.levelEvents[8]);
        }
        if (GameAudio.timeMachineNonePlayer != null) {
            GameAudio.timeMachineNonePlayer.setPlayWhenReady(GameAudio.levelEvents[9]);
        }
        if (GameAudio.forgottenPlayer != null) {
            GameAudio.forgottenPlayer.setPlayWhenReady(GameAudio.levelEvents[10]);
        }
        if (GameAudio.forgottenBossPlayer != null) {
            GameAudio.forgottenBossPlayer.setPlayWhenReady(GameAudio.levelEvents[11]);
        }
    }
}
