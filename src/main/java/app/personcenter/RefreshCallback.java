/*
 * Calls the profile fragment's closeActivity whenever a language is selected; the chosen
 * LocaleSetting itself is never read.
 */
package app.personcenter;

import norsaren.adapter.LanguageAdapter;
import app.model4.LocaleSetting;

public final class RefreshCallback implements LanguageAdapter.OnLanguageSelectedListener {

    public final ProfileFragment fragment;

    public RefreshCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(LocaleSetting language) {
        fragment.closeActivity();
    }
}
