// Stand-in for the B4A runtime (outside code): Regex, regular expressions over java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Splits text around the pattern's matches (trailing empty strings are dropped). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    public static String Replace(String pattern, String text, String template) {
        return Pattern.compile(pattern).matcher(text).replaceAll(template);
    }
}
