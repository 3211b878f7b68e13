package flags;

/**
 * Stand-in for the merged SDK's flag-fetch callback that app.offerwall.JsRequestParser implements.
 */
public interface FetchCallback {

    Object fetch();
}
