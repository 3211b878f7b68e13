/*
 * Binds a section title's bottom line and title view, either through the constructor or through
 * bind. bind finds both children by ID under an existing root and throws naming the first ID it
 * cannot find.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norsaren.promote.R;

public final class SectionTitleBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View bottomLine;

    /**
     * Typed as View even though bind passes a TextView, so callers cast before setting text.
     */
    @NonNull
    public final View titleView;

    public SectionTitleBinding(@NonNull ViewGroup rootView, @NonNull View bottomLine,
            @NonNull View titleView) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.titleView = titleView;
    }

    @NonNull
    public static SectionTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.earn_daily_bottom_line;
            View norsaRenBottomLine = androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenBottomLine == null) {
                break missingId;
            }

            id = R.id.earn_daily_tv_title;
            TextView norsaRenTvTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenTvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a wrong root
            // type shows up as a ClassCastException rather than as the missing-ID exception.
            return new SectionTitleBinding((LinearLayout) rootView, norsaRenBottomLine, norsaRenTvTitle);
        }
        // id still holds the ID of the lookup that failed, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
