package app.assets;

import app.ui.util.UiUtils;

import c.d.a.a.s1;

import ru.warfare.darkannihilation.R;

/**
 * Each run builds four new players and overwrites the GameAudio fields, replacing any players
 * already stored there. Only levelOnePlayer gets y(true).
 */
public final class PortalSetupTask implements Runnable {
    public static final PortalSetupTask instance = new PortalSetupTask();

    @Override // java.lang.Runnable
    public final void run() {
        GameAudio.levelOnePlayer = new s1.b_2(GameAudio.activity).a();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.portal, GameAudio.levelOnePlayer);
        // The portal player receives half of GameAudio.volume.
        GameAudio.levelOnePlayer.B(GameAudio.volume * 0.5f);
        GameAudio.levelOnePlayer.u();
        GameAudio.levelOnePlayer.y(true);
        GameAudio.levelOnePlayer.r(new PlayerStopListener());
        GameAudio.levelThreePlayer = new s1.b_2(GameAudio.activity).a();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine1, GameAudio.levelThreePlayer);
        GameAudio.levelThreePlayer.B(GameAudio.volume);
        GameAudio.levelThreePlayer.u();
        GameAudio.levelThreePlayer.r(new PlayerResetListener());
        GameAudio.levelTwoPlayer = new s1.b_2(GameAudio.activity).a();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine, GameAudio.levelTwoPlayer);
        GameAudio.levelTwoPlayer.B(GameAudio.volume);
        GameAudio.levelTwoPlayer.u();
        GameAudio.levelTwoPlayer.r(new PlayerClearListener());
        GameAudio.levelFourPlayer = new s1.b_2(GameAudio.activity).a();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine_none, GameAudio.levelFourPlayer);
        // This player receives 0.0f instead of GameAudio.volume.
        GameAudio.levelFourPlayer.B(0.0f);
        GameAudio.levelFourPlayer.u();
        GameAudio.levelFourPlayer.r(new NewGameListener());
    }
}
