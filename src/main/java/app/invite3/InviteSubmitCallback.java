/*
 * Receives the user's entered invite code from the view side and starts InviteCodeSubmitTask for
 * it on BackgroundExecutor.
 */
package app.invite3;

import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.holder.Cell;
import app.mvp.ValueHolder;

public final class InviteSubmitCallback extends WeakListenerHolder {
    @Override
    public final void onResult(ValueHolder<?> stringCell) {
        // Only Cell.StringCell values start a submission; any other holder is ignored.
        if (stringCell instanceof Cell.StringCell) {
            String code = ((Cell.StringCell)stringCell).value;
            // The task is given this callback, so it can report its result box back through
            // notifyListener.
            BackgroundExecutor.execute(new InviteCodeSubmitTask(this,code));
        }
    }
}
