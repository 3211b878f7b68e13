/*
 * One listener class serves two kinds of target: it holds an untyped target and switches on an
 * integer kind to choose how to cast and use it. FirstOpenRunnable creates the kind-0 form for the
 * main activity.
 */
package app.listener;

import android.view.View;

import com.brirotix.offer.main.ui.NorsaRenMainActivity;

import app.norsaren.TaskRecommendDialog;
import app.events.EventBus;

/**
 * Listener
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int kind;

    public final Object detail;

    @Override
    public final void onClick(View v) {
        // Kind 0 needs NorsaRenMainActivity: it hides the tip and requests tab 10002. Any other
        // kind needs a TaskRecommendDialog.
        switch (kind) {
            case 0:
                ((NorsaRenMainActivity) detail).binding.content.rightLayout.setVisibility(View.GONE);
                EventBus.post("MainActivity_TARGET_SHOW_TAB", 10002);
                break;
            default:
                ((TaskRecommendDialog) detail).dismiss();
                break;
        }
    }

    /**
     * The target's class must match the kind; a mismatch shows up only as a ClassCastException
     * when the view is clicked.
     */
    public ViewClickListener(Object detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }
}
