/*
 * Builds four ExoPlayer instances, each from a raw resource handed to
 * UiUtils.dispatchEncodedMessage and each with its own listener class. The portal player is set to
 * half volume, time_machine1 and time_machine get the full GameAudio.volume, and time_machine_none
 * is muted. Each player is built, loaded, set up and prepared before the next is created.
 */
package app.assets;

import app.ui.util.UiUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

import ru.warfare.darkannihilation.R;

/**
 * Each run builds four new players and overwrites the GameAudio fields, replacing any players
 * already stored there. Only portalPlayer gets setPlayWhenReady(true).
 */
public final class PortalSetupTask implements Runnable {
    public static final PortalSetupTask instance = new PortalSetupTask();

    @Override // java.lang.Runnable
    public final void run() {
        GameAudio.portalPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.portal, GameAudio.portalPlayer);
        // Half of the shared volume; for example, a GameAudio.volume of 0.8 gives 0.4.
        GameAudio.portalPlayer.setVolume(GameAudio.volume * 0.5f);
        GameAudio.portalPlayer.prepare();
        GameAudio.portalPlayer.setPlayWhenReady(true);
        GameAudio.portalPlayer.addListener(new PlayerStopListener());
        GameAudio.timeMachine1Player = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine1, GameAudio.timeMachine1Player);
        GameAudio.timeMachine1Player.setVolume(GameAudio.volume);
        GameAudio.timeMachine1Player.prepare();
        GameAudio.timeMachine1Player.addListener(new PlayerResetListener());
        GameAudio.timeMachinePlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine, GameAudio.timeMachinePlayer);
        GameAudio.timeMachinePlayer.setVolume(GameAudio.volume);
        GameAudio.timeMachinePlayer.prepare();
        GameAudio.timeMachinePlayer.addListener(new PlayerClearListener());
        GameAudio.timeMachineNonePlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.time_machine_none, GameAudio.timeMachineNonePlayer);
        // The 0 is fixed rather than tied to GameAudio.volume, so this player is silent even when
        // it plays.
        GameAudio.timeMachineNonePlayer.setVolume(0.0f);
        GameAudio.timeMachineNonePlayer.prepare();
        GameAudio.timeMachineNonePlayer.addListener(new NewGameListener());
    }
}
