/*
 * Abstraction that runs a Task and returns its result of type T.
 */
package app.task;

public interface TaskRunner {
    <T> T run(final Task<T> task);

    interface Task<T> {
        T execute();
    }
}
