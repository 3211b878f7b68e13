package app.provider;

/**
 * Stand-in for the analytics SDK's holder of its default flag source.
 */
public final class Messages {

    public static final Sender defaultSender = new Sender();
}
