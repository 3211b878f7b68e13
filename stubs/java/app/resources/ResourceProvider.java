package app.resources;

/**
 * Stand-in for a merged library's pause hook that R8 put into app.config.SessionConfig.
 */
public interface ResourceProvider {
    void pause(Object pausable);
}
