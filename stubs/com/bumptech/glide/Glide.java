// Stand-in for the image loader's entry point Glide.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    private static final Glide GLIDE = new Glide();

    public static Glide get(Context context) {
        return GLIDE;
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
