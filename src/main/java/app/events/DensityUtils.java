/*
 * Static helpers that read the context's display metrics or window manager fresh on each call.
 */
package app.events;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * Converts dp to pixels and reads the screen size.
 */
public final class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Display getDefaultDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
