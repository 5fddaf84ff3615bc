package app.assets;

import app.ui.util.UiUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

import ru.warfare.darkannihilation.R;

/**
 * Each run builds four new players and overwrites the GameAudio fields, replacing any players
 * already stored there. Only levelOnePlayer gets setPlayWhenReady(true).
 */
public final class PortalSetupTask implements Runnable {
    public static final PortalSetupTask instance = new PortalSetupTask();

    @Override // java.lang.Runnable
    public final void run() {
        GameAudio.levelOnePlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.portal, GameAudio.levelOnePlayer);
        // The portal player receives half of GameAudio.volume.
        GameAudio.levelOnePlayer.setVolume(GameAudio.volume * 0.5f);
        GameAudio.levelOnePlayer.prepare();
        GameAudio.levelOnePlayer.setPlayWhenReady(true);
        GameAudio.levelOnePlayer.addListener(new PlayerStopListener());
        GameAudio.levelThreePlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine1, GameAudio.levelThreePlayer);
        GameAudio.levelThreePlayer.setVolume(GameAudio.volume);
        GameAudio.levelThreePlayer.prepare();
        GameAudio.levelThreePlayer.addListener(new PlayerResetListener());
        GameAudio.levelTwoPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine, GameAudio.levelTwoPlayer);
        GameAudio.levelTwoPlayer.setVolume(GameAudio.volume);
        GameAudio.levelTwoPlayer.prepare();
        GameAudio.levelTwoPlayer.addListener(new PlayerClearListener());
        GameAudio.levelFourPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine_none, GameAudio.levelFourPlayer);
        // This player receives 0.0f instead of GameAudio.volume.
        GameAudio.levelFourPlayer.setVolume(0.0f);
        GameAudio.levelFourPlayer.prepare();
        GameAudio.levelFourPlayer.addListener(new NewGameListener());
    }
}
