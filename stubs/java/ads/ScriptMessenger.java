package ads;

/**
 * Stand-in for the ad SDK's sender of JavaScript messages (ad services are not rebuilt).
 */
public interface ScriptMessenger {

    void send(String path, MessageType type);
}
