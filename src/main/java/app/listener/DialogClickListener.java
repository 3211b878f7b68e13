/*
 * Click listener that dismisses the dialog it holds and picks the cast by kind: 0 casts it to
 * CommonDialog, any other value to LanguageDialog.
 */
package app.listener;

import android.view.View;

import app.dialog.style.BaseDialog;
import app.personcenter.LanguageDialog;

/**
 * Listener
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int kind;

    public final BaseDialog detail;

    @Override
    public final void onClick(View v) {
        // If the kind does not match the dialog's real class, the click throws ClassCastException
        // instead of dismissing.
        switch (kind) {
            case 0:
                ((CommonDialog) detail).dismiss();
                break;
            default:
                ((LanguageDialog) detail).dismiss();
                break;
        }
    }

    public DialogClickListener(BaseDialog detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }
}
