/*
 * Builds and posts push notifications that open the main activity, and reads back the jump type
 * those notifications may put on its intent. showNotification stores the optional jump type as a
 * string extra, and parseJumpType turns it back into an int for a callback.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.norsaren.promote.R;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

import app.context.AppContext;

public final class NotificationHelper {
    public interface DoneListener {
        void onDone();
    }

    public interface JumpTypeCallback {
        void onJumpType(int leve);
    }

    /**
     * Reports -1 for a null intent or a missing or empty jumpType extra, 0 when parsing fails, and
     * the parsed value otherwise: "3" gives 3, "abc" gives 0.
     */
    public static void parseJumpType(Intent intent, JumpTypeCallback callback) {
        if (intent == null) {
            callback.onJumpType(-1);
            return;
        }
        String jumpType = intent.getStringExtra("jumpType");
        if (TextUtils.isEmpty(jumpType)) {
            callback.onJumpType(-1);
            return;
        }
        int type = 0;
        try {
            type = Integer.parseInt(jumpType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onJumpType(type);
    }


    public static void showNotification(String title, String content, String jumpType, boolean hasLarge, boolean hasBigImg, Bitmap bigBitmap) {
        Context context = AppContext.context;
        // Seconds since the epoch, cast to int, serve as both notification id and request code, so
        // two notifications posted within the same second share an id and the later one replaces
        // the earlier.
        int mId = (int) (System.currentTimeMillis() / (long) 1000);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
        builder.setSmallIcon(R.mipmap.earn_daily_ic_logo);
        builder.setAutoCancel(true);
        builder.setPriority(4);
        if (!TextUtils.isEmpty(title)) {
            builder.setTicker(title);
            builder.setContentTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setContentText(content);
        }
        // hasLarge picks a big picture style for the bitmap; otherwise the bitmap becomes the
        // large icon, and without a bitmap neither is set. The jump type below is attached only
        // when hasBigImg is true.
        if (bigBitmap != null) {
            if (hasLarge) {
                NotificationCompat.BigPictureStyle image = new NotificationCompat.BigPictureStyle();
                image.bigPicture(bigBitmap);
                builder.setStyle(image);
            } else {
                builder.setLargeIcon(bigBitmap);
            }
        }
        Intent intent = new Intent(context, NorsaRenMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (hasBigImg && !TextUtils.isEmpty(jumpType)) {
            intent.putExtra("jumpType", jumpType);
        }
        int mFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // The notification id is used as the request code, so each notification keeps its own
        // PendingIntent and its own jump type.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, mId, intent, mFlag);
        if (pendingIntent != null) {
            // Above API 28 the intent is set as a high-priority full-screen intent; up to 28 it is
            // the ordinary content intent opened on tap.
            if (Build.VERSION.SDK_INT > 28) {
                builder.setFullScreenIntent(pendingIntent, true);
            } else {
                builder.setContentIntent(pendingIntent);
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is always "default"; creating it on each call updates its visible name to
        // the title, else the content, else "default".
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = title;
            if (TextUtils.isEmpty(channelName)) {
                channelName = content;
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = "default";
            }
            manager.createNotificationChannel(new NotificationChannel("default", channelName, 4));
        }
        Notification ntcf = builder.build();
        manager.notify(mId, ntcf);
    }
}
