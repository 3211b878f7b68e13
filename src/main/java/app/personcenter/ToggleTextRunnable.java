/*
 * Switches the fragment's header between two layouts, depending on how many lines the second label
 * wraps to, and starts listeners3.animateTo with the balance. The constructor fixes the fragment
 * and balance it uses.
 */
package app.personcenter;

import android.view.View;

import app.model4.UserBalance;

public final class ToggleTextRunnable implements Runnable {

    public final PersonCenterFragment profile;
    public final UserBalance result;

    public ToggleTextRunnable(PersonCenterFragment p, UserBalance r) {
        profile = p;
        result = r;
    }

    @Override
    public final void run() {
        PersonCenterFragment profile = this.profile;
        UserBalance result = this.result;
        // Fewer than two lines (getLineCount is also 0 before layout): show the second and fourth
        // labels, hide the tabs and animate into secondLabel. Otherwise hide those labels and show
        // the tabs. In both cases firstLabel is passed first.
        if (profile.binding.secondLabel.getLineCount() < 2) {
            profile.binding.secondLabel.setVisibility(View.VISIBLE);
            profile.binding.fourthLabel.setVisibility(View.VISIBLE);
            profile.binding.tabLayout.setVisibility(View.GONE);
            profile.listeners3.animateTo(profile.binding.firstLabel, profile.binding.secondLabel, result);
        } else {
            // INVISIBLE keeps the labels' space; the tab layout, by contrast, uses GONE in the
            // other branch.
            profile.binding.secondLabel.setVisibility(View.INVISIBLE);
            profile.binding.fourthLabel.setVisibility(View.INVISIBLE);
            profile.binding.tabLayout.setVisibility(View.VISIBLE);
            profile.listeners3.animateTo(profile.binding.firstLabel, profile.binding.thirdLabel, result);
        }
    }
}
