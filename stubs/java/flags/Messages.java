package flags;

/**
 * Stand-in for the merged SDK's holder of its default flag source.
 */
public final class Messages {

    public static final Sender DEFAULT = new Sender();
}
