/*
 * Holds a fixed pool of five threads that FcmTokenCallback uses for token uploads.
 */
package app.push;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UploadExecutors {
    public static final ExecutorService executor = Executors.newFixedThreadPool(5);
}
