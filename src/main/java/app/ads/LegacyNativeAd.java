/*
 * Deprecated native-ad base that adds only an empty Listener interface.
 */
package app.ads;

@Deprecated
public abstract class LegacyNativeAd extends NativeAdAdapter {
    public interface Listener {}
}
