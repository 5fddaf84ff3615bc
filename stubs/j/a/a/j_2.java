// Stand-in for the image loader's generated GlideRequests (short names): m = asBitmap, i = as.
package j.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class j_2 extends RequestManager {
    public j_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <R> i_2<R> i(Class<R> transcodeClass) {
        return new i_2<>(context, transcodeClass);
    }

    /**
     * Asks only for Bitmap output, with no bitmap decode option, unlike Glide's asBitmap, which
     * also applies one.
     */
    public i_2<Bitmap> m() {
        return i(Bitmap.class);
    }
}
