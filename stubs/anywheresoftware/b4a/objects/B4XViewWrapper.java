// Stand-in for B4A's XUI B4XView (outside code): wraps any View and reaches its kind's members; XUI holds the cross-platform helpers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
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
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) { ViewWrapper.setLayout(v(), left, top, width, height); }

    public boolean getVisible() { return v().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { v().setVisibility(b ? View.VISIBLE : View.GONE); }
    public void SetVisibleAnimated(int duration, boolean b) { setVisible(b); }
    public boolean getEnabled() { return v().isEnabled(); }
    public void setEnabled(boolean b) { v().setEnabled(b); }
    public Object getTag() { return v().getTag(); }
    public void setTag(Object t) { v().setTag(t); }
    public int getColor() { return ViewWrapper.colorOf(v().getBackground()); }
    public void setColor(int c) { ViewWrapper.setColor(v(), c); }
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int radius) { PanelWrapper.setColorAndBorder(v(), color, borderWidth, borderColor, radius); }
    public float getAlpha() { return v().getAlpha(); }
    public void setAlpha(float a) { v().setAlpha(a); }
    public float getRotation() { return v().getRotation(); }
    public void setRotation(float r) { v().setRotation(r); }
    public void SetRotationAnimated(int duration, float degrees) { v().setRotation(degrees); }
    public void setElevation(float e) { v().setElevation(e); }
    public void BringToFront() { v().bringToFront(); }
    public void RequestFocus() { v().requestFocus(); }

    public String getText() { return String.valueOf(tv().getText()); }
    public void setText(CharSequence s) { tv().setText(s); }
    public float getTextSize() { return tv().getTextSize() / tv().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float sp) { tv().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp); }
    public int getTextColor() { return tv().getCurrentTextColor(); }
    public void setTextColor(int c) { tv().setTextColor(c); }
    public B4XFont getFont() { return B4XFont.of(tv().getTypeface(), getTextSize()); }
    public void setFont(B4XFont f) { tv().setTypeface(f.getObject()); tv().setTextSize(TypedValue.COMPLEX_UNIT_SP, f.size); }
    /** vertical: TOP, CENTER, BOTTOM; horizontal: LEFT, CENTER, RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int g = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        g |= horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        tv().setGravity(g);
    }
    public boolean getChecked() { return ((CompoundButton) getObject()).isChecked(); }
    public void setChecked(boolean b) { ((CompoundButton) getObject()).setChecked(b); }
    public String getEditTextHint() { return String.valueOf(((EditText) getObject()).getHint()); }
    public void setEditTextHint(String h) { ((EditText) getObject()).setHint(h); }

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
    public int getScrollViewOffsetY() { return v().getScrollY(); }
    public void setScrollViewOffsetY(int y) { v().scrollTo(0, y); }

    public void SetBitmap(Bitmap b) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(b);
        else v().setBackground(new BitmapDrawable(v().getResources(), b));
    }
    public B4XBitmapWrapper Snapshot() {
        View v = v();
        Bitmap b = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        if (v.getWidth() == 0) { v.measure(View.MeasureSpec.makeMeasureSpec(b.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(b.getHeight(), View.MeasureSpec.EXACTLY)); v.layout(0, 0, b.getWidth(), b.getHeight()); }
        v.draw(new Canvas(b));
        B4XBitmapWrapper w = new B4XBitmapWrapper(); w.setObject(b); return w;
    }

    public static class XUI {
        public static final int Color_Black = 0xFF000000, Color_White = 0xFFFFFFFF, Color_Transparent = 0, Color_Red = 0xFFFF0000,
                Color_Green = 0xFF00FF00, Color_Blue = 0xFF0000FF, Color_Gray = 0xFF888888, Color_LightGray = 0xFFCCCCCC,
                Color_DarkGray = 0xFF444444, Color_Yellow = 0xFFFFFF00, Color_Cyan = 0xFF00FFFF, Color_Magenta = 0xFFFF00FF;
        public static final int DialogResponse_Positive = -1, DialogResponse_Cancel = -3, DialogResponse_Negative = -2;
        private static String dataFolder;

        public static int Color_RGB(int r, int g, int b) { return android.graphics.Color.rgb(r, g, b); }
        public static int Color_ARGB(int a, int r, int g, int b) { return android.graphics.Color.argb(a, r, g, b); }
        public static int PaintOrColorToColor(Object o) { return o instanceof ColorDrawable ? ((ColorDrawable) o).getColor() : ((Number) o).intValue(); }
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper(); p.Initialize(ba, eventName); return wrap(p.getObject());
        }
        public static Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Msgbox2Async(ba, message, title, "OK", "", "", null);
        }
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, B4XBitmapWrapper icon) {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            if (icon != null) b.setObject(icon.getObjectOrNull());
            return Common.Msgbox2Async(message, title, positive, cancel, negative, b, ba, true);
        }
        public static B4XFont CreateFont(Typeface t, float size) { return B4XFont.of(t, size); }
        public static B4XFont CreateFont2(B4XFont f, float size) { return B4XFont.of(f.getObject(), size); }
        public static B4XFont CreateDefaultFont(float size) { return B4XFont.of(Typeface.DEFAULT, size); }
        public static B4XFont CreateDefaultBoldFont(float size) { return B4XFont.of(Typeface.DEFAULT_BOLD, size); }
        public static B4XFont CreateFontAwesome(float size) { return B4XFont.of(TypefaceWrapper.getFONTAWESOME(), size); }
        public static float getScale() { return BA.applicationContext.getResources().getDisplayMetrics().density; }
        public static void SetDataFolder(String name) { dataFolder = name; }
        public static String getDefaultFolder() { return BA.applicationContext.getFilesDir().getAbsolutePath(); }
        public static boolean getIsB4A() { return true; }
        public static boolean getIsB4i() { return false; }
        public static boolean getIsB4J() { return false; }
        public static B4XBitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException { return LoadBitmapResize(dir, file, 0, 0, true); }
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepAspect) throws java.io.IOException {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            if (width > 0) b.InitializeResize(dir, file, width, height, keepAspect); else b.Initialize(dir, file);
            B4XBitmapWrapper w = new B4XBitmapWrapper(); w.setObject(b.getObject()); return w;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspect) {
            Bitmap b = getObject();
            if (keepAspect) { float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight()); width = Math.max(1, Math.round(b.getWidth() * r)); height = Math.max(1, Math.round(b.getHeight() * r)); }
            B4XBitmapWrapper w = new B4XBitmapWrapper(); w.setObject(Bitmap.createScaledBitmap(b, width, height, true)); return w;
        }
        public void WriteToStream(java.io.OutputStream out, int quality, String format) {
            getObject().compress(Bitmap.CompressFormat.valueOf(format), quality, out);
        }
    }

    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        public float size;
        static B4XFont of(Typeface t, float size) { B4XFont f = new B4XFont(); f.setObject(t); f.size = size; return f; }
        public float getSize() { return size; }
        public Typeface ToNativeFont() { return getObject(); }
    }
}
