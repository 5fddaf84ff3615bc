// Stand-in for the image loader's BaseRequestOptions (obfuscated name).
package c.c.a.r;

import android.graphics.Bitmap;

public class a_2 implements Cloneable {
    public int c_4;
    public boolean p = true;
    protected int w, h, fit;

    public static boolean g(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public a_2 c_5() {
        try {
            return (a_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public a_2 i() {
        return fit(1);
    }

    public a_2 j() {
        return fit(2);
    }

    public a_2 k() {
        return fit(3);
    }

    private a_2 fit(int mode) {
        fit = mode;
        c_4 |= 2048;
        return this;
    }

    public a_2 y_3(a_2 o) {
        if (o.w > 0) {
            w = o.w;
            h = o.h;
        }
        if (o.fit != 0) fit = o.fit;
        c_4 |= o.c_4;
        return this;
    }

    /** Scales to the override size: exactly, or by centre crop (1), centre inside (2), fit centre (3). */
    public Bitmap transform(Bitmap b) {
        if (w <= 0 || h <= 0) return b;
        if (fit == 0) return Bitmap.createScaledBitmap(b, w, h, true);
        float sx = w / (float) b.getWidth(), sy = h / (float) b.getHeight();
        float s = fit == 1 ? Math.max(sx, sy) : fit == 2 ? Math.min(1, Math.min(sx, sy)) : Math.min(sx, sy);
        Bitmap c = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * s)), Math.max(1, Math.round(b.getHeight() * s)), true);
        return fit == 1 ? Bitmap.createBitmap(c, (c.getWidth() - w) / 2, (c.getHeight() - h) / 2, w, h) : c;
    }
}
