/*
 * Stores a non-empty received tag as GainFragment.sourceTag, which ShowInfoDialogListener requires
 * before it opens rules; an empty value keeps the old tag.
 */
package app.gain;

import android.text.TextUtils;

import app.mvp.MainThreadDispatcher;

public final class WithdrawAmountCallback extends MainThreadDispatcher.VersionedListener<String> {
    public final GainFragment fragment;
    public WithdrawAmountCallback(GainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onValue(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            fragment.sourceTag = tag;
        }
    }
}
