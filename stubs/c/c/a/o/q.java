// Stand-in for the image loader's RequestManagerTreeNode (obfuscated name).
package c.c.a.o;

public interface q {
}
