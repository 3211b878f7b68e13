package messaging;

/**
 * Stand-in for the merged SDK's holder of its flag source.
 */
public final class Sender {

    public static final Messages MESSAGES = new Messages();
}
