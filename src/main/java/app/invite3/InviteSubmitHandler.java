/*
 * Handles the invite-code dialog's two directions through its Labels model. Typed input arrives as
 * a Pair.StringPair: empty input puts a hint in caption, and other input is forwarded to the view
 * side as a Cell.StringCell. That is the type InviteSubmitCallback acts on to start the request.
 * The submission result returns as a Group.StringGroup, and its errorMessage goes to title on
 * success or to caption on failure.
 */
package app.invite3;

import android.text.TextUtils;

import com.norsaren.promote.R;

import app.context.AppContext;
import app.dialog.BroadcastPresenter;
import app.holder.Cell;
import app.holder.Pair;
import app.invite.vm.Group;
import app.invite.vm.Labels;
import app.mvp.Marker;
import app.mvp.ResultBox;
import app.mvp.ValueHolder;
import app.request.simple.SimpleResultBox;

public final class InviteSubmitHandler extends BroadcastPresenter {
    @Override
    public final void onResult(ResultBox resultBox) {
        // Success and failure both show errorMessage; hasValue only chooses whether it goes to the
        // title or the caption.
        if (resultBox instanceof Group.StringGroup) {
            SimpleResultBox<String> simpleResultBox = (Group.StringGroup)resultBox;
            if (simpleResultBox.hasValue) {
                ((Labels) model).title.setValue(simpleResultBox.errorMessage);
            } else {
                ((Labels) model).caption.setValue(simpleResultBox.errorMessage);
            }
        }
    }

    @Override
    public final void onResult(ValueHolder valueHolder) {
        if (valueHolder instanceof Pair.StringPair) {
            ValueHolder stringPair = (Pair.StringPair)valueHolder;
            // Empty or null input shows the hint resource in caption and sends nothing.
            if (TextUtils.isEmpty((CharSequence) stringPair.value)) {
                ((Labels) model).caption.setValue(AppContext.context.getResources().getString(R.string.earn_daily_invitation_input_code_hint));
            } else {
                Cell.StringCell stringCell = new Cell.StringCell();
                stringCell.value = (String) stringPair.value;
                // Non-empty input is re-wrapped as the StringCell type that the submit callback
                // recognises.
                forwardToView(stringCell);
            }
        }
    }

    @Override
    public final Marker createModel() {
        // The Labels instance created here is what the casts in both onResult methods rely on.
        return new Labels();
    }
}
