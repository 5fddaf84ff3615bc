// Stand-in for the image loader's Executors.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Executors {
    private static final Executor MAIN_THREAD = r -> new Handler(Looper.getMainLooper()).post(r);

    public static Executor mainThreadExecutor() {
        return MAIN_THREAD;
    }
}
