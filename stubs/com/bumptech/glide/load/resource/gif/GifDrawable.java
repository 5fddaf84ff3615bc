// Stand-in for the image loader's GifDrawable: the decoded image as one still frame.
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    public int maxLoopCount;

    public GifDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
