// Stand-in for the image loader's GlideException (real name; c.c.a.n.u.r is the obfuscated one).
package com.bumptech.glide.load.engine;

public class GlideException extends c.c.a.n.u.r {
    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
