/*
 * Compares calendar dates by formatting a timestamp and the current time with the shared
 * yyyy-MM-dd formatter, in the default time zone.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    /**
     * 时间格式
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); 

    /**
     * 从时间戳判断是否是同一天
     */
    public static boolean isSameDay(long timestamp) {
        return dateFormat.format(new Date(timestamp)).equals(dateFormat.format(new Date()));
    }
}
