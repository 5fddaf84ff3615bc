/*
 * Uniform random ints drawn from the calling thread's own generator, with no shared lock.
 */
package common.util.math;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtil {
    // Both bounds are included.
    public static int randInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
