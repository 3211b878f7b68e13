/*
 * Fills the invitation page from a UserInfo value. It shows the formatted invite income, the
 * invite count and the user's own invite code. It also builds the share text and image for the
 * fragment. A null value changes nothing.
 */
package app.invite2;

import android.text.TextUtils;

import app.ads.core.TextFormatter;
import app.model4.ShareInfo;
import app.model4.UserInfo;
import app.mvp.MainThreadDispatcher;

public final class UserInfoCallback extends MainThreadDispatcher.VersionedListener<UserInfo> {
    public final InvitationFragment fragment;

    public UserInfoCallback(InvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(UserInfo result) {
        if (result != null) {
            String localCurrency = result.getLocalCurrency();
            // The income is formatted together with the user's local currency.
            this.fragment.binding.textFifth.setText(TextFormatter.format(result.getInviteIncome(), localCurrency));
            this.fragment.binding.textSeventh.setText(String.valueOf(result.getInviteNum()));
            // The code is kept on the fragment as well as shown on screen, and updateInviteCodeTip
            // below runs after it is set.
            this.fragment.myInviteCode = result.getInviteCode();
            this.fragment.binding.textEighth.setText(this.fragment.myInviteCode);
            ShareInfo shareInfo = result.getShare();
            // Without share info, the fragment keeps its earlier share text and image.
            if (shareInfo != null) {
                // Build the share text from the non-empty parts
                StringBuffer buffer = new StringBuffer();
                // Each part is followed by a newline, so title "Join", an empty intro and url "u"
                // give "Join\nu\n".
                if (!TextUtils.isEmpty(shareInfo.getTitle())) {
                    buffer.append(shareInfo.getTitle());
                    buffer.append("\n");
                }
                if (!TextUtils.isEmpty(shareInfo.getIntro())) {
                    buffer.append(shareInfo.getIntro());
                    buffer.append("\n");
                }
                if (!TextUtils.isEmpty(shareInfo.getUrl())) {
                    buffer.append(shareInfo.getUrl());
                    buffer.append("\n");
                }
                // The inviteCode field receives the full share text, not the user's code, which is
                // in myInviteCode.
                this.fragment.inviteCode = buffer.toString();
                this.fragment.inviteImageData = shareInfo.getImg();
            }
            this.fragment.updateInviteCodeTip();
        }
    }
}
