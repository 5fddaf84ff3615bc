// Stand-in for the image loader's DataSource (obfuscated name).
package c.c.a.n;

public enum a_2 {
    LOCAL
}
