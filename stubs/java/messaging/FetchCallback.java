package messaging;

/**
 * Stand-in for the merged SDK's flag-fetch callback that util.CompatUtils and
 * customtabs.GifDrawableEncoder implement.
 */
public interface FetchCallback {

    Object get();
}
