// Stand-in for the image loader's DrawableImageViewTarget (obfuscated name).
package c.c.a.r.l;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void set(Object resource) {
        view.setImageDrawable((Drawable) resource);
    }
}
