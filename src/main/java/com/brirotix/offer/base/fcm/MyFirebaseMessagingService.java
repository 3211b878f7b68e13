package com.brirotix.offer.base.fcm;

import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsaren.promote.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.concurrent.ExecutorService;

import u5de.u5d0_2;
import u5de.u5d6_2;

import u676.u5d4_2;

import u74e.u5f0_2;

import app.context.AppContext;
import app.push.FcmTokenUploader;
import app.push.NotificationHelper;
import app.push.NotificationImageTask;
import app.push.UploadExecutors;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Converts an incoming message into a notification, with or without a downloaded image.
     */
    @Override
    public final void ד(final u5f0_2 message) {
        // Build the data map once from the message bundle, skipping the transport keys
        if (message.כ == null) {
            BaseBundle bundle = message.ך;
            u5d0_2 map = new u5d0_2<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        map.put(key, text);
                    }
                }
            }
            message.כ = map;
        }
        u5d6_2 data = message.כ;
        final u5f0_2.u5d0_2 notification = message.י();
        String jumpType = "";
        String imageUrl;
        String body;
        String title;
        // Without a notification payload, title, body and image all fall back to empty strings.
        if (notification != null) {
            String image = message.י().ג;
            Uri uri;
            if (image != null) {
                uri = Uri.parse(image);
            } else {
                uri = null;
            }
            if (uri != null) {
                imageUrl = uri.toString();
            } else {
                imageUrl = "";
            }
            title = message.י().א;
            body = message.י().ב;
        } else {
            imageUrl = "";
            title = "";
            body = "";
        }
        final boolean hasClickAction;
        // A click action exists only when the data holds a jumpType. Otherwise jumpType stays
        // empty when there is no data, or becomes null when the key is absent.
        if (data != null && (jumpType = (String) data.getOrDefault("jumpType", null)) != null) {
            hasClickAction = true;
        } else {
            hasClickAction = false;
        }
        // With no image the notification is shown at once. With an image, NotificationImageTask
        // receives the same title, body and click settings once the Glide request finishes.
        if (TextUtils.isEmpty(imageUrl)) {
            NotificationHelper.showNotification(title, body, jumpType, true, hasClickAction, null);
        } else {
            RequestBuilder bulder = Glide.ה(AppContext.context)
                .ב()
                .ת(imageUrl)
                .ם(true)
                .ט(R.mipmap.earn_daily_ic_logo)
                .ה(R.mipmap.earn_daily_ic_logo)
                .ש(new NotificationImageTask(title, body, jumpType, hasClickAction));
            u5d4_2 mButton = new u5d4_2<>();
            bulder.ק(mButton, mButton, bulder, u67a.u5d4_2.ב);
        }
    }

    @Override
    public final void ה(final String token) {
        ExecutorService service = UploadExecutors.executor;
        // The new token is uploaded on the shared executor rather than on the calling thread.
        UploadExecutors.executor.execute(new FcmTokenUploader(token));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
