package offerwall;

import android.content.Context;

import app.adid.AdIdProvider;

/**
 * The offer-wall SDK's blocking read of the advertising id; the app's AdIdProvider reads it.
 */
public final class AdIdUtil {

    public static String getAdId(Context context) throws Exception {
        return AdIdProvider.getAdIdInfo(context).id;
    }
}
