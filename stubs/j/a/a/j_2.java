// Stand-in for the image loader's generated GlideRequests (obfuscated name): m = asBitmap, i = as.
package j.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import app.engine.c_2;

import c.c.a.o.l;
import c.c.a.o.q;

public class j_2 extends app.engine.j_2 {
    public j_2(c_2 glide, l lifecycle, q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <R> i_2<R> i(Class<R> transcodeClass) {
        return new i_2<>(context, transcodeClass);
    }

    public i_2<Bitmap> m() {
        return i(Bitmap.class);
    }
}
