package text;

/**
 * Stand-in for the merged library's hex-digit table used by customtabs.GifDrawableEncoder.byteToHex.
 */
public final class LocaleMatcher {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}
