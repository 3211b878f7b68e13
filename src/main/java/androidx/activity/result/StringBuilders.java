package androidx.activity.result;

/** The app's own string helper: starts a string builder. */
public final class StringBuilders {

    /** A string builder that starts with the given text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
