/*
 * Shows a received string in the header's withdraw text; a null or empty value hides it with
 * INVISIBLE, which keeps its space so the layout does not shift.
 */
package app.gain;

import android.text.TextUtils;
import android.view.View;

import app.mvp.MainThreadDispatcher;

public final class WithdrawTextCallback extends MainThreadDispatcher.VersionedListener<String>{
    public final GainFragment fragment;
    public WithdrawTextCallback(GainFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onValue(String data) {
        if (!TextUtils.isEmpty(data)) {
            fragment.headerBinding.withdrawText.setText(data);
            fragment.headerBinding.withdrawText.setVisibility(View.VISIBLE);
        } else {
            fragment.headerBinding.withdrawText.setVisibility(View.INVISIBLE);
        }
    }
}
