/*
 * Runs on the UI thread to show the invite-code income dialog if the activity is still alive. It
 * replaces any earlier dialog on the holder, fills an IncomeStat with the bind-invite coin amount
 * from the session, shows the dialog and marks the holder done.
 */
package app.norsaren;

import android.app.Activity;

import app.config.SessionConfig;
import app.invite2.InviteCodeIncomeDialog;
import app.model4.AppConfig;
import app.task.model.IncomeStat;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

public final class ShowUpdateDialogTask implements Runnable {
    public final UpdateDialogHolder holder;
    public final NorsaRenMainActivity activity;

    public ShowUpdateDialogTask(UpdateDialogHolder updateDialogHolder, NorsaRenMainActivity norsaRenMainActivity) {
        this.holder = updateDialogHolder;
        this.activity = norsaRenMainActivity;
    }

    @Override
    public final void run() {
        UpdateDialogHolder updateDialogHolder = this.holder;
        Activity activity = this.activity;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // An earlier dialog from this holder is dismissed first so only one stays attached.
            if (updateDialogHolder.dialog != null) {
                updateDialogHolder.dialog.dismiss();
                updateDialogHolder.dialog = null;
            }
            IncomeStat incomeStat = new IncomeStat();
            AppConfig appConfig = SessionConfig.accountInfo;
            // A missing account config shows an income of 0 instead of failing.
            incomeStat.setAddIncome(appConfig == null ? 0 : appConfig.getBindInviteCoin());
            updateDialogHolder.dialog = new InviteCodeIncomeDialog(activity, incomeStat);
            updateDialogHolder.dialog.show();
            updateDialogHolder.done = true;
        }
    }
}
