/*
 * Click handler that only dismisses the GainResultDialog it was built with; the result dialog puts
 * it on its close icon.
 */
package app.gain;

import android.view.View;

public final class DismissListener
  implements View.OnClickListener {

    public final GainResultDialog dialog;

    public DismissListener(GainResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
