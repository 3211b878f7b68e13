/*
 * Looks up a title bar's back button, divider, right-side image and text buttons, right layout and
 * title under a ConstraintLayout root, then binds the divider and right layout. bind checks the
 * IDs in a fixed order and throws on the first one whose lookup returns null, naming it. The
 * constructor can also be called directly with the two views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsaren.promote.R;
import com.brirotix.offer.common.widget.button.AlphaButton;
import com.brirotix.offer.common.widget.button.AlphaImageView;

public final class TitleBarBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout rightLayout;

    /**
     * There is no root argument here; the binding is made of just these two views.
     */
    public TitleBarBinding(@NonNull View divider, @NonNull FrameLayout rightLayout) {
        this.divider = divider;
        this.rightLayout = rightLayout;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.earn_daily_base_title_bar_back;
            AlphaImageView norsaRenBaseTitleBarBack = (AlphaImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenBaseTitleBarBack == null) {
                break missingId;
            }

            id = R.id.earn_daily_base_title_bar_divider;
            View divider = androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.earn_daily_base_title_bar_right_btn_img;
            AlphaImageView norsaRenBaseTitleBarRightBtnImg = (AlphaImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenBaseTitleBarRightBtnImg == null) {
                break missingId;
            }

            id = R.id.earn_daily_base_title_bar_right_btn_txt;
            AlphaButton norsaRenBaseTitleBarRightBtnTxt = (AlphaButton) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenBaseTitleBarRightBtnTxt == null) {
                break missingId;
            }

            id = R.id.earn_daily_base_title_bar_right_layout;
            FrameLayout rightLayout = (FrameLayout) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other type throws ClassCastException at
            // this cast, after the first five IDs were found and before the title is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.earn_daily_base_title_bar_title;
            TextView norsaRenBaseTitleBarTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenBaseTitleBarTitle == null) {
                break missingId;
            }

            return new TitleBarBinding(divider, rightLayout);
        }
        // id holds whichever ID failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
