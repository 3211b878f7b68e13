package ads;

/**
 * Stand-in for the ad SDK's kinds of JavaScript message (ad services are not rebuilt).
 */
public enum MessageType {
    RESULT
}
