package app.push;

import java.util.concurrent.ExecutorService;

import app.tasks.TaskListener;
import app.tasks.TaskResult;

/**
 * Starts an upload only when the new token differs from the last one uploaded successfully.
 */
public final class FcmTokenCallback implements TaskListener<String> {
    public final NotificationHelper.DoneListener listener = null;

    @Override
    public void onComplete(TaskResult<String> taskResult) {
        if (taskResult.isSuccess()) {
            String token = taskResult.getData();
            String oldToken = FcmPrefs.getInstance().getString2("CURRENT_FCM_TOKEN", "");
            // The stored value is written only after a successful upload, so a failed upload is
            // retried on the next callback.
            if (!oldToken.equals(token)) {
                ExecutorService service = UploadExecutors.executor;
                UploadExecutors.executor.execute(new FcmTokenUploader(token));
            }
            if (listener != null) {
                listener.onDone();
            }
        }

    }
}
