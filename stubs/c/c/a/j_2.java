// Stand-in for the image loader's RequestManager static options (obfuscated name).
package c.c.a;

import c.c.a.r.a_2;

public class j_2 {
    public static final a_2 d = new a_2();
}
