/*
 * Converts between Date, epoch milliseconds and text, and adds intervals to dates. The overloads
 * without a pattern use yyyy-MM-dd HH:mm:ss. The formatting and parsing methods create a new
 * SimpleDateFormat on each call, using the JVM's default time zone and locale.
 */
package console.mw.sl.service.schema;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeToolkit {
   

    private static final String DATETIMEFORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getDateTimeString(Date date, String dateFormat) {
        // A null date gives null rather than an exception, but an invalid pattern still throws
        // IllegalArgumentException from SimpleDateFormat.
        if (date == null) return null;
        return (new SimpleDateFormat(dateFormat)).format(date);
    }

    public static Long getMilliseconds(Date date) {
        if (date == null) return null;
        return date.getTime();
    }

    public static Date getDateTime(long milliseconds) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        return cal.getTime() ;
    }

    public static String getDateTimeString(Date date) {
        return getDateTimeString(date, DATETIMEFORMAT);
    }

    /**
     * Null text gives null, and text that does not match the pattern throws ParseException.
     */
    public static Date getDateTimeByString(String date, String dateFormat) throws ParseException {
        if (date == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.parse(date);
    }

    public static Date getDateTimeByString(String date) throws ParseException {
        return getDateTimeByString(date, DATETIMEFORMAT);
    }

    /**
     * Returns the absolute gap in whole minutes, truncated, or -1 if either date is null. For
     * example, dates 90 seconds apart give 90000/60000 = 1.
     */
    public static long getMinutes(Date from, Date to) {
        if (from == null || to == null) return -1;
        long fromMilliseconds = DateTimeToolkit.getMilliseconds(from);
        long toMilliseconds = DateTimeToolkit.getMilliseconds(to);
        return (Math.abs(fromMilliseconds-toMilliseconds)/(1000*60));
    }

    /**
     * Changes the passed Date in place and returns that same object, so the caller's original
     * value is replaced.
     */
    public static Date getNextDateTime(Date date, long interval, TimeUnit unit) {
        if (date == null) return null;
        long ms = interval;
        // cases fall through on purpose, each scaling the interval down to the next smaller unit
        switch (unit) {
        // A month counts as 30 days. For example, interval 2 with days gives 2*24*60*60*1000 =
        // 172800000 ms.
        case months:
            ms = ms*30;
        case days:
            ms = ms *24;
        case hours:
            ms = ms *60;
        case minutes:
            ms = ms * 60 * 1000;
            break;
        // Any other TimeUnit leaves interval unscaled, so it is added as raw milliseconds.
        default:
            break;
        }
        long nextMs = date.getTime() + ms;
        date.setTime(nextMs);
        return date;
    }
}
