/*
 * Sets the recommend fragment's subtitle to each delivered string. RecommendOfferFragment attaches
 * this observer to the bundle's urlValue.
 */
package app.earn.ui;

import app.mvp.MainThreadDispatcher;

public final class TitleObserver extends MainThreadDispatcher.VersionedListener {

    public final RecommendOfferFragment fragment;

    public TitleObserver(RecommendOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object newValue) {
        String value = (String) newValue;
        fragment.binding.subtitleText.setText(value);
    }
}
