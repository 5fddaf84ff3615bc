/*
 * Shuts audio down. Eleven named GameAudio players go through GameAudio.pausePlayer, every player
 * in GameAudio.mediaPlayers is released, and SoundManager.soundPool is released last.
 */
package app.assets;

import app.SoundManager;

public final class ReleaseAssetsTask implements Runnable {
    public static final ReleaseAssetsTask instance = new ReleaseAssetsTask();

    @Override // java.lang.Runnable
    public final void run() {
        GameAudio.pausePlayer(GameAudio.attentionPlayer);
        GameAudio.pausePlayer(GameAudio.jinglePlayer);
        GameAudio.pausePlayer(GameAudio.gameOverPlayer);
        GameAudio.pausePlayer(GameAudio.shadowBossPlayer);
        GameAudio.pausePlayer(GameAudio.menuPlayer);
        GameAudio.pausePlayer(GameAudio.forgottenBossPlayer);
        GameAudio.pausePlayer(GameAudio.forgottenPlayer);
        GameAudio.pausePlayer(GameAudio.portalPlayer);
        GameAudio.pausePlayer(GameAudio.timeMachineNonePlayer);
        GameAudio.pausePlayer(GameAudio.timeMachine1Player);
        GameAudio.pausePlayer(GameAudio.timeMachinePlayer);
        // The list itself is not changed here, only the players in it are released, so the indexes
        // stay valid through the loop.
        for (int i = 0; i < GameAudio.mediaPlayers.size(); i++) {
            GameAudio.mediaPlayers.get(i).release();
        }
        // Android does not allow a released SoundPool to be used again.
        SoundManager.soundPool.release();
    }
}
