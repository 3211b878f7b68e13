/*
 * Click handler that opens a RulesDialog for the fragment's sourceTag.
 */
package app.gain;

import android.text.TextUtils;
import android.view.View;

public final class ShowInfoDialogListener implements View.OnClickListener{
    public final GainFragment page;
    public ShowInfoDialogListener(GainFragment page){
        this.page = page;
    }
    @Override
    public void onClick(View v) {
        // Does nothing until the fragment is attached and WithdrawAmountCallback has supplied a
        // non-empty sourceTag.
        if (page.getActivity() == null || TextUtils.isEmpty(page.sourceTag)) {
            return;
        }

        // A visible rules dialog blocks a second one; a dismissed one is replaced.
        if (page.rulesDialog != null && page.rulesDialog.isShowing()) {
            return;
        }
        page.rulesDialog = new RulesDialog(page.getActivity(), page.sourceTag);
        page.rulesDialog.show();
    }
}
