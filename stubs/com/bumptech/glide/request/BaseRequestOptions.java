// Stand-in for the image loader's BaseRequestOptions.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

public class BaseRequestOptions implements Cloneable {
    public static final int TRANSFORMATION = 2048;
    public int fields;
    public boolean isTransformationAllowed = true;
    protected int w, h, fit;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public BaseRequestOptions optionalCenterCrop() {
        return fit(1);
    }

    public BaseRequestOptions optionalCenterInside() {
        return fit(2);
    }

    public BaseRequestOptions optionalFitCenter() {
        return fit(3);
    }

    private BaseRequestOptions fit(int mode) {
        fit = mode;
        fields |= TRANSFORMATION;
        return this;
    }

    public BaseRequestOptions apply(BaseRequestOptions o) {
        if (o.w > 0) {
            w = o.w;
            h = o.h;
        }
        if (o.fit != 0) fit = o.fit;
        fields |= o.fields;
        return this;
    }

    /** Scales to the override size: exactly, or by centre crop (1), centre inside (2), fit centre (3). */
    public Bitmap transform(Bitmap b) {
        if (w <= 0 || h <= 0) return b;
        // With no fit mode, this stub stretches the bitmap to exactly w by h, unlike Glide, which
        // keeps the aspect ratio when downsampling to an override size.
        if (fit == 0) return Bitmap.createScaledBitmap(b, w, h, true);
        float sx = w / (float) b.getWidth(), sy = h / (float) b.getHeight();
        float s = fit == 1 ? Math.max(sx, sy) : fit == 2 ? Math.min(1, Math.min(sx, sy)) : Math.min(sx, sy);
        Bitmap c = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * s)), Math.max(1, Math.round(b.getHeight() * s)), true);
        return fit == 1 ? Bitmap.createBitmap(c, (c.getWidth() - w) / 2, (c.getHeight() - h) / 2, w, h) : c;
    }
}
