/*
 * Handles update-check results for SettingsFragment. Each ActiveLevel value carries optional
 * UpdateInfo, a visible flag and an error message. With no update info it only toasts the error
 * when visible. With update info it shows or hides the info layout and re-anchors the title to
 * match. When visible, it either toasts the error when there is no action, or replaces any dialog
 * held in the fragment's loader field with a new AppUpdateDialog.
 */
package app.personcenter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.norsaren.promote.R;

import app.ad.ToastHelper;
import app.norsaren.AppUpdateDialog;
import app.invite.vm.Level;
import app.mvp.MainThreadDispatcher;
import app.task3.UpdateCommand;

public class ProfileInfoObserver extends MainThreadDispatcher.VersionedListener {
    public final SettingsFragment fragment;

    @Override
    public void onValue(Object obj) {
        Level.ActiveLevel state = (Level.ActiveLevel) obj;
        // Null values are ignored.
        if (state != null) {
            UpdateCommand.UpdateInfo updateInfo = state.value;
            SettingsFragment settingsFragment = this.fragment;
            if (updateInfo == null) {
                // visible gates every user-facing result, so a result that is not visible changes
                // only the layout.
                if (state.visible) {
                    ToastHelper.showToast(state.errorMessage);
                }

            } else {
                // Place the label left of the update button only when an action is available
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) settingsFragment.binding.titleText.getLayoutParams();
                if (updateInfo.getAction() == null) {
                    settingsFragment.binding.infoLayout.setVisibility(View.GONE);
                    // RelativeLayout rule 0 is LEFT_OF and 11 is ALIGN_PARENT_RIGHT, so the title
                    // drops its anchor to the button and moves to the parent's right edge.
                    layoutParams.removeRule(0);
                    layoutParams.addRule(11);
                } else {
                    settingsFragment.binding.infoLayout.setVisibility(View.VISIBLE);
                    layoutParams.removeRule(11);
                    // The reverse case: the parent-right rule is removed and the title is placed
                    // left of the update button by its id.
                    layoutParams.addRule(0, R.id.earn_daily_ll_update_btn);
                }

                // Setting the params again is what applies the changed rules to the view.
                settingsFragment.binding.titleText.setLayoutParams(layoutParams);
                if (state.visible) {
                    if (updateInfo.getAction() == null) {
                        ToastHelper.showToast(state.errorMessage);
                    } else {
                        // Without an attached activity no dialog is shown, although the layout
                        // change above still applies.
                        FragmentActivity activity = settingsFragment.getActivity();
                        if (activity != null) {
                            // Any earlier update dialog is dismissed and cleared first, so at most
                            // one stays open through this field.
                            if (settingsFragment.loader != null) {
                                settingsFragment.loader.dismiss();
                                settingsFragment.loader = null;
                            }

                            settingsFragment.loader = new AppUpdateDialog(activity, updateInfo);
                            settingsFragment.loader.show();
                        }

                    }
                }
            }
        }
    }

    public ProfileInfoObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
