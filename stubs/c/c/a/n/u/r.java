// Stand-in for the image loader's GlideException (obfuscated name).
package c.c.a.n.u;

public class r extends Exception {
    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
