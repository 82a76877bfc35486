// Stand-in for the B4A runtime (outside code): DialogResponse, the button a dialog was answered with.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
