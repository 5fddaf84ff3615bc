// Stands in for ExoPlayer's Player (obfuscated c.d.a.a.j1); d_2 is its EventListener.
package c.d.a.a;

public interface j1 {
    interface d_2 {
        void k(int playbackState);
    }
}
