/*
 * Resolves a color resource id to a color int for the given context through
 * ContextCompat.getColor.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ThemeColors {

    public static final class ColorResolver {

        public static int getColor(Context context, int colorRes) {
            return ContextCompat.getColor(context, colorRes);
        }
    }
}
