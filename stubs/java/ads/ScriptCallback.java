package ads;

/**
 * Stand-in for the ad SDK's JavaScript-session callback that R8 merged into
 * customtabs.GifDrawableEncoder (ad services are not rebuilt).
 */
public interface ScriptCallback {

    void endSession(Object session);
}
