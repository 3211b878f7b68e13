package app.messaging;

/**
 * Stand-in for the merged SDK's flag-fetch callback that app.config.SessionConfig implements.
 */
public interface FetchCallback {
    Object get();
}
