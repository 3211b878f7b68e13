/*
 * Runs submitted tasks on one shared static pool of five threads, so at most five run at once.
 */
package app.events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

    public static ExecutorService executor = Executors.newFixedThreadPool(5);

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
