/*
 * A WhatsAppShare subclass whose two failure hooks use the same install-tips string resource. One
 * hook shows the string as a toast, and the other returns it.
 */
package app.invite2;

import android.content.Context;

import com.norsaren.promote.R;

import app.ad.ToastHelper;
import app.context.AppContext;
import app.share.WhatsAppShare;

public final class WhatsAppShareContent extends WhatsAppShare {
    public WhatsAppShareContent(Context context) {
        super(context);
    }

    @Override
    public final void showFailureToast() {
        // The string is read through AppContext.context, not through the context passed to the
        // constructor.
        ToastHelper.showToast(AppContext.context.getResources().getString(R.string.earn_daily_invitation_share_whatsapp_install_tips));
    }

    @Override
    public final String getFailureMessage() {
        return AppContext.context.getResources().getString(R.string.earn_daily_invitation_share_whatsapp_install_tips);
    }
}
