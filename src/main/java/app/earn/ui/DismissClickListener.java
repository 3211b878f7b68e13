/*
 * Click handler that dismisses the SignInSuccessDialog it was built with, whatever view was
 * clicked.
 */
package app.earn.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SignInSuccessDialog dialog;

    public DismissClickListener(SignInSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
