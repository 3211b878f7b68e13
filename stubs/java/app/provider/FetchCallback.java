package app.provider;

/**
 * Stand-in for the analytics SDK's flag-fetch callback that R8 merged into app.reflect.AppUtils.
 */
public interface FetchCallback {

    Object fetch();
}
