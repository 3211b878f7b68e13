/*
 * Runnable posted on textSecond after a balance update, so getLineCount reflects the laid-out
 * text; it picks which balance views show and animates the values into them.
 */
package app.earn.ui;

import android.view.View;

import app.model4.UserBalance;

// Shows the balance on one line or in the alternate layout, depending on how it fits after layout.
public final class DailyTitleRefreshTask implements Runnable {
    public final UserBalance balance;
    public final NorsaRenMainFragment fragment;

    public DailyTitleRefreshTask(NorsaRenMainFragment fragment, UserBalance balance) {
        this.fragment = fragment;
        this.balance = balance;
    }

    @Override
    public final void run() {
        // Example: money text that fits on one line gives a count of 1, so textSecond and
        // textFourth show and layoutFirst hides; wrapping to 2 or more lines swaps to textThird
        // with layoutFirst.
        if (fragment.binding.textSecond.getLineCount() < 2) {
            fragment.binding.textSecond.setVisibility(View.VISIBLE);
            fragment.binding.textFourth.setVisibility(View.VISIBLE);
            fragment.binding.layoutFirst.setVisibility(View.GONE);

            fragment.titleLoader.animateTo(fragment.binding.textFirst,
                    fragment.binding.textSecond, balance);
        } else {
            // INVISIBLE keeps their space in the layout.
            fragment.binding.textSecond.setVisibility(View.INVISIBLE);
            fragment.binding.textFourth.setVisibility(View.INVISIBLE);
            fragment.binding.layoutFirst.setVisibility(View.VISIBLE);
            
            fragment.titleLoader.animateTo(fragment.binding.textFirst,
                    fragment.binding.textThird, balance);
        }
    }
}
