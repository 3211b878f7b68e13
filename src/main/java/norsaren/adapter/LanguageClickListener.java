/*
 * Applies a chosen language when its row is tapped. It stores the choice in SessionConfig, sets
 * the locale on the top activity, recreates every live activity tracked by ActivityStack, and
 * replaces AppContext.context with a context built from the top activity's configuration. Only
 * after that does it notify the adapter's listener, if the soft reference still holds one.
 */
package norsaren.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import app.activity.ActivityStack;
import app.config.SessionConfig;
import app.context.AppContext;
import app.events.LocaleUtil;
import app.model4.LocaleSetting;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LocaleSetting language;

    @Override
    public final void onClick(View view) {
        LanguageAdapter adapter = this.adapter;
        LocaleSetting language = this.language;
        // Throws at once if the adapter is missing, before any state is changed.
        Objects.requireNonNull(adapter);
        SessionConfig.setLanguage(language);
        ArrayList<Context> activities = new ArrayList<>();
        activities.add(ActivityStack.getInstance().getTopActivity());
        Locale locale = Locale.forLanguageTag(language.getLanguage());
        // Any exception in this block, for example from a null top activity reaching getResources,
        // is printed and skipped, and the listener below is still notified.
        try {
            Context context = ActivityStack.getInstance().getTopActivity();
            ActivityStack activityStack = ActivityStack.getInstance();
            Objects.requireNonNull(activityStack);
            // Live activities are copied into a plain list first, skipping empty references and
            // cleared activities. If iteration throws, the activities gathered so far are still
            // recreated.
            ArrayList<Activity> activitys = new ArrayList<>();
            try {
                Iterator iterator = activityStack.activities.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (ActivityStack.ActivityRef) iterator.next();
                    if (reference == null) {
                        continue;
                    }
                    Activity activity = (Activity) reference.get();
                    if (activity == null) {
                        continue;
                    }
                    activitys.add(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocaleUtil.setLocale(context, locale);
            for (Activity activity : activitys) {
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    activity.recreate();
                }
            }
            // The configuration is read from the top activity after setLocale, and the app-wide
            // context is rebuilt from it.
            Configuration configuration = context.getResources().getConfiguration();
            AppContext.context = AppContext.context.createConfigurationContext(configuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no listener left, nothing is notified, but the language has already been stored and
        // applied.
        SoftReference<LanguageAdapter.OnLanguageSelectedListener> reference = adapter.listener;
        if (reference != null && reference.get() != null) {
            adapter.listener.get().onLanguageSelected(language);
        }
    }

    public LanguageClickListener(LanguageAdapter adapter, LocaleSetting language) {
        this.adapter = adapter;
        this.language = language;
    }
}
