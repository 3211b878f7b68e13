package flags;

/**
 * Stand-in for the merged SDK's flag source read before a fetch (app.offerwall.JsRequestParser.fetch).
 */
public final class Sender {
}
