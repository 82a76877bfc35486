// Stand-in for B4X library B4XPlusMinus (outside code): a value between a - and a + button; raises <event>_ValueChanged(value).
package com.prirara.arfloterias;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;
import java.util.HashMap;

public class b4xplusminus extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    private Object callback;
    private String eventName;
    private TextView lblValue;
    private final ArrayList<Object> items = new ArrayList<Object>();
    private int index;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xplusminus");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        items.clear();
        index = 0;
        return "";
    }

    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** A row: - button, the value, + button, filling the base. Props (optional): Min, Max, Interval. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        ViewGroup parent = (ViewGroup) base;
        Context c = parent.getContext();
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(c, "-", -1), plus = button(c, "+", 1);
        lblValue = new TextView(c);
        lblValue.setGravity(Gravity.CENTER);
        lblValue.setTextColor(Color.BLACK);
        lblValue.setTextSize(16);
        if (lbl != null && lbl.getObjectOrNull() != null) {
            TextView t = lbl.getObject();
            lblValue.setTextColor(t.getCurrentTextColor());
            lblValue.setTypeface(t.getTypeface());
            lblValue.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
        }
        int bw = anywheresoftware.b4a.keywords.Common.DipToCurrent(40);
        row.addView(minus, new LinearLayout.LayoutParams(bw, -1));
        row.addView(lblValue, new LinearLayout.LayoutParams(0, -1, 1));
        row.addView(plus, new LinearLayout.LayoutParams(bw, -1));
        parent.addView(row, new FrameLayout.LayoutParams(-1, -1));
        _setnumericrange(num(props, "Min", 0), num(props, "Max", 10), num(props, "Interval", 1));
        return "";
    }

    private static double num(Map props, String key, double def) {
        if (props == null || props.getObjectOrNull() == null || !props.ContainsKey(key)) return def;
        return BA.ObjectToNumber(props.Get(key));
    }

    private TextView button(Context c, String text, final int step) {
        TextView b = new TextView(c);
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(22);
        b.setTextColor(Color.WHITE);
        b.setBackgroundColor(0xFF696969);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int n = index + step;
                if (n < 0 || n >= items.size()) return;
                index = n;
                show();
                if (callback instanceof B4AClass && ((B4AClass) callback).getBA() != null)
                    ((B4AClass) callback).getBA().raiseEvent(b4xplusminus.this, (eventName + "_valuechanged").toLowerCase(), items.get(index));
            }
        });
        return b;
    }

    private void show() {
        if (lblValue != null) lblValue.setText(items.isEmpty() ? "" : BA.ObjectToString(items.get(index)));
    }

    /** Values start, start+interval, ... up to end (whole numbers are kept as Integer); selects start. */
    public String _setnumericrange(double start, double end, double interval) throws Exception {
        // Only numeric ranges can be set in this stub; the library's B4XPlusMinus also takes a
        // list of strings through SetStringItems.
        items.clear();
        boolean whole = start == Math.rint(start) && interval == Math.rint(interval);
        if (interval <= 0) items.add(whole ? (Object) (int) start : (Object) start);
        else for (double v = start; v <= end + 1e-9; v += interval) items.add(whole ? (Object) (int) Math.round(v) : (Object) v);
        index = 0;
        show();
        return "";
    }

    public Object _getselectedvalue() throws Exception {
        return items.isEmpty() ? null : items.get(index);
    }

    /** Selects the item equal (as a number, or else as text) to value; other values are ignored. */
    public String _setselectedvalue(Object value) throws Exception {
        for (int i = 0; i < items.size(); i++) {
            Object it = items.get(i);
            boolean eq = it instanceof Number && (value instanceof Number || value instanceof String)
                    ? BA.ObjectToNumber(value) == ((Number) it).doubleValue()
                    : String.valueOf(it).equals(String.valueOf(value));
            if (eq) { index = i; show(); break; }
        }
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
