/*
 * Click handler that closes its TaskDetailReasonDialog through the slide-down dismissWithAnimation
 * rather than a plain dismiss.
 */
package app.earn.ui;

import android.view.View;

public final class TipsContentClickListener implements View.OnClickListener {

    public final TaskDetailReasonDialog dialog;

    public TipsContentClickListener(TaskDetailReasonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TaskDetailReasonDialog dialog = this.dialog;
        dialog.dismissWithAnimation();
    }

}
