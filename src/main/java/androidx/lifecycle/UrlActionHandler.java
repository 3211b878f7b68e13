package androidx.lifecycle;

import android.text.TextUtils;

import com.brirotix.offer.main.ui.NorsaRenWebViewActivity;

import app.model4.ActionInfo;

/**
 * The app's action handler, ahead of the in-app screens of NavigationHelper.handleEvent.
 */
public final class UrlActionHandler {

    /**
     * An action that carries a page address opens it in the in-app web page, with its title, data,
     * extra info and the task parameters set by WebViewLauncher; it is then handled. Any other
     * action is left to the caller.
     */
    public static boolean handle(ActionInfo action) {
        if (action == null || TextUtils.isEmpty(action.getUrl())) {
            return false;
        }
        NorsaRenWebViewActivity.startPage(action.getUrl(), action.getTitle(), action.getActData(),
                action.getExt(), action.extraInfo);
        return true;
    }
}
