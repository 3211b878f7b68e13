/*
 * Click handler shared by two dialogs, where the action code chooses how the target closes. Code 0
 * treats it as a TaskDetailReasonDialog and plays its slide-down dismiss. Any other code treats it
 * as an AppUpdateDialog and dismisses it at once.
 */
package app.earn.ui;

import android.app.Dialog;
import android.view.View;

import app.dialog.style.BaseDialog;
import app.norsaren.AppUpdateDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final BaseDialog target;
    public final int action;

    public DialogClickListener(BaseDialog target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The target must match the action code, or this cast throws ClassCastException.
                TaskDetailReasonDialog target = (TaskDetailReasonDialog) this.target;
                target.dismissWithAnimation();
                break;
            }

            default: {
                Dialog target = (AppUpdateDialog) this.target;
                int DEFAULT_FLAGS = AppUpdateDialog.DEFAULT_FLAGS;
                target.dismiss();
                break;
            }
        }
    }

}
