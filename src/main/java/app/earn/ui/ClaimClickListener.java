/*
 * Click handler for a claim action in SignInSuccessDialog. It passes the stored TaskInfo to
 * NavigationHelper.openDailyDetail first and only then dismisses the dialog.
 */
package app.earn.ui;

import android.app.Dialog;
import android.view.View;

import app.task.model.TaskInfo;
import app.task.timer.NavigationHelper;

public final class ClaimClickListener implements View.OnClickListener {
    public final SignInSuccessDialog dialog;
    public final TaskInfo item;

    public ClaimClickListener(SignInSuccessDialog dialog, TaskInfo item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        TaskInfo taskInfo = item;
        NavigationHelper.openDailyDetail(taskInfo);
        dialog.dismiss();
    }
}
