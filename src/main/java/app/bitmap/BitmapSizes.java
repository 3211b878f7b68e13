/*
 * Estimates bitmap memory in bytes. getBitmapByteSize multiplies width by height by a per-pixel
 * byte count chosen from the config. getAllocationSize asks a live bitmap for its allocation and
 * falls back to height times row bytes.
 */
package app.bitmap;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

/**
 * 计算图像大小
 */
public final class BitmapSizes {
    public static final int ZERO = 0;

    static {
        "0123456789abcdef".toCharArray();
    }

    /**
     * 判断图片大小
     * @param width 宽度
     * @param height 高度
     * @param bitmapConfig 图片配置
     */
    public static int getBitmapByteSize(int width, int height, Bitmap.Config bitmapConfig) {
        int size;
        // A null config is costed like ARGB_8888, at four bytes per pixel.
        if (bitmapConfig == null) bitmapConfig = Bitmap.Config.ARGB_8888;
        switch(bitmapConfig) {
            case ALPHA_8:
                size = 1;
                break;
            case ARGB_4444:
            case RGB_565:
                size = 2;
                break;
            case ARGB_8888:
            default:
                size = 4;
                break;
            case RGBA_F16:
                size = 8;
                break;
        }

        // For a 100 by 50 RGB_565 image this gives 100 * 50 * 2 = 10000. The product is plain int
        // arithmetic, so very large dimensions wrap around.
        return width * height * size;
    }

    /**
     * 判断图片大小
     */
    @TargetApi(19)
    public static int getAllocationSize(Bitmap bitmap) {
        // A recycled bitmap is rejected before any size query, and the message carries its
        // dimensions and config.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // 获取失败时按行字节数计算
        }

        // For example, 50 rows of 400 bytes each give 20000.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }
}
