/*
 * Runs after the presenter reports a successful code submission. It saves the entered code as the
 * session user's parent code and clears that user's countdown. It then opens an income dialog on
 * the top activity and closes the input dialog.
 */
package app.invite2;

import android.widget.EditText;

import app.activity.ActivityStack;
import app.config.SessionConfig;
import app.mvp.MainThreadDispatcher;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.task.model.IncomeStat;

public final class SubmitResultCallback extends MainThreadDispatcher.VersionedListener<String> {
    public final InviteCodeDialog dialog;

    public SubmitResultCallback(InviteCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValue(String result) {
        // The result string is not used; the code is read again from the field, trimmed the same
        // way as on submit.
        EditText editText = this.dialog.binding.inputField;
        if (editText != null) {
            String code = editText.getText().toString().trim();
            UserInfo baseInfo = SessionConfig.baseInfo;
            if (baseInfo != null) {
                baseInfo.clearCountdown();
                baseInfo.setParentCode(code);
            }
            // This is called whenever the field exists, even when baseInfo was null.
            SessionConfig.setBaseInfo(baseInfo);
        }
        IncomeStat incomeStat = new IncomeStat();
        AppConfig accountInfo = SessionConfig.accountInfo;
        // With no account info in the session, the dialog shows an added income of 0.
        incomeStat.setAddIncome(accountInfo == null ? 0 : accountInfo.getBindInviteCoin());
        InviteCodeIncomeDialog dialog = new InviteCodeIncomeDialog(ActivityStack.getInstance().getTopActivity(), incomeStat);
        dialog.show();
        // The income dialog is shown first and the input dialog is dismissed after it.
        this.dialog.dismiss();
    }
}
