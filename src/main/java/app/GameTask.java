/*
 * A task with no arguments that Navigator runs on a pool thread.
 */
package app;

public interface GameTask {
    void run();
}
