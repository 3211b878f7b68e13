package app.text;

/**
 * Stand-in for Kotlin's Intrinsics.stringPlus, under the name the code imports, used by
 * app.reflect.AppUtils.
 */
public final class TextHelper {

    public static String concat(String text, Object other) {
        return text + other;
    }
}
