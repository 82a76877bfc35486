// Stand-in for B4A's View wrapper (outside code): the base of the view wrappers; holds a real Android View.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Creates the view of this wrapper; each subclass makes its own kind. */
    protected View newView(Context c) { return new View(c); }

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        setObject((T) newView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(Locale.ROOT), false);
    }

    /** Wires the events of the view to the subs <ev>_<event> of ba's module. */
    public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
        final View v = getObject();
        if (ba.subExists(ev + "_click")) v.setOnClickListener(x -> ba.raiseEvent(v, ev + "_click"));
        if (ba.subExists(ev + "_longclick")) v.setOnLongClickListener(x -> { ba.raiseEvent(v, ev + "_longclick"); return true; });
    }

    static FrameLayout.LayoutParams lp(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof FrameLayout.LayoutParams) return (FrameLayout.LayoutParams) p;
        FrameLayout.LayoutParams n = p == null ? new FrameLayout.LayoutParams(-2, -2) : new FrameLayout.LayoutParams(p);
        if (p instanceof ViewGroup.MarginLayoutParams) { n.leftMargin = ((ViewGroup.MarginLayoutParams) p).leftMargin; n.topMargin = ((ViewGroup.MarginLayoutParams) p).topMargin; }
        n.gravity = Gravity.TOP | Gravity.LEFT;
        if (v.getParent() == null || v.getParent() instanceof FrameLayout) v.setLayoutParams(n);
        return n;
    }

    /** Width (w) or height of a view in pixels: its set size, else its laid-out size, else its parent's / the screen's. */
    static int size(View v, boolean w) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        int s = p == null ? -1 : (w ? p.width : p.height);
        if (s >= 0) return s;
        int real = w ? v.getWidth() : v.getHeight();
        if (real > 0) return real;
        if (v.getParent() instanceof View) {
            int m = 0;
            if (p instanceof ViewGroup.MarginLayoutParams) m = w ? ((ViewGroup.MarginLayoutParams) p).leftMargin : ((ViewGroup.MarginLayoutParams) p).topMargin;
            return Math.max(0, size((View) v.getParent(), w) - m);
        }
        android.util.DisplayMetrics dm = v.getResources().getDisplayMetrics();
        return w ? dm.widthPixels : dm.heightPixels;
    }

    static void setLayout(View v, int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = lp(v);
        p.leftMargin = left; p.topMargin = top; p.width = width; p.height = height;
        v.setLayoutParams(p);
    }

    public int getLeft() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft(); }
    public int getTop() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop(); }
    public int getWidth() { return size(getObject(), true); }
    public int getHeight() { return size(getObject(), false); }
    public void setLeft(int x) { FrameLayout.LayoutParams p = lp(getObject()); p.leftMargin = x; getObject().setLayoutParams(p); }
    public void setTop(int y) { FrameLayout.LayoutParams p = lp(getObject()); p.topMargin = y; getObject().setLayoutParams(p); }
    public void setWidth(int w) { FrameLayout.LayoutParams p = lp(getObject()); p.width = w; getObject().setLayoutParams(p); }
    public void setHeight(int h) { FrameLayout.LayoutParams p = lp(getObject()); p.height = h; getObject().setLayoutParams(p); }
    public void SetLayout(int left, int top, int width, int height) { setLayout(getObject(), left, top, width, height); }
    /**
     * The duration is ignored in this stub, so the view takes its new position and size at once,
     * unlike B4A, which animates the change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { SetLayout(left, top, width, height); }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setEnabled(boolean b) { getObject().setEnabled(b); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }

    public int getColor() { return colorOf(getObject().getBackground()); }
    public void setColor(int c) { setColor(getObject(), c); }
    static int colorOf(Drawable d) {
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }
    static void setColor(View v, int c) {
        Drawable d = v.getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d.mutate()).setColor(c);
        else v.setBackground(new ColorDrawable(c));
    }

    public void RemoveView() { if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject()); }
}
