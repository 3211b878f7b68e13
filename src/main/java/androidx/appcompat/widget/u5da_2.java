package androidx.appcompat.widget;

/** The app's own string helper that its code calls under this name. */
public final class u5da_2 {

    /** Appends both texts to the builder and returns the whole text. */
    public static String ב(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
