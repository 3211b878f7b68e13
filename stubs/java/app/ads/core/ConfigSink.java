package app.ads.core;

/**
 * Stand-in for the merged SDK's log sink that app.config.SessionConfig creates (SessionConfig.logger).
 */
public final class ConfigSink {
}
