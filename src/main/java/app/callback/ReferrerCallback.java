package app.callback;

/**
 * The party told of the install referrer once it is known (app.task2.EarnTask, which holds the
 * application); InstallReferrerClient casts it back to that class.
 */
public interface ReferrerCallback {
}
