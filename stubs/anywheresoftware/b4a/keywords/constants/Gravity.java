// Stand-in for the B4A runtime (outside code): Gravity, the android.view.Gravity values.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER, FILL = android.view.Gravity.FILL;
}
