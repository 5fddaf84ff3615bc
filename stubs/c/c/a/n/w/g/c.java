// Stand-in for a class of the image loader's GIF package under a short name; only used as a field type.
package c.c.a.n.w.g;

public class c {
}
