package app.config;

/**
 * Stand-in for the measurement SDK's flag source (app.config.FlagHolder).
 */
public final class FlagSource {
    public volatile Object value;

    public Object read() {
        return value;
    }
}
