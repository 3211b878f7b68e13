package app.ads.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text: the currency symbol (or prefix) followed by the amount with {@link #mode} decimals,
 * its thousands grouped by {@link #separator} when one is set. SessionConfig sets both from the
 * user's country.
 */
public final class TextFormatter {

    /**
     * Thousands separator; null groups nothing.
     */
    public static Character separator;

    /**
     * Number of decimals shown.
     */
    public static int mode = 2;

    public static String format(double amount, String currency) {
        String number = BigDecimal.valueOf(amount).setScale(mode, RoundingMode.HALF_UP).toPlainString();
        if (separator != null) {
            int point = number.indexOf('.');
            int end = point < 0 ? number.length() : point;
            int start = number.startsWith("-") ? 1 : 0;
            StringBuilder grouped = new StringBuilder(number);
            for (int i = end - 3; i > start; i -= 3) {
                grouped.insert(i, separator.charValue());
            }
            number = grouped.toString();
        }
        return (currency == null ? "" : currency) + number;
    }

    public static String formatMoney(double amount, String currency) {
        return format(amount, currency);
    }
}
