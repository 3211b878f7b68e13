/*
 * Runs on the UI thread after CheckUpdateTask decides the update popup should appear. If the
 * activity is still alive, it records the show time, replaces any earlier dialog on the holder,
 * shows a new AppUpdateDialog and marks the holder done so the queue can move on once the dialog
 * closes.
 */
package app.norsaren;

import android.app.Activity;

import app.info.AppCoreInfo;
import app.task3.UpdateCommand;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

public final class ShowAppUpdateTask implements Runnable {
    public final AppUpdateHolder holder;
    public final NorsaRenMainActivity activity;
    public final UpdateCommand.UpdateInfo updateInfo;

    public ShowAppUpdateTask(AppUpdateHolder appUpdateHolder, NorsaRenMainActivity norsaRenMainActivity, UpdateCommand.UpdateInfo updateInfo) {
        this.holder = appUpdateHolder;
        this.activity = norsaRenMainActivity;
        this.updateInfo = updateInfo;
    }

    @Override
    public final void run() {
        AppUpdateHolder appUpdateHolder = this.holder;
        Activity activity = this.activity;
        UpdateCommand.UpdateInfo updateInfo = this.updateInfo;
        // A destroyed or finishing activity skips everything, including done; the queue's 4-second
        // timeout then releases the entry.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // Stored before showing; CheckUpdateTask compares this against the current day to
            // limit non-forced updates to one show per day.
            AppCoreInfo.getInstance().putLong("LAST_APP_UPDATE_SHOW_TIME", System.currentTimeMillis());
            // Dismisses a dialog left from an earlier run so two update dialogs never stack on
            // this holder.
            if (appUpdateHolder.dialog != null) {
                appUpdateHolder.dialog.dismiss();
                appUpdateHolder.dialog = null;
            }
            appUpdateHolder.dialog = new AppUpdateDialog(activity, updateInfo);
            appUpdateHolder.dialog.show();
            appUpdateHolder.done = true;
        }
    }
}
