/*
 * A dialog where the user types a friend's invite code and submits it. createContentView inflates
 * the layout and binds the confirm button, input field and close icon. initViews creates the
 * InviteSubmitFactory presenter and hooks the presenter's Labels outputs to a toast callback and a
 * success callback. It then wires the icon to dismiss and the button to submit. A click on the
 * button travels from SubmitClickListener through the dialog's viewRef into the presenter, and the
 * result comes back through those callbacks.
 */
package app.invite2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsaren.promote.R;

import app.binding.SearchBarBinding;
import app.dialog.PresenterDialog;
import app.dialog.style.BaseDialog;
import app.invite.vm.Labels;
import app.invite3.InviteSubmitFactory;
import app.mvp.ResultBox;

public final class InviteCodeDialog extends PresenterDialog<InviteSubmitFactory> {
    public SearchBarBinding binding;

    public InviteCodeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final View createContentView() {
        // id always holds the view being looked up at that moment, so the exception below names
        // the first one missing. For example, if the button is found but the input field is not,
        // id is earn_daily_et_friend_code.
        View inflate = getLayoutInflater().inflate(R.layout.earn_daily_dialog_invitation_code_input, null, false);
        int id = R.id.earn_daily_btn_confirm;
        Button searchButton = (Button) androidx.appcompat.widget.AppHelpers.findChildViewById(inflate, R.id.earn_daily_btn_confirm);
        if (searchButton != null) {
            id = R.id.earn_daily_et_friend_code;
            EditText inputField = (EditText) androidx.appcompat.widget.AppHelpers.findChildViewById(inflate, R.id.earn_daily_et_friend_code);
            if (inputField != null) {
                id = R.id.earn_daily_iv_close;
                ImageView clearIcon = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(inflate, R.id.earn_daily_iv_close);
                if (clearIcon != null) {
                    LinearLayout root = (LinearLayout) inflate;
                    // binding is set only when all three views exist; initViews dereferences it,
                    // so it relies on this method having run first.
                    this.binding = new SearchBarBinding(root, searchButton, inputField, clearIcon);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final BaseDialog.DialogConfig createConfig() {
        BaseDialog.DialogConfig config = new BaseDialog.DialogConfig();
        config.fullScreen = false;
        config.cancelable = true;
        config.gravity = Gravity.CENTER;
        // Back still cancels the dialog, but a tap outside it does not.
        config.canceledOnTouchOutside = false;
        config.widthRatio = 0.83f;
        return config;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        this.presenter = new InviteSubmitFactory(this);
        this.presenter.attach();
        
        // When the loaded target is null, no result callbacks are registered; the click listeners
        // below are still set.
        Labels labels = (Labels) this.presenter.getLoadedTarget();
        if (labels != null) {
            // Messages on caption are shown as toasts, while a value on title runs the success
            // flow that records the code and closes this dialog.
            labels.caption.addListener(new ToastResultCallback());
            labels.title.addListener(new SubmitResultCallback(this));
        }
        
        this.binding.clearIcon.setOnClickListener(new DismissClickListener(this));
        this.binding.searchButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public final void onResult(ResultBox<?> resultBox) {

    }
}
