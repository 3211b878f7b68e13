package androidx.activity.result;

/** The app's own string helper that its code calls under this name. */
public final class u5d0_2 {

    /** A string builder that starts with the given text. */
    public static StringBuilder ג(String text) {
        return new StringBuilder(text);
    }
}
