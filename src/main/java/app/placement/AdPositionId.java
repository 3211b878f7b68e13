package app.placement;

/**
 * Placement ids passed to the offer wall as its "location".
 */
public final class AdPositionId {

    /**
     * The offer wall opened from the bottom bar's "other" tab.
     */
    public static final int BUBBLE_SCREENSAVER = 1;
}
