package app.keys;

/**
 * Names of stored settings that belong to one build (e.g. the chosen server of one APK).
 */
public final class SettingKeys {

    public static String buildKey(String prefix, String suffix) {
        return prefix + suffix;
    }
}
