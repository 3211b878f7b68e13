package app.server;

/**
 * The server environments ServerConfig.setEnvironment knows: 0 the release host (the default), 1
 * the development host.
 */
public final class ServerEnvironment {

    public static final int defaultType = 0;

    public static Integer hostType;
}
