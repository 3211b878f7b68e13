package app.ads.core;

/**
 * Stand-in for the merged library's string provider that app.device.DeviceInfo.addIfNotEmpty reads.
 */
public interface ValueHolder {
    Object value();
}
