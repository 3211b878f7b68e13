/*
 * Changes, in place, the locale that the given context's resources use, so later lookups through
 * them follow it.
 */
package app.events;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the resources of a context to another locale.
 */
public final class LocaleUtil {

    public static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // The changed configuration is applied back together with the current display metrics, so
        // the density stays as it is.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
