// Stand-in for the image loader's Util (obfuscated name): a = assertMainThread.
package c.c.a.t;

import android.os.Looper;

public class j_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
