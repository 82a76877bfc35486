// Stand-in for B4A's XUI B4XView (outside code): wraps any View and reaches its kind's members; XUI holds the cross-platform helpers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.util.ArrayList;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    View v() { return (View) getObject(); }
    TextView tv() { return (TextView) getObject(); }
    ViewGroup vg() { return (ViewGroup) (getObject() instanceof ScrollView ? ((ScrollView) getObject()).getChildAt(0) : getObject()); }
    static B4XViewWrapper wrap(Object o) { B4XViewWrapper w = new B4XViewWrapper(); w.setObject(o); return w; }

    public int getLeft() { ViewWrapper<View> w = vw(); return w.getLeft(); }
    public int getTop() { return vw().getTop(); }
    public int getWidth() { return vw().getWidth(); }
    public int getHeight() { return vw().getHeight(); }
    public void setLeft(int x) { vw().setLeft(x); }
    public void setTop(int y) { vw().setTop(y); }
    public void setWidth(int w) { vw().setWidth(w); }
    public void setHeight(int h) { vw().setHeight(h); }
    ViewWrapper<View> vw() { ViewWrapper<View> w = new ViewWrapper<>(); w.setObject(v()); return w; }
    /**
     * The duration is ignored and the view is placed at once, unlike B4XView, which animates the
     * move over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { ViewWrapper.setLayout(v(), left, top, width, height); }

    public boolean getVisible() { return v().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { v().setVisibility(b ? View.VISIBLE : View.GONE); }
    /**
     * The duration is ignored and the visibility changes at once, unlike B4XView, which fades the
     * view in or out.
     */
    public void SetVisibleAnimated(int duration, boolean b) { setVisible(b); }
    public boolean getEnabled() { return v().isEnabled(); }
    public void setEnabled(boolean b) { v().setEnabled(b); }
    public Object getTag() { return v().getTag(); }
    public void setTag(Object t) { v().setTag(t); }
    public int getColor() { return ViewWrapper.colorOf(v().getBackground()); }
    public void setColor(int c) { ViewWrapper.setColor(v(), c); }
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int radius) { PanelWrapper.setColorAndBorder(v(), color, borderWidth, borderColor, radius); }
    public void BringToFront() { v().bringToFront(); }
    /**
     * Returns nothing in this stub, unlike B4XView.RequestFocus, which returns whether the view
     * took the focus.
     */
    public void RequestFocus() { v().requestFocus(); }

    public String getText() { return String.valueOf(tv().getText()); }
    public void setText(CharSequence s) { tv().setText(s); }
    public float getTextSize() { return tv().getTextSize() / tv().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float sp) { tv().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp); }
    public int getTextColor() { return tv().getCurrentTextColor(); }
    public void setTextColor(int c) { tv().setTextColor(c); }
    /** vertical: TOP, CENTER, BOTTOM; horizontal: LEFT, CENTER, RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int g = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        g |= horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        tv().setGravity(g);
    }
    public boolean getChecked() { return ((CompoundButton) getObject()).isChecked(); }
    public void setChecked(boolean b) { ((CompoundButton) getObject()).setChecked(b); }

    public B4XViewWrapper getParent() { return wrap(v().getParent()); }
    public B4XViewWrapper GetView(int i) { return wrap(vg().getChildAt(i)); }
    public int getNumberOfViews() { return vg().getChildCount(); }
    public void AddView(View view, int left, int top, int width, int height) { vg().addView(view, BALayout.params(left, top, width, height)); }
    public void RemoveViewFromParent() { if (v().getParent() instanceof ViewGroup) ((ViewGroup) v().getParent()).removeView(v()); }
    public void RemoveAllViews() { vg().removeAllViews(); }
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<Object> all = new ArrayList<>();
        collect(vg(), all);
        return new BA.IterableList() { public int getSize() { return all.size(); } public Object Get(int i) { return all.get(i); } };
    }
    static void collect(ViewGroup g, ArrayList<Object> out) {
        for (int i = 0; i < g.getChildCount(); i++) { View c = g.getChildAt(i); out.add(c); if (c instanceof ViewGroup) collect((ViewGroup) c, out); }
    }
    public void LoadLayout(String layout, BA ba) throws Exception { LayoutBuilder.loadLayout(layout, ba, vg(), getWidth(), getHeight()); }

    public B4XViewWrapper getScrollViewInnerPanel() { return wrap(((ScrollView) getObject()).getChildAt(0)); }
    public int getScrollViewContentHeight() { return ViewWrapper.size(((ScrollView) getObject()).getChildAt(0), false); }
    public void setScrollViewContentHeight(int h) { View p = ((ScrollView) getObject()).getChildAt(0); ViewWrapper.lp(p).height = h; p.requestLayout(); }

    public void SetBitmap(Bitmap b) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(b);
        else v().setBackground(new BitmapDrawable(v().getResources(), b));
    }

    public static class XUI {
        public static final int Color_Black = 0xFF000000, Color_White = 0xFFFFFFFF, Color_Transparent = 0, Color_Red = 0xFFFF0000,
                Color_Green = 0xFF00FF00, Color_Blue = 0xFF0000FF, Color_Gray = 0xFF888888, Color_LightGray = 0xFFCCCCCC,
                Color_DarkGray = 0xFF444444, Color_Yellow = 0xFFFFFF00, Color_Cyan = 0xFF00FFFF, Color_Magenta = 0xFFFF00FF;
        public static final int DialogResponse_Positive = -1, DialogResponse_Cancel = -3, DialogResponse_Negative = -2;

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper(); p.Initialize(ba, eventName); return wrap(p.getObject());
        }
        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Common.MsgboxAsync(message, title, ba);
        }
        public static float getScale() { return BA.applicationContext.getResources().getDisplayMetrics().density; }
        public static boolean getIsB4J() { return false; }
    }

    /**
     * Has no members in this stub, unlike XUI's B4XBitmap, which exposes the bitmap's width and
     * height and methods to resize and crop it.
     */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

}
