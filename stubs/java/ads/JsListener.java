package ads;

/**
 * Stand-in for the ad SDK's JavaScript listener that R8 merged into util.CompatUtils (ad services
 * are not rebuilt).
 */
public interface JsListener {

    void onResult(Object messenger);

    void onDestroy(Object releasable);
}
