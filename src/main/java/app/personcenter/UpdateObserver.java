/*
 * Reacts to dispatched Level.ActiveLevel values for the profile fragment. It places the status
 * text depending on whether the update info has an action. When the level is marked visible, it
 * either toasts the error message or shows an AppUpdateDialog. The dialog is stored on the
 * fragment, so a newer value replaces the one showing.
 */
package app.personcenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.norsaren.promote.R;

import app.ad.ToastHelper;
import app.invite.vm.Level;
import app.mvp.MainThreadDispatcher;
import app.task3.UpdateCommand;
import app.norsaren.AppUpdateDialog;

public final class UpdateObserver extends MainThreadDispatcher.VersionedListener {

    public final ProfileFragment fragment;

    public UpdateObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object value) {
        Level.ActiveLevel activeLevel = (Level.ActiveLevel) value;
        if (activeLevel == null) {
            return;
        }

        UpdateCommand.UpdateInfo updateInfo = activeLevel.value;

        // With no update info, only the error message can appear, and only when the level is
        // visible.
        if (updateInfo == null) {
            if (activeLevel.visible) {
                ToastHelper.showToast(activeLevel.errorMessage);
            }
            return;
        }

        // Without an update action the content stretches to the right edge; otherwise it sits left of the update button.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.binding.statusText.getLayoutParams();
        // For example, a null action hides infoLayout and pins statusText to the parent's right
        // edge. A non-null action shows infoLayout and places statusText left of the update
        // button. Each branch removes the other rule so the two never combine.
        if (updateInfo.getAction() == null) {
            fragment.binding.infoLayout.setVisibility(View.GONE);
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            fragment.binding.infoLayout.setVisibility(View.VISIBLE);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.earn_daily_ll_update_btn);
        }
        fragment.binding.statusText.setLayoutParams(layoutParams);

        if (activeLevel.visible) {
            // Visible with no action shows the same error toast as the missing-info case.
            if (updateInfo.getAction() == null) {
                ToastHelper.showToast(activeLevel.errorMessage);
            } else {
                // The layout change above is already applied when a detached fragment returns here
                // without a dialog.
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }

                // Any dialog still held is dismissed first, so the fragment keeps at most one
                // update dialog.
                if (fragment.updateDialog != null) {
                    fragment.updateDialog.dismiss();
                    fragment.updateDialog = null;
                }
                fragment.updateDialog = new AppUpdateDialog(activity, updateInfo);
                fragment.updateDialog.show();
            }
        }
    }

}
