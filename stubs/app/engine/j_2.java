// Stand-in for the image loader's RequestManager (obfuscated name, relocated into app.engine).
package app.engine;

import android.content.Context;

import c.c.a.o.l;
import c.c.a.o.q;

import com.bumptech.glide.RequestManager;

public class j_2 extends RequestManager {
    public j_2(c_2 glide, l lifecycle, q treeNode, Context context) {
        super(context);
    }
}
