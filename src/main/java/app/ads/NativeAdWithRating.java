/*
 * Deprecated native-ad base that adds an abstract getStarRating returning a Double.
 */
package app.ads;

@Deprecated
public abstract class NativeAdWithRating extends NativeAdAdapter {
    public interface Listener {
    }

    public abstract Double getStarRating();
}
