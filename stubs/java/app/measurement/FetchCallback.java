package app.measurement;

/**
 * Stand-in for the measurement SDK's flag-fetch callback that app.device.DeviceInfo implements.
 */
public interface FetchCallback {
    Object fetch();
}
