// Stands in for ExoPlayer's MediaItem (obfuscated c.d.a.a.z0).
package c.d.a.a;

public class z0 {
    final String uri;

    private z0(String uri) {
        this.uri = uri;
    }

    public static z0 b(String uri) {
        return new z0(uri);
    }
}
