package app.assets;

import c.d.a.a.s1;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Like PlayMusicRunnable, but it calls n(0L) on the chosen player before y(true).
 */
public final class RestartPlaybackRunnable implements Runnable {
    public static final RestartPlaybackRunnable instance = new RestartPlaybackRunnable();

    @Override
    public final void run() {
        final s1 audioPlayer;

        // Levels other than 1 and 2 return at once, with no player touched.
        switch (Game.level) {
            case 1:
                GameAudio.tertiaryPlayer.n(0L);

                audioPlayer = GameAudio.tertiaryPlayer;

                break;

            case 2:
                GameAudio.levelSevenPlayer.n(0L);

                audioPlayer = GameAudio.levelSevenPlayer;

                break;

            default:
                return;
        }

        audioPlayer.y(true);
    }
}
