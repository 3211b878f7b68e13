/*
 * Turns incoming push messages into notifications and hands refreshed tokens off for upload. On a
 * message, title, body and image URL come from the notification part, with empty strings when it
 * is absent, and an optional jumpType comes from the data map. Without an image URL the
 * notification is shown at once. Otherwise Glide loads the image as a bitmap and passes the result
 * to a listener built with the same text fields.
 */
package com.brirotix.offer.base.fcm;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.norsaren.promote.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.context.AppContext;
import app.push.FcmTokenUploader;
import app.push.NotificationHelper;
import app.push.NotificationImageTask;
import app.push.UploadExecutors;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(final RemoteMessage message) {
        // The data map of the message (its bundle less the transport keys)
        Map<String, String> data = message.getData();
        final RemoteMessage.Notification notification = message.getNotification();
        // Stays an empty string unless the condition on the data map below assigns a non-null
        // jumpType value.
        String jumpType = "";
        String imageUrl;
        String body;
        String title;
        if (notification != null) {
            Uri uri = message.getNotification().getImageUrl();
            if (uri != null) {
                imageUrl = uri.toString();
            } else {
                imageUrl = "";
            }
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
        } else {
            imageUrl = "";
            title = "";
            body = "";
        }
        final boolean hasClickAction;
        // The assignment inside the condition sets jumpType, so hasClickAction is true only when
        // the data map holds a non-null "jumpType" entry.
        if (data != null && (jumpType = data.getOrDefault("jumpType", null)) != null) {
            hasClickAction = true;
        } else {
            hasClickAction = false;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so any missing image takes the
        // direct path, with null as the last argument.
        if (TextUtils.isEmpty(imageUrl)) {
            NotificationHelper.showNotification(title, body, jumpType, true, hasClickAction, null);
        } else {
            RequestBuilder bulder = Glide.with(AppContext.context)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.earn_daily_ic_logo)
                .error(R.mipmap.earn_daily_ic_logo)
                .listener(new NotificationImageTask(title, body, jumpType, hasClickAction));
            // submit() starts the load asynchronously, and the result reaches only the
            // NotificationImageTask listener, whether the load succeeds or fails.
            FutureTarget mButton = bulder.submit();
        }
    }

    @Override
    public final void onNewToken(final String token) {
        ExecutorService service = UploadExecutors.executor;
        // The upload runs on the shared executor, so onNewToken returns without waiting for it.
        UploadExecutors.executor.execute(new FcmTokenUploader(token));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
