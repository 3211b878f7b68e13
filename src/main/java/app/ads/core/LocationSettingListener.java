/*
 * Applies a changed setting given as a map with key and value entries; only the
 * auto_collect_location key updates the settings holder.
 */
package app.ads.core;

import java.util.Map;

public final class LocationSettingListener implements SettingHandler {
   public final LocationSettings settingsHolder;

   public LocationSettingListener(LocationSettings settingsHolder) {
      this.settingsHolder = settingsHolder;
   }

   @Override
   public final void onSettingChanged(Map<String, String> settings) {
      String key = settings.get("key");
      String value = settings.get("value");
      if ("auto_collect_location".equals(key)) {
         // parseBoolean yields false for null or for anything other than "true" in any letter
         // case.
         this.settingsHolder.setAutoCollectLocation(Boolean.parseBoolean(value));
      }

   }
}
