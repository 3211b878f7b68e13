/*
 * Ignores the received value and has GainFragment redisplay its account number; any string, even
 * null, triggers the refresh.
 */
package app.gain;

import app.mvp.MainThreadDispatcher;

public final class RefreshCallback extends MainThreadDispatcher.VersionedListener<String> {
    public final GainFragment fragment;
    public RefreshCallback(GainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onValue(String data) {
        fragment.showAccountNumber();
    }
}
