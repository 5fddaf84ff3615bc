package app.enemies;

import app.assets.GameAudio;

/**
 * Shared stateless instance that acts only on attentionPlayer.
 */
public final class MusicPlayer implements Runnable {
    public static final MusicPlayer INSTANCE = new MusicPlayer();

    @Override
    public final void run() {
        GameAudio.attentionPlayer.setPlayWhenReady(true);
    }
}
