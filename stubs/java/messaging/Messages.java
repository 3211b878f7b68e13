package messaging;

/**
 * Stand-in for the merged SDK's flag source read before a fetch.
 */
public final class Messages {
}
