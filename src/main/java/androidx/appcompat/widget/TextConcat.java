package androidx.appcompat.widget;

/** The app's own string helper: joins a text and a number. */
public final class TextConcat {

    /** The text followed by the number. */
    public static String textAndNumber(String text, int number) {
        return text + number;
    }
}
