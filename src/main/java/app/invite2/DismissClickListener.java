/*
 * Click handler that closes the invite-code dialog it was built with, used by the dialog's close
 * icon.
 */
package app.invite2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final InviteCodeDialog dialog;

    public DismissClickListener(InviteCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
