/*
 * A popup queue entry for the daily task recommendation. show checks the TASK_RECOMMEND_DAY
 * timestamp: if it has not passed yet, the entry is marked done at once; otherwise
 * DailyTaskRunnable runs on the background executor. isShowing reports whether the held dialog is
 * open so the queue waits for it.
 */
package app.norsaren;

import app.earn.ui.DailyTaskRunnable;
import app.events.BackgroundExecutor;
import app.invite.InviteInfoStore;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

/**
 * Task recommend holder.
 */
public final class TaskRecommendHolder extends PopupQueue.PopupTask {

    public TaskRecommendDialog dialog = null;

    public TaskRecommendHolder() {
    }

    @Override
    public final void show(NorsaRenMainActivity activity) {
        long nextShowTime = InviteInfoStore.getInstance().getLong("TASK_RECOMMEND_DAY");
        // Both sides are in epoch seconds; a value of 0 or less (nothing stored) allows showing,
        // and a stored midnight holds the popup back until that second has passed.
        boolean canShow = nextShowTime <= 0 || nextShowTime < System.currentTimeMillis() / 1000;
        if (canShow) {
            BackgroundExecutor.execute(new DailyTaskRunnable(this, activity, 1));
        } else {
            this.done = true;
        }
    }

    @Override
    public final void tick() {
    }

    @Override
    public final boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }
}
