// Stand-in for the B4A runtime (outside code): DateTime, dates and times as ticks (milliseconds since 1970) in the process's time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTime {
    public static final long TicksPerSecond = 1000L, TicksPerMinute = 60 * TicksPerSecond, TicksPerHour = 60 * TicksPerMinute,
            TicksPerDay = 24 * TicksPerHour;
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";
    private static TimeZone timeZone = TimeZone.getDefault();

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String f) {
        dateFormat = f;
    }

    public static String getDateFormat() {
        return dateFormat;
    }

    public static void setTimeFormat(String f) {
        timeFormat = f;
    }

    public static String getTimeFormat() {
        return timeFormat;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(timeZone);
        return f;
    }

    public static String Date(long ticks) {
        return format(dateFormat).format(ticks);
    }

    public static String Time(long ticks) {
        return format(timeFormat).format(ticks);
    }

    public static long DateParse(String date) throws ParseException {
        return format(dateFormat).parse(date).getTime();
    }

    public static long DateTimeParse(String date, String time) throws ParseException {
        return format(dateFormat + " " + timeFormat).parse(date + " " + time).getTime();
    }

    /** Offsets in hours from UTC; a set zone has no daylight saving. */
    public static void SetTimeZone(double offsetHours) {
        timeZone = new java.util.SimpleTimeZone((int) Math.round(offsetHours * TicksPerHour), "custom");
    }

    public static double getTimeZoneOffset() {
        return GetTimeZoneOffsetAt(getNow());
    }

    public static double GetTimeZoneOffsetAt(long ticks) {
        return timeZone.getOffset(ticks) / (double) TicksPerHour;
    }

    private static int field(long ticks, int field) {
        Calendar c = Calendar.getInstance(timeZone);
        c.setTimeInMillis(ticks);
        return c.get(field);
    }

    public static int GetYear(long ticks) {
        return field(ticks, Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return field(ticks, Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return field(ticks, Calendar.DAY_OF_MONTH);
    }

    /** 1 = Sunday ... 7 = Saturday. */
    public static int GetDayOfWeek(long ticks) {
        return field(ticks, Calendar.DAY_OF_WEEK);
    }

    public static int GetDayOfYear(long ticks) {
        return field(ticks, Calendar.DAY_OF_YEAR);
    }

    public static int GetHour(long ticks) {
        return field(ticks, Calendar.HOUR_OF_DAY);
    }

    public static int GetMinute(long ticks) {
        return field(ticks, Calendar.MINUTE);
    }

    public static int GetSecond(long ticks) {
        return field(ticks, Calendar.SECOND);
    }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = Calendar.getInstance(timeZone);
        c.setTimeInMillis(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
