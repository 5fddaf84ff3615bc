// Stand-in for the image loader's Executors (obfuscated name): a = the main-thread executor.
package c.c.a.t;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
