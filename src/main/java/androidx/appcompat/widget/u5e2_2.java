package androidx.appcompat.widget;

/** The app's own string helper that its code calls under this name. */
public final class u5e2_2 {

    /** The text followed by the number. */
    public static String ב(String text, int number) {
        return text + number;
    }
}
