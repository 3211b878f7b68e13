package flags;

/**
 * Stand-in for the merged SDK's flag source read before a fetch (app.offerwall.JsBridge2.fetch).
 */
public final class Sender {
}
