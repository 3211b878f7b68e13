package androidx.appcompat.widget;

/** Holds the time of the last accepted toolbar click, for dropping repeated clicks. */
public final class TimerListener {
    public static long lastClickTime;
}
