package app.adid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the advertising-id service of the device's store services (not available here):
 * gives this installation one random id, kept in its preferences, as the advertising id.
 */
public final class AdIdProvider {

    public static AdIdInfo getAdIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_id_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        AdIdInfo info = new AdIdInfo();
        info.id = id;
        return info;
    }

    public static final class AdIdInfo {
        public String id;
    }
}
