package app.assets;

import com.google.android.exoplayer2.Player;

import ru.warfare.darkannihilation.systemd.Game;

public class ShutdownListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case 3:
                // State 3 acts only while gameStatus is 4. States other than 3 and 4 do nothing.
                if (Game.gameStatus == 4) {
                    GameAudio.readyPlayer.setPlayWhenReady(false);
                    GameAudio.levelEvents[2] = true;
                }

                return;
            case 4:
                // release() is called before the field is set to null. After that, any code that reads
                // readyPlayer must check for null.
                GameAudio.readyPlayer.release();
                GameAudio.readyPlayer = null;

                return;
        }
    }
}
