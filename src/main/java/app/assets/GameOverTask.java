package app.assets;

import app.ui.util.UiUtils;

import c.d.a.a.s1;

import ru.warfare.darkannihilation.R;

/**
 * Builds the secondary player only on the first run; later runs reuse it through prepareAndPlay.
 */
public final class GameOverTask implements Runnable {
    public static final GameOverTask instance = new GameOverTask();

    @Override // java.lang.Runnable
    public final void run() {
        s1 player = GameAudio.secondaryPlayer;
        if (player == null) {
            GameAudio.secondaryPlayer = new s1.b_2(GameAudio.activity).a();
            UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.gameover_phrase, GameAudio.secondaryPlayer);
            GameAudio.secondaryPlayer.B(GameAudio.volume);
            GameAudio.secondaryPlayer.u();
            GameAudio.secondaryPlayer.y(true);
            GameAudio.secondaryPlayer.r(new ReleaseListener());
            // A freshly built player does not go through prepareAndPlay.
            return;
        }
        GameAudio.prepareAndPlay(player);
    }
}
