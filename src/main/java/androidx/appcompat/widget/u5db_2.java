package androidx.appcompat.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

/** The app's own static helpers that its code calls under this name. */
public final class u5db_2 {

    /** Time of the last accepted click, shared by the click listeners that drop repeated clicks. */
    public static long ך;

    /** Finds the view with the given id among the children of root, as view binding does. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T ג(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /** Whether the app is a debuggable (development) build. */
    public static boolean ד(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
