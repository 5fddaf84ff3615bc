package app.assets;

public class PlayerStopListener implements c.d.a.a.j1.d_2 {
    @Override
    public void k(int playbackState) {
        // Other states are ignored. The levelOnePlayer reference is kept after v(), unlike in
        // ReleaseListener.
        if (playbackState == 4) {
            GameAudio.levelOnePlayer.v();
        }
    }
}
