// Stand-in for the image loader's Target (obfuscated name).
package c.c.a.r.l;

public interface h_2 {
}
