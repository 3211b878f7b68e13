/*
 * Unchecked exception carrying a message and its underlying cause.
 */
package app.task;

public final class TaskException extends RuntimeException {
    public TaskException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
