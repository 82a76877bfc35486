// Stand-in for the DateUtils library (outside code): date helpers built on DateTime's time zone and formats.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class dateutils {
    public static String _process_globals() throws Exception { return ""; }

    /** Ticks of the given local date and time (in DateTime's time zone). */
    public static long _setdateandtime(BA ba, int year, int month, int day, int hour, int minute, int second) {
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis() - (long) (Common.DateTime.getTimeZoneOffset() * 3600000L);
    }

    /** The ticks as DateTime.Date and DateTime.Time, separated by a space. */
    public static String _tickstostring(BA ba, long ticks) {
        return Common.DateTime.Date(ticks) + " " + Common.DateTime.Time(ticks);
    }
}
