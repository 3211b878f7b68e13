/*
 * A popup queue entry for the invite-code income dialog. It has no background check: show posts
 * ShowUpdateDialogTask to the UI thread, which creates the dialog and sets done, and isShowing
 * keeps the queue waiting while that dialog is open.
 */
package app.norsaren;

import app.invite2.InviteCodeIncomeDialog;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

/**
 * Queued popup that shows the invite-code income dialog.
 */
public final class UpdateDialogHolder extends PopupQueue.PopupTask {

    public InviteCodeIncomeDialog dialog = null;

    public UpdateDialogHolder() {
    }

    @Override
    public final void show(NorsaRenMainActivity activity) {
        // Posted with runOnUiThread because dialog creation needs the UI thread.
        activity.runOnUiThread(new ShowUpdateDialogTask(this, activity));
    }

    @Override
    public final void tick() {
    }

    @Override
    public final boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }
}
