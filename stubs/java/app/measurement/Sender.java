package app.measurement;

/**
 * Stand-in for the measurement SDK's flag source read before a fetch.
 */
public final class Sender {
}
