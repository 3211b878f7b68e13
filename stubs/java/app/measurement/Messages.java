package app.measurement;

/**
 * Stand-in for the measurement SDK's holder of its flag source (app.device.DeviceInfo.fetch).
 */
public final class Messages {
    public static final Sender SENDER = new Sender();
}
