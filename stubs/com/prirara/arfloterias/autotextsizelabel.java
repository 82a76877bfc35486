// Stand-in for B4X library AutoTextSizeLabel (outside code): a label filling its base whose text size shrinks (within a range) until the text fits.
package com.prirara.arfloterias;

import android.graphics.Color;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.HashMap;

public class autotextsizelabel extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    private TextView tv;
    private Object text = "";
    private float minSize, maxSize, padding;
    private boolean autoSize;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.autotextsizelabel");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        minSize = 6;
        maxSize = 48;
        padding = 0;
        autoSize = true;
        return "";
    }

    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /** The designer's text, colour, size (the largest size), gravity and typeface come from lbl. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        ViewGroup parent = (ViewGroup) base;
        tv = new TextView(parent.getContext());
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setIncludeFontPadding(false);
        if (lbl != null && lbl.getObjectOrNull() != null) {
            TextView t = lbl.getObject();
            tv.setTextColor(t.getTextColors());
            tv.setGravity(t.getGravity());
            tv.setTypeface(t.getTypeface());
            maxSize = t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity;
            text = t.getText() == null ? "" : t.getText();
        }
        tv.setTextSize(maxSize);
        tv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol || b - t != ob - ot) v.post(new Runnable() { public void run() { fit(); } });
            }
        });
        parent.addView(tv, new FrameLayout.LayoutParams(-1, -1));
        fit();
        return "";
    }

    /** Sets the text size range (sp) and a padding (dip) around the text. */
    public String _vvvvvvvvvvvvvvvvvvvvvvv3(int min, int max, float paddingDip) throws Exception {
        minSize = min;
        maxSize = max;
        padding = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) paddingDip);
        if (tv != null) tv.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        fit();
        return "";
    }

    /** Text (a String or a CharSequence with styles). */
    public String _settext(Object value) throws Exception {
        text = value == null ? "" : value;
        fit();
        return "";
    }

    public Object _gettext() throws Exception {
        return text;
    }

    /** Whether the text size is fitted when the text changes (when off, the current size stays). */
    public String _setvvvvvvvvvvvvvvvvvvvvvvvv2(boolean value) throws Exception {
        autoSize = value;
        return "";
    }

    public String _setenabled(boolean value) throws Exception {
        tv.setEnabled(value);
        return "";
    }

    /** Shows the text at the largest size of the range at which it fits the label. */
    private void fit() {
        if (tv == null) return;
        CharSequence cs = text instanceof CharSequence ? (CharSequence) text : BA.ObjectToString(text);
        tv.setText(cs);
        int w = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        int h = tv.getHeight() - tv.getPaddingTop() - tv.getPaddingBottom();
        if (!autoSize || w <= 0 || h <= 0) return;
        TextPaint p = new TextPaint(tv.getPaint());
        float size = maxSize;
        for (; size > minSize; size -= 0.5f) {
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, tv.getResources().getDisplayMetrics()));
            StaticLayout sl = StaticLayout.Builder.obtain(cs, 0, cs.length(), p, w).setIncludePad(false).build();
            boolean fits = sl.getHeight() <= h;
            for (int i = 0; fits && i < sl.getLineCount(); i++)
                fits = sl.getLineEnd(i) == cs.length() || sl.getLineWidth(i) <= w && !midWord(cs, sl.getLineEnd(i));
            if (fits) break;
        }
        tv.setTextSize(Math.max(size, minSize));
    }

    /** True when a line break falls inside a word (the text does not fit at that size). */
    private static boolean midWord(CharSequence cs, int end) {
        return end > 0 && end < cs.length() && !Character.isWhitespace(cs.charAt(end - 1)) && !Character.isWhitespace(cs.charAt(end))
                && cs.charAt(end - 1) != '-' && cs.charAt(end - 1) != ',';
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
