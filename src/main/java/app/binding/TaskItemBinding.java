/*
 * Binds an item's arrow icon, button text, description, title and content layout, with one
 * constructor for a RelativeLayout-rooted variant and one for a FrameLayout-rooted variant. bind
 * serves the first: it casts the root, looks up the children by ID in a fixed order, and either
 * builds the binding or throws naming the first ID not found. Fields use general View and
 * ViewGroup types so both constructors can fill them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsaren.promote.R;

public final class TaskItemBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Holds a TextView when built by the RelativeLayout constructor and an ImageView when built by
     * the FrameLayout one.
     */
    @NonNull
    public final View descView;

    @NonNull
    public final ViewGroup contentLayout;

    @NonNull
    public final View titleView;

    @NonNull
    public final TextView buttonText;

    /**
     * rootView and contentLayout are separate parameters, but bind passes the same RelativeLayout
     * for both, so through that path they refer to one view.
     */
    public TaskItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
            @NonNull ImageView arrowIcon, @NonNull TextView buttonText,
            @NonNull TextView descView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
        this.buttonText = buttonText;
        this.descView = descView;
        this.titleView = titleView;
    }

    /**
     * In this variant titleView is a ConstraintLayout, so code that treats it as text must check
     * its type first.
     */
    public TaskItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull ImageView descView, @NonNull FrameLayout contentLayout,
            @NonNull ConstraintLayout titleView, @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.descView = descView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.buttonText = buttonText;
    }

    @NonNull
    public static TaskItemBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException without reaching the ID checks.
        RelativeLayout norsaRenTaskContentLayout = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.earn_daily_iv_right_arrow;
            ImageView norsaRenIvRightArrow = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenIvRightArrow == null) {
                break missingId;
            }

            id = R.id.earn_daily_tv_button;
            TextView norsaRenTvButton = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenTvButton == null) {
                break missingId;
            }

            id = R.id.earn_daily_tv_desc;
            TextView norsaRenTvDesc = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenTvDesc == null) {
                break missingId;
            }

            // bind passes this right-description view as descView, not the view found under the
            // plain description ID.
            id = R.id.earn_daily_tv_right_desc;
            TextView norsaRenTvRightDesc = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenTvRightDesc == null) {
                break missingId;
            }

            id = R.id.earn_daily_tv_title;
            TextView norsaRenTvTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenTvTitle == null) {
                break missingId;
            }

            // Arguments follow the first constructor's order: root, content, arrow, button text,
            // description, title.
            return new TaskItemBinding(norsaRenTaskContentLayout, norsaRenTaskContentLayout,
                    norsaRenIvRightArrow, norsaRenTvButton, norsaRenTvRightDesc, norsaRenTvTitle);
        }
        // Reached only through a break, with id holding the ID of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
