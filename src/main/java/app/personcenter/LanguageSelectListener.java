/*
 * When a language row is chosen, finishes the fragment's host activity, but only if the fragment
 * still has one that is neither destroyed nor already finishing.
 */
package app.personcenter;

import android.app.Activity;

import app.model4.LocaleSetting;
import norsaren.adapter.LanguageAdapter;

public final class LanguageSelectListener implements LanguageAdapter.OnLanguageSelectedListener {
    public final SettingsFragment fragment;

    @Override
    public final void onLanguageSelected(LocaleSetting localeSetting) {
        int value = SettingsFragment.placeholder;
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public LanguageSelectListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
