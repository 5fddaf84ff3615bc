// Stand-in for the image loader's RequestManagerRetriever (obfuscated name).
package c.c.a.o;

import android.content.Context;

import app.engine.c_2;
import app.engine.j_2;

public class p {
    public interface b_2 {
        j_2 a(c_2 glide, l lifecycle, q treeNode, Context context);
    }
}
