package app.assets;

public class PlayerResetListener implements c.d.a.a.j1.d_2 {
    @Override
    public void k(int playbackState) {
        // Other states are ignored. The levelThreePlayer reference is kept after v(), so it stays
        // usable elsewhere.
        if (playbackState == 4) {
            GameAudio.levelThreePlayer.v();
        }
    }
}
