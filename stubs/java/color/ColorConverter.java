package color;

/**
 * Stand-in for the colour library's XYZ to sRGB conversion used by util.CompatUtils.lightnessToArgb
 * (D65, Y scaled to 100).
 */
public final class ColorConverter {

    public static int xyzToArgb(float x, float y, float z) {
        float xs = x / 100f, ys = y / 100f, zs = z / 100f;
        int r = delinearize(3.2406f * xs - 1.5372f * ys - 0.4986f * zs);
        int g = delinearize(-0.9689f * xs + 1.8758f * ys + 0.0415f * zs);
        int b = delinearize(0.0557f * xs - 0.2040f * ys + 1.0570f * zs);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    private static int delinearize(float linear) {
        float c = linear <= 0.0031308f ? linear * 12.92f : 1.055f * (float) Math.pow(linear, 1 / 2.4) - 0.055f;
        return Math.max(0, Math.min(255, Math.round(c * 255f)));
    }
}
