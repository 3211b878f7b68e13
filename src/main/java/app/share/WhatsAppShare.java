/*
 * Targets one fixed package, leaving the failure message to subclasses.
 */
package app.share;

import android.content.Context;

public abstract class WhatsAppShare extends ShareSender {

    public WhatsAppShare(Context context) {
        super(context);
    }

    @Override
    public final String getPackageName() {
        return "com.whatsapp";
    }
}
