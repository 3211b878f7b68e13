/*
 * Receives the FCM token task and, when it succeeds with a token that differs from the saved
 * CURRENT_FCM_TOKEN, queues an upload on UploadExecutors. A failed task is ignored.
 */
package app.push;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

public final class FcmTokenCallback implements OnCompleteListener<String> {
    public final NotificationHelper.DoneListener listener = null;

    @Override
    public void onComplete(Task<String> taskResult) {
        if (taskResult.isSuccessful()) {
            String token = taskResult.getResult();
            String oldToken = FcmPrefs.getInstance().getString("CURRENT_FCM_TOKEN", "");
            // The token is saved only after an upload succeeds, so a repeated token whose earlier
            // upload failed is sent again.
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
