/*
 * Static helpers for hex and MD5 encoding, SIM checks with the operator codes gated on them, and
 * small integer-range builders. The shared INSTANCE also serves as a FetchCallback that reads the
 * current flag source.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.List;

import app.ads.core.ValueHolder;

import app.config.FlagHolder;
import app.config.FlagSource;

import app.measurement.FetchCallback;
import app.measurement.Messages;
import app.measurement.Sender;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public class DeviceInfo implements FetchCallback {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * Uppercase digits used by md5, so md5 output is uppercase while toHexString output is
     * lowercase.
     */
    public static final char[] HEX_DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static String toHexString(byte[] bytes) {
        String hex = "";

        for (int i = 0; i < bytes.length; ++i) {
            // Adding 0x100 forces three hex digits and substring(1) drops the first, giving two
            // per byte: 0x0A becomes 266, "10a", then "0a".
            hex = androidx.activity.result.StringBuilders.of(hex)
                    .append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1)).toString();
        }

        return hex.toLowerCase();
    }

    public static String getNetworkOperator(Context context) {
        if (!isSimReady(context)) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperator();
    }

    public static String getSimOperatorIfMobileDataEnabled(Context context) {
        if (!isSimReady(context)) {
            return null;
        }
        boolean isMobileDataEnabled = false;

        try {
            // Reads the hidden getMobileDataEnabled method by reflection; any failure, including
            // unboxing a null result, leaves the flag false, so the method returns null.
            Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            isMobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        } catch (Throwable ignored) {
        }

        if (!isMobileDataEnabled) {
            return null;
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperator();
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();

        // Only ABSENT and UNKNOWN count as not ready, so states such as PIN_REQUIRED still return
        // true.
        return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static String md5(final String input) {
        String md5 = "";

        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // Uses the default charset; a null input throws inside the try and the method returns
            // the empty string.
            digest.update(input.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder(2 * messageDigest.length);
            for (int i = 0; i < messageDigest.length; i++) {
                // Each byte gives its high nibble then its low nibble: 0xA5 becomes "A5", and a
                // 16-byte digest gives 32 characters.
                hexString.append(HEX_DIGITS[(messageDigest[i] & 0x00F0) >>> 4]);
                hexString.append(HEX_DIGITS[messageDigest[i] & 0x00F]);
            }

            return hexString.toString();
        } catch (Exception e) {
        }

        return md5;
    }

    /**
     * Add a non-empty string provider to the list
     *
     * @param list Holds list of strings
     * @param value A String provider
     */
    public static void addIfNotEmpty(final List list, final ValueHolder value) {
        final String text = (String) value.value();
        if (!TextUtils.isEmpty(text)) {
            list.add(text);
        }
    }

    @Override
    public Object fetch() {
        Sender sender = Messages.SENDER;

        // Asks FlagHolder's supplier for a FlagSource and returns its read result.
        return ((FlagSource) FlagHolder.INSTANCE.supplier.fetch()).read();
    }

    /**
     * A descending progression from {@code $this$downTo} to {@code to} with the step -1.
     */
    public static final IntProgression downTo(int $this$downTo, int to) {
        // downTo(5, 2) yields 5, 4, 3, 2; a start below to gives an empty progression.
        return IntProgression.Companion.fromClosedRange($this$downTo, to, -1);
    }

    /**
     * Two nulls are equal, a null first argument equals nothing else, and otherwise a.equals(b)
     * decides.
     */
    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }

        if (a == null) {
            return false;
        }

        return a.equals(b);
    }

    /**
     * A progression over the same bounds with the given positive step, keeping the
     * direction of the original progression.
     */
    public static final IntProgression step(IntProgression $this$step, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }

        int first = $this$step.getFirst();
        int last = $this$step.getLast();
        // The old step's sign sets the new one: 10 downTo 1 with step 3 gets step -3 and yields
        // 10, 7, 4, 1.
        int newStep = $this$step.getStep() <= 0 ? -step : step;

        return IntProgression.Companion.fromClosedRange(first, last, newStep);
    }

    /**
     * A range from {@code $this$until} up to, but not including, {@code to}.
     * If {@code to} is {@link Integer#MIN_VALUE}, the resulting range is empty.
     */
    public static final IntRange until(int $this$until, int to) {
        // Only Integer.MIN_VALUE reaches this branch; there to - 1 would wrap to
        // Integer.MAX_VALUE. until(0, 3) gives 0..2.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }

        return new IntRange($this$until, to - 1);
    }
}
