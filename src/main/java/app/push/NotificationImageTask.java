/*
 * Glide listener that, once a bitmap loads, posts a notification with it through
 * NotificationHelper, while a failed load posts nothing. Both callbacks return false, so Glide
 * still delivers the result to its target.
 */
package app.push;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NotificationImageTask implements RequestListener<Bitmap> {
    public final boolean bigStyle;
    public final String text;
    public final String title;
    public final boolean useLargeIcon;
    public final String jumpType;

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap result, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // bigStyle is fixed to true and goes in as hasLarge, so the bitmap always shows as a big
        // picture; useLargeIcon goes in as hasBigImg and only decides whether the jump type is
        // attached.
        NotificationHelper.showNotification(title, text, jumpType, bigStyle, useLargeIcon, result);
        return false;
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
