/*
 * Submits the trimmed invite code from the dialog's input field. It wraps the code in a value
 * holder and dispatches it to the listener set behind the dialog's viewRef.
 */
package app.invite2;

import android.view.View;

import app.holder.Pair;
import app.mvp.ListenerSet;
import app.mvp.ValueHolder;

import java.lang.ref.Reference;

public final class SubmitClickListener implements View.OnClickListener {
    public final InviteCodeDialog dialog;

    public SubmitClickListener(InviteCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Surrounding spaces are removed, so "  AB12 " is sent as "AB12".
        String code = this.dialog.binding.inputField.getText().toString().trim();
        ValueHolder pair = new Pair.StringPair();
        pair.value = code;
        Reference reference = this.dialog.viewRef;
        // viewRef is a Reference that can be null or cleared; in either case the click sends
        // nothing.
        if (reference != null) {
            ListenerSet listenerSet = (ListenerSet) reference.get();
            if (listenerSet != null) {
                listenerSet.dispatch(pair);
            }
        }
    }
}
