// Stand-in for the image loader's Lifecycle (obfuscated name).
package c.c.a.o;

public interface l {
}
