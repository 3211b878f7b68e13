/*
 * Stores a non-empty received string as GainFragment.orderId, which WithdrawClickListener passes
 * to BankInfoWebDialog as its IFSC url; an empty value keeps the previous id.
 */
package app.gain;

import android.text.TextUtils;

import app.mvp.MainThreadDispatcher;

public final class SourceCallback extends MainThreadDispatcher.VersionedListener<String> {
    public final GainFragment fragment;
    public SourceCallback(GainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onValue(String data) {
        if (!TextUtils.isEmpty(data)) {
            fragment.orderId = data;
        }
    }
}
