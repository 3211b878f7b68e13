package config;

/**
 * Stand-in for the merged SDK's config cache that app.offerwall.JsBridge2 creates once.
 */
public final class ConfigCache {
}
