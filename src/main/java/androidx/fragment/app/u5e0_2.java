package androidx.fragment.app;

/**
 * The app's own base of the JS bridge's handler objects (app.offerwall.JsBridge), which the code
 * names under this obfuscated name; its @JsMethod methods are found by reflection.
 */
public abstract class u5e0_2 {
}
