/*
 * Click handler that first dismisses the GainResultDialog it was built with and then calls
 * NavigationHelper.openMainTab with index 0, so the dialog is gone before navigation.
 */
package app.gain;

import android.view.View;

import app.task.timer.NavigationHelper;

public final class DismissAndOpenListener implements View.OnClickListener {
    public final GainResultDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        NavigationHelper.openMainTab(0);
    }

    public DismissAndOpenListener(GainResultDialog dialog) {
        this.dialog = dialog;
    }
}
