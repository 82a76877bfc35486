// Stand-in for B4A's BALayout (outside code): the panel layout; places each child at its LayoutParams margins (left/top) with its width/height in pixels.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
    public BALayout(Context c) { super(c); }

    /** Layout params at left/top with the given size in pixels. */
    public static LayoutParams params(int left, int top, int width, int height) {
        LayoutParams p = new LayoutParams(width, height, android.view.Gravity.TOP | android.view.Gravity.LEFT);
        p.leftMargin = left; p.topMargin = top;
        return p;
    }
}
