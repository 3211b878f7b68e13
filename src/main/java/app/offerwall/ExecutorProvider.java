/*
 * Chooses once, when the class loads, how callbacks are run. If android.os.Build can be loaded,
 * the shared instance posts work to the Android main thread. Otherwise each call to getExecutor
 * gets a new cached thread pool. HttpManager reads INSTANCE to deliver results.
 */
package app.offerwall;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {

    public static final ExecutorProvider INSTANCE;

    static {
        ExecutorProvider provider;
        try {
            // Loading this class only succeeds on Android, so whether it loads picks the
            // main-thread variant.
            Class.forName("android.os.Build");
            provider = new MainThreadExecutorProvider();
        } catch (ClassNotFoundException e) {
            provider = new ExecutorProvider();
        }
        INSTANCE = provider;
    }

    public Executor getExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static final class MainThreadExecutorProvider extends ExecutorProvider {

        @Override
        public Executor getExecutor() {
            return new MainThreadExecutor();
        }

        public static final class MainThreadExecutor implements Executor {

            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }

        }

    }

}
