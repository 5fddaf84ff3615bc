package app.assets;

import com.google.android.exoplayer2.Player;

import ru.warfare.darkannihilation.systemd.Game;

public class NewGameListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            GameAudio.timeMachine1Player.setPlayWhenReady(true);
            GameAudio.timeMachineNonePlayer.release();
            // Each callback with STATE_ENDED adds one to Game.level. For example, 1 becomes 2, which
            // switches PlayMusicRunnable to its level-2 player.
            ++Game.level;
            GameAudio.activity.game.menuScreen.navigate("newGame");
            GameAudio.activity.game.thunderEffect.reset();
        }
    }
}
