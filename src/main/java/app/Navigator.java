package app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs game tasks off the calling thread. Tasks may sleep, so each gets a thread of a cached pool.
 */
public final class Navigator {
    private static final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(GameTask task) {
        pool.execute(task::run);
    }

    public static void post(GameTask task) {
        execute(task);
    }
}
