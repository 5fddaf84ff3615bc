// Stand-in for the image loader's ImageViewTarget.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

/**
 * Holds only the view, while Glide's ImageViewTarget also shows the placeholder, error and cleared
 * drawables.
 */
public abstract class ImageViewTarget implements Target<Object> {
    protected final ImageView view;

    protected ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public abstract void setResource(Object resource);
}
