/*
 * Holds unrelated static helpers and small interface implementations behind three shared
 * instances. The largest group writes Parcel fields as a header int that carries the field id in
 * its low 16 bits and a size in its high 16 bits. Fixed-size values put their size there directly.
 * Variable values call beginHeader and finishHeader as a pair around the body to back-fill a
 * length int. A null variable value writes nothing at all. Other helpers compute card shadow
 * padding through CardDelegate and CardBackground, convert CIE lightness and sRGB components, open
 * a store page, and find Toolbar titles.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.security.Provider;
import java.util.List;

import javax.crypto.KeyAgreement;

import app.ads.core.ThreadPerTaskExecutor;
import ads.JsListener;
import ads.MessageType;
import ads.ScriptMessenger;
import app.function.ValueSupplier;
import cleanup.Releasable;
import color.ColorConverter;
import crypto.CryptoFactory;
import app.events.HtmlUtils;
import messaging.FetchCallback;
import messaging.Messages;
import messaging.Sender;
import remote.RemoteRegistry;

public final class CompatUtils implements CryptoFactory, ResourceTranscoder, JsListener, ValueSupplier, FetchCallback {

    public static final float[][] RGB_TO_LMS = new float[][] { { 0.401288f, 0.650173f, -0.051461f }, { -0.250268f, 1.204414f, 0.045854f }, { -0.002079f, 0.048952f, 0.953127f } };
    public static final float[][] LMS_TO_RGB = new float[][] { { 1.8620678f, -1.0112547f, 0.14918678f }, { 0.38752654f, 0.62144744f, -0.00897398f }, { -0.0158415f, -0.03412294f, 1.0499644f } };
    /**
     * D65 reference white scaled so that Y is 100; lightnessToArgb multiplies its X, Y and Z
     * ratios by these values.
     */
    public static final float[] D65_WHITE_POINT = new float[] { 95.047f, 100.0f, 108.883f };
    /**
     * Row-major sRGB-to-XYZ matrix; its middle row holds the standard luminance weights 0.2126,
     * 0.7152 and 0.0722.
     */
    public static final float[][] SRGB_TO_XYZ = new float[][] { { 0.41233894f, 0.35762063f, 0.18051042f }, { 0.2126f, 0.7152f, 0.0722f }, { 0.01932141f, 0.11916382f, 0.9503448f } };
    public static final CompatUtils INSTANCE_A = new CompatUtils();
    public static final CompatUtils INSTANCE_B = new CompatUtils();
    public static final ThreadPerTaskExecutor pool = new ThreadPerTaskExecutor(3);
    public static final CompatUtils INSTANCE_C = new CompatUtils();

    /**
     * Scans only direct children, not nested views, and returns the first TextView whose text
     * equals the given sequence, or null if none does. TextUtils.equals treats two nulls as equal.
     */
    public static TextView findTextViewByText(Toolbar toolbar, CharSequence charSequence) {
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            TextView textView;
            View view = toolbar.getChildAt(i);
            if (!(view instanceof TextView) || !TextUtils.equals((textView = (TextView) view).getText(), charSequence)) continue;
            return textView;
        }
        return null;
    }

    /**
     * Both passes run on every input, so the decoded text is the input again, char for char,
     * before fromHtml parses it as HTML. Null or empty input ends as an empty string.
     */
    public static Spanned toSpannedText(String string) {
        String decoded = "";
        String escaped;
        if (string == null) {
            escaped = "";
        } else {
            // escape every char as \\uXXXX
            StringBuilder stringBuilder = new StringBuilder();
            for (int n = 0; n < string.length(); n++) {
                char c = string.charAt(n);
                // Chars below 0x100 get a 00 prefix, but the hex digits are not padded, so a
                // newline becomes backslash u 00a. The split-based decoder does not depend on the
                // width.
                if (c < '\u0100') {
                    stringBuilder.append("\\u00");
                } else {
                    stringBuilder.append("\\u");
                }
                stringBuilder.append(Integer.toHexString(c));
            }
            escaped = stringBuilder.toString();
        }
        if (escaped != null) {
            // decode the escapes back into chars
            StringBuilder stringBuilder = new StringBuilder();
            String[] parts = escaped.split("\\\\u");
            // The split yields an empty first part before the first escape, so index 0 is skipped.
            // For example, "ab" escapes to backslash u 0061 backslash u 0062 and splits to "",
            // "0061" and "0062".
            for (int n = 1; n < parts.length; n++) {
                stringBuilder.append((char) Integer.parseInt(parts[n], 16));
            }
            decoded = stringBuilder.toString();
        }
        return HtmlUtils.fromHtml(decoded);
    }

    public static void writeBoolean(Parcel parcel, int n, boolean bl) {
        // Fixed-size header: 0x40000 puts size 4 in the high half, so field 3 becomes 0x40003,
        // followed by the 4-byte value. The field id must fit in 16 bits.
        parcel.writeInt(n | 0x40000);
        parcel.writeInt(bl ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int n, Bundle bundle) {
        // A null bundle is skipped entirely, header included, so a reader sees the field as
        // absent.
        if (bundle == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcel.writeBundle(bundle);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int n, byte[] byArray) {
        if (byArray == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcel.writeByteArray(byArray);
        finishHeader(parcel, start);
    }

    public static void writeFloat(Parcel parcel, int n, float f) {
        parcel.writeInt(n | 0x40000);
        parcel.writeFloat(f);
    }

    public static void writeBinder(Parcel parcel, int n, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcel.writeStrongBinder(iBinder);
        finishHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int n, int value) {
        parcel.writeInt(n | 0x40000);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int n, int[] nArray) {
        if (nArray == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcel.writeIntArray(nArray);
        finishHeader(parcel, start);
    }

    public static void writeLong(Parcel parcel, int n, long l) {
        // 0x80000 records an 8-byte body for the long.
        parcel.writeInt(n | 0x80000);
        parcel.writeLong(l);
    }

    public static void writeParcelable(Parcel parcel, int n, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int n, String string) {
        if (string == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcel.writeString(string);
        finishHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int n, String[] stringArray) {
        if (stringArray == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcel.writeStringArray(stringArray);
        finishHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int n, List list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        parcel.writeStringList(list);
        finishHeader(parcel, start);
    }

    public static void writeParcelableArray(Parcel parcel, int n, Parcelable[] parcelableArray, int flags) {
        if (parcelableArray == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        int count = parcelableArray.length;
        // The count is written first, then each element; a null element is a single 0 int in place
        // of the size prefix.
        parcel.writeInt(count);
        for (int i = 0; i < count; ++i) {
            Parcelable parcelable = parcelableArray[i];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableItem(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, start);
    }

    public static void writeParcelableList(Parcel parcel, int n, List list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(parcel, n);
        int count = list.size();
        parcel.writeInt(count);
        for (int i = 0; i < count; ++i) {
            // Elements must be Parcelable or the cast throws, and this path always passes flags 0
            // to writeToParcel.
            Parcelable parcelable = (Parcelable) list.get(i);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableItem(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, start);
    }

    // Writes the field header with a length placeholder and returns the position after it.
    public static int beginHeader(Parcel parcel, int n) {
        // 0xffff in the high half marks that an explicit length int follows, in place of an inline
        // size.
        parcel.writeInt(n | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the length placeholder written by beginHeader.
    public static void finishHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // start - 4 is the placeholder's position. For a body that ran from 8 to 28, this writes
        // 20 there and then restores position 28 so writing continues after the body.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    // Writes a parcelable prefixed with its size in bytes.
    public static void writeParcelableItem(Parcel parcel, Parcelable parcelable, int n) {
        int sizePosition = parcel.dataPosition();
        // The 1 reserves the slot that the measured body length overwrites below.
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, n);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    @Override
    public Object get() {
        Messages messages = Sender.MESSAGES;
        return RemoteRegistry.INSTANCE.get().getCache();
    }

    public CardBackground getCardDrawable(CardDelegate cardDelegate) {
                // Every card method goes through this cast, so the delegate's background must be a
                // CardBackground or a ClassCastException follows.
                return (CardBackground) cardDelegate.getCardBackground();
    }

    @Override
    public void onResult(Object object) {
        ((ScriptMessenger) object).send("/result", MessageType.RESULT);
    }

    @Override
    public Object createKeyAgreement(String string, Provider provider) {
        try {
            if (provider == null) {
                return KeyAgreement.getInstance(string);
            }
            return KeyAgreement.getInstance(string, provider);
        }
        catch (Throwable throwable) {
            // The throw is never reached, since sneakyRethrow always throws; it tells the compiler
            // the method ends here.
            throw CompatUtils.sneakyRethrow(throwable);
        }
    }

    public float getRadius(CardDelegate cardDelegate) {
        return getCardDrawable(cardDelegate).radius;
    }

    public float getShadowSize(CardDelegate cardDelegate) {
        return getCardDrawable(cardDelegate).shadowSize;
    }

    @Override
    public void onDestroy(Object object) {
        ((Releasable) object).dispose();
    }

    public void setRadius(CardDelegate cardDelegate, float f) {
        CardBackground cardBackground = getCardDrawable(cardDelegate);
        CardDelegate delegate = cardDelegate;
        boolean bl2 = delegate.getUseCompatPadding();
        boolean bl = delegate.getPreventCornerOverlap();
        // The background is rebuilt and invalidated only when the radius or either flag changed.
        // Padding is recomputed every time, after the update, so it reads the new radius.
        if (f != cardBackground.radius || cardBackground.compatPadding != bl2 || cardBackground.preventCornerOverlap != bl) {
            cardBackground.radius = f;
            cardBackground.compatPadding = bl2;
            cardBackground.preventCornerOverlap = bl;
            cardBackground.updateInternal(null);
            cardBackground.invalidateSelf();
        }
        updatePadding(cardDelegate);
    }

    public void updatePadding(CardDelegate cardDelegate) {
        CardDelegate delegate = cardDelegate;
        // Without compat padding the shadow takes no extra space, so all four sides are 0.
        if (!delegate.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float radius = getRadius(cardDelegate);
        float shadowSize = getShadowSize(cardDelegate);
        // Rounding up keeps the shadow inside the padding: a computed 2.3 becomes 3. The
        // horizontal value serves left and right, and the vertical value serves top and bottom.
        int horizontalPadding = (int) Math.ceil(CardMath.calculateHorizontalPadding(radius, shadowSize, delegate.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(CardMath.calculateVerticalPadding(radius, shadowSize, delegate.getPreventCornerOverlap()));
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public static void openMarketPage(Context context, String string) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The market URI is tied to the store package first. If nothing resolves it, the web
            // URL is tried with any handler, and if neither resolves, the method logs and returns.
            intent.setData(Uri.parse("market://details?id=" + string));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + string));
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    Log.e("MarketUtil", "no app store");
                    return;
                }
            }
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException | NullPointerException exception) {
            Log.e("MarketUtil", "GoogleMarket Intent not found");
        }
    }

    public static int lightnessToArgb(float f) {
        // Input is CIE L* on 0 to 100. Below 1 gives opaque black (0xFF000000), and above 99 gives
        // opaque white (0xFFFFFFFF, which is -1).
        if (f < 1.0f) {
            return -16777216;
        }
        if (f > 99.0f) {
            return -1;
        }
        // Inverts L* = 116 fy - 16. For L* 50, fy is 66/116 = 0.569 and its cube is 0.184, so Y is
        // 18.4 on the white point's scale.
        float fy = (f + 16.0f) / 116.0f;
        // At or below L* 8 the curve is linear, so L divided by 903.2963 (the CIE kappa) is used
        // in place of the cube.
        float yRatio = f > 8.0f ? fy * fy * fy : f / 903.2963f;
        float fyCubed = fy * fy * fy;
        boolean exceedsEpsilon = fyCubed > 0.008856452f;
        // X and Z use the same fy as Y, so all three ratios match and the result is a neutral gray
        // of the requested lightness.
        float xRatio = exceedsEpsilon ? fyCubed : (fy * 116.0f - 16.0f) / 903.2963f;
        float zRatio = !exceedsEpsilon ? (fy * 116.0f - 16.0f) / 903.2963f : fyCubed;
        float[] whitePoint = D65_WHITE_POINT;
        return ColorConverter.xyzToArgb(xRatio * whitePoint[0], yRatio * whitePoint[1], zRatio * whitePoint[2]);
    }

    public static float toLinearLuminance(int component) {
        // Inverse sRGB transfer on a 0 to 255 component, scaled to 0 to 100. For example, 255
        // gives 100, and 10 falls in the linear segment, giving 10/255/12.92 ≈ 0.30.
        float f = component / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }

    public static float getLightnessThreshold() {
        // Relative luminance at L* 50: (66/116) cubed times 100 ≈ 18.42.
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    public static boolean isLeadByte(byte by) {
        // Signed bytes above -65 are 0x00 to 0x7F and 0xC0 to 0xFF, which is every byte except the
        // UTF-8 continuation bytes 0x80 to 0xBF.
        return by > -65;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // Erasure makes the cast unchecked, so any Throwable, checked or not, is thrown without
        // being declared or wrapped. The RuntimeException return type only lets callers write
        // throw.
        throw (T) throwable;
    }
}
