/*
 * Click handler whose action value picks what it does. Action 0 sends a sign-in request from a
 * SignInFragment unless one is already loading, and any other value dismisses a BankInfoWebDialog.
 * The target must have the type its action expects, or the cast fails.
 */
package app.earn.ui;

import android.app.Dialog;
import android.view.View;

import app.gain.BankInfoWebDialog;
import app.model5.DataHolder;

public final class SignInOrBankInfoClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SignInOrBankInfoClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            default:
                Dialog dialog = (BankInfoWebDialog) target;
                dialog.dismiss();
                break;
            case 0: {
                SignInFragment fragment = (SignInFragment) target;
                if (!fragment.loading) {
                    fragment.loading = true;
                    fragment.forwardToView(new DataHolder.ObjectHolder());
                }
            }
        }
    }
}
