package task;

/**
 * Stand-in for the merged SDK's cancellation listener that app.offerwall.JsCallDispatcher implements.
 */
public interface TaskListener {

    void cancel(TaskResult task);
}
