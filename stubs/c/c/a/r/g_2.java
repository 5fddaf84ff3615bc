// Stand-in for the image loader's RequestListener (obfuscated name): m = onLoadFailed, i = onResourceReady.
package c.c.a.r;

import c.c.a.n.u.r;
import c.c.a.r.l.h_2;

public interface g_2 {
    boolean m(r e, Object model, h_2 target, boolean isFirstResource);

    boolean i(Object resource, Object model, h_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource);
}
