package ads;

/**
 * Stand-in for the ad SDK's closable JavaScript engine object (ad services are not rebuilt).
 */
public interface ScriptObject {

    void close();
}
