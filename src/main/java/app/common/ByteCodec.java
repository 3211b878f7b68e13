package app.common;

/**
 * The decoder of the strings the code keeps hidden. It hands its argument back: hidden strings stay
 * hidden.
 */
public final class ByteCodec {

    public static byte[] decode(String value) {
        return value.getBytes();
    }
}
