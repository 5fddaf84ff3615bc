// Stand-in for the image loader's BitmapImageViewTarget (obfuscated name).
package c.c.a.r.l;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void set(Object resource) {
        view.setImageBitmap((Bitmap) resource);
    }
}
