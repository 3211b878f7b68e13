package app.tasks;

/**
 * Stand-in for the crash-reporting SDK's finished task: whether it succeeded and its failure.
 */
public final class TaskResult {
    public Exception exception;

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
