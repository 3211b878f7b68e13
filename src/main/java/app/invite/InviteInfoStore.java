/*
 * Wraps the app_invite_info preferences file in a lazily created shared instance built from the
 * application context. It stores the last invitation income under a single float key.
 */
package app.invite;

import android.annotation.SuppressLint;
import android.content.Context;

import app.context.AppContext;
import app.dialog.style.SharedPrefs;

public final class InviteInfoStore extends SharedPrefs {

    @SuppressLint("StaticFieldLeak")
    public static volatile InviteInfoStore instance;

    public static synchronized InviteInfoStore getInstance() {
        if (instance == null) {
            final InviteInfoStore v = new InviteInfoStore(AppContext.context);
            if (instance == null) {
                instance = v;
            }
        }
        return instance;
    }

    public InviteInfoStore(Context context) {
        super(context, "app_invite_info");
    }

    public static void saveInvitationIncome(float num) {
        // commit writes synchronously, so the caller waits until the preference store has
        // finished.
        InviteInfoStore.getInstance().getPrefs().edit().putFloat("LAST_INVITATION_INCOME_MONEY", num).commit();
    }
}
