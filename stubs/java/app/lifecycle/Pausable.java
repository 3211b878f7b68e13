package app.lifecycle;

/**
 * Stand-in for a merged library's pausable object (app.config.SessionConfig.pause).
 */
public interface Pausable {
    void onPause();
}
