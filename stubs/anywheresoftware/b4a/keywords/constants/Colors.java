// Stand-in for the B4A runtime (outside code): Colors, colour constants and builders as ARGB ints.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Blue = 0xFF0000FF, Yellow = 0xFFFFFF00,
            Gray = 0xFF888888, DarkGray = 0xFF444444, LightGray = 0xFFCCCCCC;

    public static int RGB(int r, int g, int b) {
        return ARGB(255, r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | (b & 255);
    }
}
