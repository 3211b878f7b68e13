package config;

/**
 * Stand-in for the merged SDK's config cache that app.offerwall.JsRequestParser creates once.
 */
public final class ConfigCache {
}
