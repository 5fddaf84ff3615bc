// Stand-in for the image loader's GifDrawable (obfuscated name): the decoded image as one still frame.
package c.c.a.n.w.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class c_2 extends BitmapDrawable {
    public int i;

    public c_2(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
