/*
 * Starts the game-over track. The first run builds gameOverPlayer, hands it and the raw resource
 * to UiUtils.dispatchEncodedMessage, sets GameAudio.volume, prepares and starts it, and attaches a
 * ReleaseListener. Later runs pass the stored player to GameAudio.prepareAndPlay.
 */
package app.assets;

import app.ui.util.UiUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

import ru.warfare.darkannihilation.R;

public final class GameOverTask implements Runnable {
    public static final GameOverTask instance = new GameOverTask();

    @Override // java.lang.Runnable
    public final void run() {
        SimpleExoPlayer player = GameAudio.gameOverPlayer;
        if (player == null) {
            GameAudio.gameOverPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
            UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.gameover_phrase, GameAudio.gameOverPlayer);
            GameAudio.gameOverPlayer.setVolume(GameAudio.volume);
            GameAudio.gameOverPlayer.prepare();
            GameAudio.gameOverPlayer.setPlayWhenReady(true);
            GameAudio.gameOverPlayer.addListener(new ReleaseListener());
            // Returning here keeps a freshly built player from also going through prepareAndPlay.
            return;
        }
        GameAudio.prepareAndPlay(player);
    }
}
