/*
 * Holds a fixed pool of five threads shared through a static field.
 */
package app.account;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService executor = Executors.newFixedThreadPool(5);
}
