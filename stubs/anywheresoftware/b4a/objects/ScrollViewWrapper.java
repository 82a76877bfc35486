// Stand-in for B4A's ScrollView (outside code): a vertical ScrollView holding one inner panel (getPanel) whose height sets the scroll range.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override protected View newView(Context c) { return newScroll(c, 0); }

    static ScrollView newScroll(Context c, int height) {
        ScrollView s = new ScrollView(c);
        s.addView(new BALayout(c), new android.widget.FrameLayout.LayoutParams(-1, height));
        return s;
    }

    /** Initialize(Height): a scroll view without events whose inner panel is that tall. */
    public void Initialize(BA ba, int height) { setObject(newScroll(ba.context, height)); innerInitialize(ba, "", false); }

    @Override
    public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
        super.innerInitialize(ba, ev, keepOldObject);
        final ScrollView s = getObject();
        if (ba.subExists(ev + "_scrollchanged")) s.setOnScrollChangeListener((v, x, y, ox, oy) -> ba.raiseEvent(s, ev + "_scrollchanged", y));
    }

    public PanelWrapper getPanel() { PanelWrapper p = new PanelWrapper(); p.setObject((android.view.ViewGroup) getObject().getChildAt(0)); return p; }
}
