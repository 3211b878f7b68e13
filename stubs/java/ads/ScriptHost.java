package ads;

/**
 * Stand-in for the ad SDK's JavaScript host handed to customtabs.GifDrawableEncoder's constructor
 * (ad services are not rebuilt).
 */
public class ScriptHost {
}
