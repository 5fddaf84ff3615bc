package app.assets;

import ru.warfare.darkannihilation.systemd.Game;

public class ShutdownListener implements c.d.a.a.j1.d_2 {
    @Override
    public void k(int playbackState) {
        switch (playbackState) {
            case 3:
                // State 3 acts only while gameStatus is 4. States other than 3 and 4 do nothing.
                if (Game.gameStatus == 4) {
                    GameAudio.levelFivePlayer.y(false);
                    GameAudio.levelEvents[2] = true;
                }

                return;
            case 4:
                // v() is called before the field is set to null. After that, any code that reads
                // levelFivePlayer must check for null.
                GameAudio.levelFivePlayer.v();
                GameAudio.levelFivePlayer = null;

                return;
        }
    }
}
