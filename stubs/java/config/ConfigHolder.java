package config;

/**
 * Stand-in for the merged SDK's config holder that app.offerwall.JsRequestParser creates once.
 */
public final class ConfigHolder {
}
