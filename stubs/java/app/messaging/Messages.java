package app.messaging;

/**
 * Stand-in for the merged SDK's holder of its flag source (app.config.SessionConfig.get).
 */
public final class Messages {
    public static final Sender instance = new Sender();
}
