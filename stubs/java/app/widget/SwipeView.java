package app.widget;

/**
 * Stand-in for the merged library view named by app.config.SessionConfig.onSwipe.
 */
public final class SwipeView {
}
