package app.decode;

/**
 * The decoder of the strings the code keeps hidden. It hands its argument back: hidden strings stay
 * hidden.
 */
public final class StringDecoder {

    public static byte[] decode(String value) {
        return value.getBytes();
    }
}
