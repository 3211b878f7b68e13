/*
 * Handles the update dialog's button: it dismisses the dialog only when the update is not forced,
 * then passes the update's action to UrlActionHandler when both the info and the action are
 * present.
 */
package app.norsaren;

import android.view.View;

import androidx.lifecycle.UrlActionHandler;

import app.task3.UpdateCommand;

public final class UpdateClickListener implements View.OnClickListener {
    public final AppUpdateDialog dialog;

    public UpdateClickListener(AppUpdateDialog appUpdateDialog) {
        this.dialog = appUpdateDialog;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateDialog appUpdateDialog = this.dialog;
        // A forced update stays on screen after the click, so the user can only leave through the
        // action.
        if (appUpdateDialog.cancelable) {
            appUpdateDialog.dismiss();
        }
        UpdateCommand.UpdateInfo updateInfo = appUpdateDialog.updateInfo;
        if (updateInfo != null && updateInfo.getAction() != null) {
            UrlActionHandler.handle(appUpdateDialog.updateInfo.getAction());
        }
    }
}
