package app.config;

import app.measurement.FetchCallback;

/**
 * Stand-in for the measurement SDK's shared flag holder read by app.device.DeviceInfo.fetch: its
 * supplier gives a FlagSource whose flag is unset until given a value.
 */
public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    public final FlagSource source = new FlagSource();
    public final FetchCallback supplier = () -> source;
}
