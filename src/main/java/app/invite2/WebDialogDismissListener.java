/*
 * Click listener for the rules dialog's confirm button; it dismisses the WebDialog it was
 * constructed with.
 */
package app.invite2;

import android.view.View;

public final class WebDialogDismissListener implements View.OnClickListener {
    public final WebDialog dialog;

    public WebDialogDismissListener(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
