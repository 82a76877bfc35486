// Stand-in for B4A's Panel (outside code): wraps a ViewGroup (a BALayout when created here); children sit at left/top/width/height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    @Override protected View newView(Context c) { return new BALayout(c); }

    @Override
    public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
        super.innerInitialize(ba, ev, keepOldObject);
        final ViewGroup g = getObject();
        if (ba.subExists(ev + "_touch")) g.setOnTouchListener((v, e) -> {
            ba.raiseEvent(g, ev + "_touch", e.getAction(), e.getX(), e.getY());
            return true;
        });
    }

    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, BALayout.params(left, top, width, height));
    }
    public ViewWrapper<View> GetView(int index) { ViewWrapper<View> w = new ViewWrapper<>(); w.setObject(getObject().getChildAt(index)); return w; }
    public int getNumberOfViews() { return getObject().getChildCount(); }
    public int getSize() { return getObject().getChildCount(); }
    public Object Get(int index) { return getObject().getChildAt(index); }
    public void RemoveAllViews() { getObject().removeAllViews(); }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject(), getWidth(), getHeight());
    }

    public void SetBackgroundImageNew(android.graphics.Bitmap b) { getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), b)); }
    /**
     * The duration is ignored and the panel shows or hides at once, whereas B4A fades it in or out
     * over that many milliseconds.
     */
    public void SetVisibleAnimated(int duration, boolean visible) { setVisible(visible); }

    /** Background colour with a border and rounded corners. */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        setColorAndBorder(getObject(), color, borderWidth, borderColor, cornerRadius);
    }
    static void setColorAndBorder(View v, int color, int borderWidth, int borderColor, float cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        v.setBackground(d);
    }
}
