/*
 * Binds a title bar. bind looks up four children of a given root view and throws an exception
 * naming the first one that is absent. When all four are found, it returns a binding that keeps
 * the back icon and the title text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsaren.promote.R;

public final class CommonTitleBinding {
    public final ImageView norsaRenIvBack;
    public final TextView norsaRenTvCommonTitle;

    public CommonTitleBinding(ImageView norsaRenIvBack, TextView norsaRenTvCommonTitle) {
        this.norsaRenIvBack = norsaRenIvBack;
        this.norsaRenTvCommonTitle = norsaRenTvCommonTitle;
    }

    /**
     * The lookups run in a fixed order: back icon, right icon, title, then right text. Each runs
     * only if the one before returned non-null, so bind succeeds only when all four exist.
     */
    public static CommonTitleBinding bind(View rootView) {
        // 所有必需的子视图都必须存在，否则按缺失视图的资源名抛出异常
        int id;
        // id is reassigned before each lookup, so when the chain stops it holds the ID of the
        // first view not found. For example, if the back icon is found but the right icon is null,
        // id is R.id.earn_daily_iv_right and the message names that resource.
        id = R.id.earn_daily_iv_back;
        ImageView norsaRenIvBack = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
        if (norsaRenIvBack != null) {
            id = R.id.earn_daily_iv_right;
            ImageView norsaRenIvRight = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
            if (norsaRenIvRight != null) {
                id = R.id.earn_daily_tv_common_title;
                TextView norsaRenTvCommonTitle = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
                if (norsaRenTvCommonTitle != null) {
                    id = R.id.earn_daily_tv_right;
                    TextView norsaRenTvRight = (TextView) androidx.appcompat.widget.AppHelpers.findChildViewById(rootView, id);
                    if (norsaRenTvRight != null) {
                        // The root is cast to RelativeLayout, so a root of any other type throws
                        // ClassCastException here even when all four children were found.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        return new CommonTitleBinding(norsaRenIvBack, norsaRenTvCommonTitle);
                    }
                }
            }
        }
        // getResourceName expands the numeric ID into its full package:id/entry name, so the
        // exception text says which view is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
