// Stand-in for the image loader's ImageViewTarget (obfuscated name).
package c.c.a.r.l;

import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

public abstract class e_2 implements Target<Object> {
    protected final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    public abstract void set(Object resource);
}
