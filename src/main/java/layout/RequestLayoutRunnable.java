package layout;

import android.view.View;

/**
 * Asks its view for a new layout pass once posted (kind 1; no other kind is posted).
 */
public final class RequestLayoutRunnable implements Runnable {

    public final View view;
    public final int kind;

    public RequestLayoutRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
