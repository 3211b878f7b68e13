package flags;

/**
 * Stand-in for the merged SDK's flag-fetch callback that app.offerwall.JsBridge2 implements.
 */
public interface FetchCallback {

    Object fetch();
}
