package app.assets;

public class ReleaseListener implements c.d.a.a.j1.d_2 {
    @Override
    public void k(int playbackState) {
        if (playbackState == 4) {
            // v() is called before the field is set to null. pausePlayer and pauseIfPlaying accept
            // the null that remains.
            GameAudio.secondaryPlayer.v();
            GameAudio.secondaryPlayer = null;
        }
    }
}
