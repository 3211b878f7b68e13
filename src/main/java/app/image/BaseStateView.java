/*
 * Builds the placeholder screens a page shows while loading, when empty, or after an error, and
 * holds the target that swaps them in. StateViewFactory inflates one of three layouts chosen by
 * its type, then applies an optional background color, tip text and click listener. setContent
 * passes the resulting view to the ViewReplacer held in pageView. The factory's fields are read
 * only inside createView, so they must be set before calling it.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsaren.promote.R;
import com.brirotix.offer.common.widget.LoadingView;

import app.view.ViewReplacer;
import app.view.ViewSwapTarget;

public class BaseStateView {
    public final ViewSwapTarget pageView;

    /**
     * Wraps the given view in a ViewReplacer; the context and int arguments are not used.
     */
    public BaseStateView(Context context, View view, int i) {
        this.pageView = new ViewReplacer(view);
    }

    /**
     * A null pageView or a null rootView makes this a no-op. The cast requires pageView to be a
     * ViewReplacer: the View constructor and TipsPage always pass one, but the ViewSwapTarget
     * constructor accepts any implementation.
     */
    public final void setContent(View rootView) {
        if (this.pageView != null && rootView != null) {
            ((ViewReplacer) this.pageView).replaceView(rootView);
        }
    }

    public BaseStateView(Context context, ViewSwapTarget viewSwapTarget) {
        this.pageView = viewSwapTarget;
    }

    /**
     * Type 0 gives the loading layout, 1 the empty layout, 2 the error layout, and any other value
     * gives null. A backgroundColor of -1 keeps the layout's own background; since -1 is also
     * opaque white as an ARGB int, white cannot be applied through this field.
     */
    public static class StateViewFactory {
        public final Context context;
        public int backgroundColor;
        public ViewGroup parent;
        public View.OnClickListener retryListener;
        public String tipsText;
        public final int type;

        public StateViewFactory(Context context, int type, int backgroundColor) {
            this.context = context;
            this.type = type;
            this.backgroundColor = backgroundColor;
        }

        /**
         * Every branch calls setters on the root and text views it looks up, so each layout must
         * define those ids or the calls throw on a null view.
         */
        public View createView() {
            int i = this.type;
            if (i == 0) {
                // Passing parent with attachToRoot false lets the inflater build layout params for
                // parent without adding the view to it; parent may be null.
                View loadingView = LayoutInflater.from(this.context).inflate(R.layout.earn_daily_base_view_loading, this.parent, false);
                LinearLayout linearLayout = loadingView.findViewById(R.id.earn_daily_base_view_tips_root);
                LoadingView loadingIcon = loadingView.findViewById(R.id.earn_daily_base_view_tips_iv);
                TextView textView = loadingView.findViewById(R.id.earn_daily_base_view_tips_tv);
                if (this.backgroundColor != -1) {
                    linearLayout.setBackgroundColor(this.backgroundColor);
                }
                linearLayout.getLayoutParams();
                linearLayout.setGravity(Gravity.CENTER);
                // A null or empty tipsText leaves the text set in the layout.
                if (!TextUtils.isEmpty(this.tipsText)) {
                    textView.setText(this.tipsText);
                }
                if (this.retryListener != null) {
                    // The listener goes on the whole inflated view, so a tap anywhere on the
                    // placeholder triggers it.
                    loadingView.setOnClickListener(this.retryListener);
                }
                return loadingView;
            } else if (i == 1) {
                View emptyView = LayoutInflater.from(this.context).inflate(R.layout.earn_daily_base_view_load_empty, this.parent, false);
                LinearLayout emptyTipsRoot = emptyView.findViewById(R.id.earn_daily_base_view_tips_root);
                ImageView imageView = emptyView.findViewById(R.id.earn_daily_base_view_tips_iv);
                TextView emptyTipsText = emptyView.findViewById(R.id.earn_daily_base_view_tips_tv);
                if (this.backgroundColor != -1) {
                    emptyTipsRoot.setBackgroundColor(this.backgroundColor);
                }
                emptyTipsRoot.getLayoutParams();
                emptyTipsRoot.setGravity(Gravity.CENTER);
                if (!TextUtils.isEmpty(this.tipsText)) {
                    emptyTipsText.setText(this.tipsText);
                }
                if (this.retryListener != null) {
                    emptyView.setOnClickListener(this.retryListener);
                }
                return emptyView;
            } else if (i != 2) {
                return null;
            } else {
                View failView = LayoutInflater.from(this.context).inflate(R.layout.earn_daily_base_view_load_error, this.parent, false);
                LinearLayout failTipsRoot = failView.findViewById(R.id.earn_daily_base_view_tips_root);
                ImageView failTipsIcon = failView.findViewById(R.id.earn_daily_base_view_tips_iv);
                TextView failTipsText = failView.findViewById(R.id.earn_daily_base_view_tips_tv);
                if (this.backgroundColor != -1) {
                    failTipsRoot.setBackgroundColor(this.backgroundColor);
                }
                failTipsRoot.setGravity(Gravity.CENTER);
                if (!TextUtils.isEmpty(this.tipsText)) {
                    failTipsText.setText(this.tipsText);
                }
                if (this.retryListener != null) {
                    failView.setOnClickListener(this.retryListener);
                }
                return failView;
            }
        }
    }
}
