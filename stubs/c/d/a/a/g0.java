// Stands in for ExoPlayer's BasePlayer (obfuscated c.d.a.a.g0).
package c.d.a.a;

public abstract class g0 {
    public abstract boolean m();

    public abstract void y(boolean playWhenReady);
}
