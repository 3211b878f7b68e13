/*
 * Adjusts an activity's status bar through the window flags and the decor view's system UI flags,
 * and reports the bar's height in pixels.
 */
package app.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styles: dark icons on a light bar, light icons, or a transparent bar drawn over by
 * the content.
 */
public final class ScreenUtils {

    public static void setDarkStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps the flags already set and only adds the light-bar flag, which gives dark icons.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Masking with the complement clears just that flag, so the icons turn light.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setImmersive(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared and bar backgrounds enabled for the transparent
        // color to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Lets the content lay out under the status bar; LAYOUT_STABLE keeps the insets steady
        // when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform dimension is not found, and the height is then
        // reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
