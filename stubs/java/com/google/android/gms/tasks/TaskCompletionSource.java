package com.google.android.gms.tasks;

/**
 * Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks.TaskCompletionSource):
 * the producer side of a Task, used by the Firebase Messaging stand-in.
 */
public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }
}
