// Stand-in for the image loader's DiskCacheStrategy (obfuscated name); there is no disk cache.
package c.c.a.n.u;

public class k {
    public static final k a = new k(), d = new k();
}
