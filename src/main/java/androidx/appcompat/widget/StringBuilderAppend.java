package androidx.appcompat.widget;

/** The app's own string helper: appends two texts to a builder. */
public final class StringBuilderAppend {

    /** Appends both texts to the builder and returns the whole text. */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
