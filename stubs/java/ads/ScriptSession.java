package ads;

/**
 * Stand-in for the ad SDK's JavaScript session (ad services are not rebuilt).
 */
public interface ScriptSession {
}
