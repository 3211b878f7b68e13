package app.text;

/**
 * Stand-in for Kotlin's Intrinsics.stringPlus (Kotlin's library is not on the class path), used by
 * app.reflect.AppUtils.
 */
public final class TextHelper {

    public static String concat(String text, Object other) {
        return text + other;
    }
}
