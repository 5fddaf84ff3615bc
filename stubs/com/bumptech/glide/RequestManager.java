// Stand-in for the image loader's RequestManager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestManager {
    public static final BaseRequestOptions DECODE_TYPE_GIF = new BaseRequestOptions();

    protected final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /**
     * The lifecycle is ignored in this stub, unlike Glide, which pauses and resumes requests with
     * it.
     */
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this(context);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(context, Drawable.class);
    }
}
