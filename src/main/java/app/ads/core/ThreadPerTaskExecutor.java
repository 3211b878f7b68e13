package app.ads.core;

import java.util.concurrent.Executor;

/**
 * The executor that util.CompatUtils and app.config.SessionConfig create by kind (a number that
 * only names it): each command runs on a background thread of its own.
 */
public final class ThreadPerTaskExecutor implements Executor {
    public final int kind;

    public ThreadPerTaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        new Thread(command, "Executor2-" + kind).start();
    }
}
