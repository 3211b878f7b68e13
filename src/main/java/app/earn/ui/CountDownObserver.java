/*
 * Restarts the recommend fragment's countdown on each Integer the dispatcher delivers: the timer
 * is stopped, loaded with the new second count, then started again.
 */
package app.earn.ui;

import app.mvp.MainThreadDispatcher;

public final class CountDownObserver extends MainThreadDispatcher.VersionedListener {

    public final RecommendOfferFragment fragment;

    public CountDownObserver(RecommendOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object newValue) {
        Integer value = (Integer) newValue;
        fragment.timer.stop();
        fragment.timer.setSeconds(value);
        fragment.timer.start();
    }
}
