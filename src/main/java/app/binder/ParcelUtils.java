package app.binder;

/**
 * Parcel flags shared by the binder proxies; 0 writes a parcelable with no special handling.
 */
public final class ParcelUtils {

    public static int flag = 0;
}
