package task;

/**
 * Stand-in for the merged SDK's task whose cancellation app.offerwall.JsCallDispatcher hears.
 */
public final class TaskResult {
}
