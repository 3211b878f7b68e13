/*
 * A popup queue entry for the app update dialog. show starts CheckUpdateTask off the UI thread,
 * and that task either marks this holder done or posts ShowAppUpdateTask, which fills the dialog
 * field. isShowing lets the queue keep this entry at its head while that dialog is open.
 */
package app.norsaren;

import app.events.BackgroundExecutor;
import com.brirotix.offer.main.ui.NorsaRenMainActivity;

/**
 * App update holder.
 */
public final class AppUpdateHolder extends PopupQueue.PopupTask {

    public AppUpdateDialog dialog = null;

    public AppUpdateHolder() {
    }

    @Override
    public final void show(NorsaRenMainActivity activity) {
        // Runs on the background executor because CheckUpdateTask makes a blocking request before
        // any UI work.
        BackgroundExecutor.execute(new CheckUpdateTask(this, activity));
    }

    @Override
    public final void tick() {
    }

    @Override
    public final boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }
}
