package app.push;

import android.graphics.Bitmap;

import app.callback.ResultCallback;
import app.error.ApiError;

/**
 * Shows the notification once its image has loaded. If loading fails, no notification is shown.
 */
public final class NotificationImageTask implements ResultCallback<Bitmap> {
    public final boolean bigStyle;
    public final String text;
    public final String title;
    public final boolean useLargeIcon;
    public final String jumpType;

    @Override
    public void onFailure(ApiError e) {
    }

    @Override
    public void onSuccess(Bitmap result) {
        // bigStyle is always true, so the bitmap becomes a picture style, and useLargeIcon decides
        // whether the jump type is attached.
        NotificationHelper.showNotification(title, text, jumpType, bigStyle, useLargeIcon, result);
    }

    public NotificationImageTask(String title,
                                 String text,
                                 String jumpType,
                                 boolean useLargeIcon
    ) {
        this.title = title;
        this.text = text;
        this.jumpType = jumpType;
        this.bigStyle = true;
        this.useLargeIcon = useLargeIcon;
    }
}
