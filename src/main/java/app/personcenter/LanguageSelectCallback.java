/*
 * Adapter listener for a language pick: it dismisses the owning LanguageDialog, posts
 * ShowTabTask.instance to the main thread, and then passes the chosen locale to the dialog's outer
 * callback if one is set.
 */
package app.personcenter;

import android.os.Handler;
import android.os.Looper;

import app.model4.LocaleSetting;
import app.task.timer.ShowTabTask;
import norsaren.adapter.LanguageAdapter;

public class LanguageSelectCallback implements LanguageAdapter.OnLanguageSelectedListener {
    public final LanguageDialog dialog;

    @Override
    public void onLanguageSelected(LocaleSetting locale) {
        dialog.dismiss();
        new Handler(Looper.getMainLooper()).post(ShowTabTask.instance);
        if (dialog.callback != null) {
            dialog.callback.onLanguageSelected(locale);
        }
    }

    public LanguageSelectCallback(LanguageDialog dialog) {
        this.dialog = dialog;
    }
}
