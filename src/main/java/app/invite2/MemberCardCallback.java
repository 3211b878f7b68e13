/*
 * Fills the invitation page from an AppConfig value. It stores the rules text on the fragment,
 * loads the banner image and shows or hides the tips row. A null config only hides that row and
 * changes nothing else.
 */
package app.invite2;

import android.text.TextUtils;
import android.view.View;

import app.image.ImageLoader;
import app.model4.AppConfig;
import app.mvp.MainThreadDispatcher;

public final class MemberCardCallback extends MainThreadDispatcher.VersionedListener<AppConfig> {
    public final InvitationFragment fragment;

    public MemberCardCallback(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(AppConfig result) {
        if (result == null) {
            // INVISIBLE hides the row but keeps its space in the layout.
            this.fragment.binding.layoutFirst.setVisibility(View.INVISIBLE);
            return;
        }
        // Empty rules leave the fragment's earlier rulesContent as it was.
        if (!TextUtils.isEmpty(result.getInviteRules())) {
            this.fragment.rulesContent = result.getInviteRules();
        }
        if (!TextUtils.isEmpty(result.getInviteBanner())) {
            // The image is loaded through the fragment's viewBridge, and an empty banner URL
            // leaves badgeView untouched.
            ImageLoader.load(result.getInviteBanner(), this.fragment.binding.badgeView, -1, -1, 0, this.fragment.viewBridge);
        }
        if (!TextUtils.isEmpty(result.getInviteTips())) {
            this.fragment.binding.textThird.setText(result.getInviteTips());
            // The income is shown with a leading plus sign, so an income of 500 is displayed as
            // "+500".
            this.fragment.binding.textFourth.setText(androidx.activity.result.StringBuilders.of("+").append(result.getInviteIncome()).toString());
            this.fragment.binding.layoutFirst.setVisibility(View.VISIBLE);
        } else {
            this.fragment.binding.layoutFirst.setVisibility(View.INVISIBLE);
        }
    }
}
