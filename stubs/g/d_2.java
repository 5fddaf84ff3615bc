// Stands in for OkHttp's Call (obfuscated g.d_2).
package g;

public interface d_2 {
}
