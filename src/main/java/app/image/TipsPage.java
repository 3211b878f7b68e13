/*
 * Page variant of BaseStateView built from a plain View, with an error-page factory that can also
 * show or hide an email row beneath the tips.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norsaren.promote.R;

import app.view.ViewReplacer;

public final class TipsPage extends BaseStateView {
    public final Context context;

    public static final class EmailTipsPage extends StateViewFactory {
        public String emailText;
        public boolean showEmail;
        public final int pageType;

        public EmailTipsPage(Context context) {
            // Fixing type 2 makes super.createView() inflate the error layout, and -1 keeps that
            // layout's background.
            super(context, 2, -1);
            this.showEmail = false;
            this.emailText = "";
            this.pageType = 2;
        }

        @Override
        public View createView() {
            View rootView = super.createView();
            // pageType is set to 2 in the only constructor. The error layout must contain the
            // email layout and email text ids, or the calls below throw.
            if (this.pageType == 2) {
                View emailLayout = rootView.findViewById(R.id.earn_daily_base_view_tips_email_layout);
                TextView emailTV = rootView.findViewById(R.id.earn_daily_base_view_tips_email);
                // showEmail starts false, so the email row stays hidden unless a caller sets it
                // before createView. An empty emailText keeps the layout's text.
                if (this.showEmail) {
                    emailLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(this.emailText)) {
                        emailTV.setText(this.emailText);
                    }
                } else {
                    emailLayout.setVisibility(View.GONE);
                }
            }
            return rootView;
        }
    }

    public TipsPage(Context context, View view) {
        super(context, new ViewReplacer(view));
        this.context = context;
    }
}
