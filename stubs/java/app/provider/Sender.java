package app.provider;

/**
 * Stand-in for the analytics SDK's flag source read before a fetch (app.reflect.AppUtils.fetch).
 */
public final class Sender {
}
