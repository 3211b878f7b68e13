/*
 * Runs on a background thread. It fetches update info, decides whether the update popup should
 * appear, and either marks the holder done or posts ShowAppUpdateTask to the activity's UI thread.
 * A non-forced update is skipped when LAST_APP_UPDATE_SHOW_TIME, which ShowAppUpdateTask writes,
 * falls on the same day.
 */
package app.norsaren;

import app.info.AppCoreInfo;
import app.invite.vm.Level;
import app.params.ApiRequestBuilder;
import app.task3.UpdateCommand;
import app.util.DateUtils;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

public final class CheckUpdateTask implements Runnable {
    public final AppUpdateHolder holder;
    public final NorsaRenMainActivity activity;

    public CheckUpdateTask(AppUpdateHolder appUpdateHolder, NorsaRenMainActivity norsaRenMainActivity) {
        this.holder = appUpdateHolder;
        this.activity = norsaRenMainActivity;
    }

    @Override
    public final void run() {
        AppUpdateHolder appUpdateHolder = this.holder;
        NorsaRenMainActivity norsaRenMainActivity = this.activity;
        // Blocking request; the result is cast to Level.ActiveLevel and its value read, which may
        // be null.
        UpdateCommand.UpdateInfo updateInfo = ((Level.ActiveLevel) UpdateCommand.updateInfo(new ApiRequestBuilder(10609, UpdateCommand.UpdateInfo.class).build(), true)).value;
        // Three outcomes: no info or no action marks the holder done at once; a same-day earlier
        // show of a non-forced update (isForce != 1) also marks it done; otherwise the dialog is
        // shown. Forced updates therefore bypass the once-per-day check.
        if (updateInfo == null || updateInfo.getAction() == null) {
            appUpdateHolder.done = true;
        } else if (DateUtils.isSameDay(AppCoreInfo.getInstance().getLong("LAST_APP_UPDATE_SHOW_TIME")) && updateInfo.getIsForce() != 1) {
            appUpdateHolder.done = true;
        } else {
            norsaRenMainActivity.runOnUiThread(new ShowAppUpdateTask(appUpdateHolder, norsaRenMainActivity, updateInfo));
        }
    }
}
