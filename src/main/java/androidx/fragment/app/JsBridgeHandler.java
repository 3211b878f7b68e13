package androidx.fragment.app;

/**
 * The app's own base of the JS bridge's handler objects (app.offerwall.JsBridge); their @JsMethod
 * methods are found by reflection.
 */
public abstract class JsBridgeHandler {
}
