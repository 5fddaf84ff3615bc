package app.assets;

import app.SoundManager;

/**
 * Pauses the named players before releasing every entry of mediaPlayers and then the sound pool.
 */
public final class ReleaseAssetsTask implements Runnable {
    public static final ReleaseAssetsTask instance = new ReleaseAssetsTask();

    @Override // java.lang.Runnable
    public final void run() {
        GameAudio.pausePlayer(GameAudio.levelEightPlayer);
        GameAudio.pausePlayer(GameAudio.primaryPlayer);
        GameAudio.pausePlayer(GameAudio.secondaryPlayer);
        GameAudio.pausePlayer(GameAudio.tertiaryPlayer);
        GameAudio.pausePlayer(GameAudio.masterPlayer);
        GameAudio.pausePlayer(GameAudio.levelSevenPlayer);
        GameAudio.pausePlayer(GameAudio.levelSixPlayer);
        GameAudio.pausePlayer(GameAudio.levelOnePlayer);
        GameAudio.pausePlayer(GameAudio.levelFourPlayer);
        GameAudio.pausePlayer(GameAudio.levelThreePlayer);
        GameAudio.pausePlayer(GameAudio.levelTwoPlayer);
        for (int i = 0; i < GameAudio.mediaPlayers.size(); i++) {
            GameAudio.mediaPlayers.get(i).release();
        }
        SoundManager.soundPool.release();
    }
}
