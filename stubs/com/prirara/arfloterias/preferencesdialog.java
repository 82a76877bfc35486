// Stand-in for the PreferencesDialog library (outside code): a b4xdialog form of items (Forms Builder JSON or added in code) that reads and writes a Map of values.
package com.prirara.arfloterias;

import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps an ordered list of form items, added one by one or read from a JSON text with an Items
 * array. On _showdialog it lays them out top to bottom in a scroll view inside a b4xdialog and
 * fills each control from the data Map by item key. The ShowDialog resumable sub waits for the
 * inner dialog's answer and clears the showing flag. Only on -1 does it have save copy each
 * control's value back into that same Map. _initialize must run first, since it creates the
 * dialog.
 */
public class preferencesdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;

    /** One item of the form. Extra holds "start", "end" and "interval" of a Numeric Range. */
    public static class _b4xprefitem {
        public String Title = "", ItemType = "", Key = "";
        public boolean Required;
        public Map Extra = new Map();
        public List Options = new List();
        View view;
    }

    public final int _theme_light = 0;
    private final ArrayList<_b4xprefitem> items = new ArrayList<>();
    private b4xdialog dialog;

    private String title = "";
    private int width, height, textColor = 0xFF5B5B5B;
    private boolean showing;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.preferencesdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception { return ""; }

    public String _initialize(BA _ba, B4XViewWrapper parentPanel, Object dialogTitle, int w, int h) throws Exception {
        innerInitialize(_ba);
        title = BA.ObjectToString(dialogTitle);
        width = w;
        height = h;
        items.clear();
        dialog = new b4xdialog();
        dialog._initialize(ba, parentPanel);
        return "";
    }

    public String _clear() { items.clear(); return ""; }

    public String _settitle(Object t) { title = BA.ObjectToString(t); return ""; }

    /** Only the light theme is used: white body, dark text. */
    public String _settheme(int theme) { textColor = 0xFF5B5B5B; return ""; }

    private _b4xprefitem add(String type, String key, String t) {
        _b4xprefitem it = new _b4xprefitem();
        it.ItemType = type;
        it.Key = key;
        it.Title = t;
        it.Extra.Initialize();
        it.Options.Initialize();
        items.add(it);
        return it;
    }

    public String _addseparator(String t) { add("Separator", "", t); return ""; }

    public String _addbooleanitem(String key, String t) { add("Boolean", key, t); return ""; }

    public String _addnumericrangeitem(String key, String t, double min, double max, double interval) {
        _b4xprefitem it = add("Numeric Range", key, t);
        it.Extra.Put("start", min);
        it.Extra.Put("end", max);
        it.Extra.Put("interval", interval);
        return "";
    }

    /** AddOptionsItem. */
    public String _addoptionsitem(String key, String t, List options) {
        add("Options", key, t).Options.AddAll(options);
        return "";
    }

    /** SetOptions: replaces the options of an item. */
    public String _setoptions(String key, List options) {
        _b4xprefitem it = _getprefitem(key);
        it.Options.Clear();
        it.Options.AddAll(options);
        return "";
    }

    public _b4xprefitem _getprefitem(String key) {
        for (_b4xprefitem it : items) if (it.Key.equals(key)) return it;
        return null;
    }

    /** Adds the items of a Forms Builder JSON text. */
    public String _loadfromjson(String json) throws Exception {
        JSONObject o = new JSONObject(json);
        JSONArray a = o.getJSONArray("Items");
        for (int i = 0; i < a.length(); i++) {
            JSONObject j = a.getJSONObject(i);
            _b4xprefitem it = add(j.optString("type"), j.optString("key"), j.optString("title"));
            it.Required = j.optBoolean("required");
            JSONArray opts = j.optJSONArray("options");
            if (opts != null) for (int k = 0; k < opts.length(); k++) it.Options.Add(opts.get(k));
            if (j.has("minimum")) it.Extra.Put("start", j.getDouble("minimum"));
            if (j.has("maximum")) it.Extra.Put("end", j.getDouble("maximum"));
            it.Extra.Put("interval", j.optDouble("interval", 1));
        }
        return "";
    }

    public boolean _isshowing() { return showing; }

    /** Closes the dialog when it shows (the page's back key); true if it did. */
    public boolean _backkeypressed() { return showing && dialog._close(-3); }

    private TextView label(String text, boolean bold) {
        TextView t = new TextView(ba.context);
        t.setText(text);
        t.setTextColor(textColor);
        t.setTextSize(15);
        if (bold) t.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        return t;
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return BA.ObjectToString(o);
    }

    private static Object num(double d) { return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) (int) d : (Object) d; }

    /** Shows the form filled from data; on the yes button writes the values back into data. Completes with the DialogResponse. */
    public Common.ResumableSubWrapper _showdialog(Map data, Object yes, Object cancel) throws Exception {
        float s = B4XViewWrapper.XUI.getScale();
        int d10 = (int) (10 * s), w = width, y = d10 / 2;
        B4XViewWrapper content = B4XViewWrapper.XUI.CreatePanel(ba, "");
        ScrollView sv = new ScrollView(ba.context);
        BALayout inner = new BALayout(ba.context);
        sv.addView(inner, new android.widget.FrameLayout.LayoutParams(-1, -2));
        for (_b4xprefitem it : items) {
            Object v = data.IsInitialized() && data.ContainsKey(it.Key) ? data.Get(it.Key) : null;
            String type = it.ItemType;
            if (type.equals("Separator")) {
                TextView t = label(it.Title, true);
                t.setBackgroundColor(0xFFE0E0E0);
                t.setPadding(d10, 0, d10, 0);
                t.setGravity(android.view.Gravity.CENTER_VERTICAL);
                inner.addView(t, BALayout.params(0, y, w, (int) (32 * s)));
                y += (int) (36 * s);
            } else if (type.equals("Explanation")) {
                TextView t = label(it.Title, false);
                t.measure(View.MeasureSpec.makeMeasureSpec(w - 2 * d10, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                inner.addView(t, BALayout.params(d10, y, w - 2 * d10, t.getMeasuredHeight()));
                y += t.getMeasuredHeight() + d10 / 2;
            } else if (type.equals("Boolean")) {
                CheckBox c = new CheckBox(ba.context);
                c.setText(it.Title);
                c.setTextColor(textColor);
                c.setChecked(v != null && BA.ObjectToBoolean(v));
                it.view = c;
                inner.addView(c, BALayout.params(d10, y, w - 2 * d10, (int) (48 * s)));
                y += (int) (50 * s);
            } else if (type.equals("Numeric Range")) {
                final _b4xprefitem item = it;
                inner.addView(label(it.Title, false), BALayout.params(d10, y + (int) (12 * s), w / 2 - d10, (int) (26 * s)));
                final TextView value = label("", true);
                value.setGravity(android.view.Gravity.CENTER);
                double start = BA.ObjectToNumber(it.Extra.GetDefault("start", 0)), end = BA.ObjectToNumber(it.Extra.GetDefault("end", start));
                double cur = v == null || str(v).length() == 0 ? start : Math.max(start, Math.min(end, BA.ObjectToNumber(v)));
                value.setText(str(num(cur)));
                it.view = value;
                int bw = (int) (44 * s), x = w - d10 - 3 * bw;
                for (int sign = -1; sign <= 1; sign += 2) {
                    final int dir = sign;
                    Button b = new Button(ba.context);
                    b.setText(sign < 0 ? "-" : "+");
                    b.setOnClickListener(x2 -> {
                        double st = BA.ObjectToNumber(item.Extra.GetDefault("start", 0)), en = BA.ObjectToNumber(item.Extra.GetDefault("end", st));
                        double n = BA.ObjectToNumber(value.getText().toString()) + dir * BA.ObjectToNumber(item.Extra.GetDefault("interval", 1));
                        value.setText(str(num(Math.max(st, Math.min(en, n)))));
                    });
                    inner.addView(b, BALayout.params(sign < 0 ? x : x + 2 * bw, y, bw, (int) (48 * s)));
                }
                inner.addView(value, BALayout.params(x + bw, y, bw, (int) (48 * s)));
                y += (int) (50 * s);
            } else if (type.equals("Options") || type.equals("Short Options")) {
                inner.addView(label(it.Title, false), BALayout.params(d10, y, w - 2 * d10, (int) (24 * s)));
                ArrayList<String> opts = new ArrayList<>();
                for (int i = 0; i < it.Options.getSize(); i++) opts.add(str(it.Options.Get(i)));
                Spinner sp = new Spinner(ba.context, Spinner.MODE_DIALOG);
                sp.setAdapter(new ArrayAdapter<>(ba.context, android.R.layout.simple_spinner_dropdown_item, opts));
                int sel = v == null ? -1 : opts.indexOf(str(v));
                if (sel >= 0) sp.setSelection(sel);
                it.view = sp;
                inner.addView(sp, BALayout.params(d10, y + (int) (24 * s), w - 2 * d10, (int) (48 * s)));
                y += (int) (76 * s);
            } else {
                inner.addView(label(it.Title, false), BALayout.params(d10, y, w - 2 * d10, (int) (24 * s)));
                EditText e = new EditText(ba.context);
                e.setSingleLine(true);
                e.setTextColor(textColor);
                if (type.equals("Number")) e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                else if (type.equals("Decimal Number")) e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                e.setText(v == null ? "" : str(v));
                it.view = e;
                inner.addView(e, BALayout.params(d10, y + (int) (24 * s), w - 2 * d10, (int) (50 * s)));
                y += (int) (78 * s);
            }
        }
        int ch = Math.max((int) (100 * s), height - (int) (92 * s));
        content.SetLayoutAnimated(0, 0, 0, w, ch);
        content.AddView(sv, 0, 0, w, ch);
        dialog._title = title;
        showing = true;
        ShowDialog rs = new ShowDialog(this, data, dialog._showcustom(content, yes, "", cancel));
        rs.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }

    /** Writes each item's value into data. */
    private void save(Map data) {
        for (_b4xprefitem it : items) {
            View v = it.view;
            if (v instanceof CheckBox) data.Put(it.Key, ((CheckBox) v).isChecked());
            else if (v instanceof Spinner) data.Put(it.Key, ((Spinner) v).getSelectedItem() == null ? "" : String.valueOf(((Spinner) v).getSelectedItem()));
            else if (v instanceof EditText) {
                String t = ((EditText) v).getText().toString().trim();
                boolean number = it.ItemType.equals("Number") || it.ItemType.equals("Decimal Number");
                if (number && t.length() == 0) { data.Remove(it.Key); continue; } // an empty number stays unset
                Object n = t;
                if (number && t.length() > 0) {
                    try { n = num(Double.parseDouble(t)); } catch (NumberFormatException e) { n = t; }
                }
                data.Put(it.Key, n);
            } else if (v instanceof TextView) data.Put(it.Key, num(BA.ObjectToNumber(((TextView) v).getText().toString())));
        }
    }

    /** Waits for the inner dialog's answer, saves on yes, then completes with the answer. */
    static class ShowDialog extends BA.ResumableSub {
        final preferencesdialog p;
        final Map data;
        final Common.ResumableSubWrapper inner;

        ShowDialog(preferencesdialog p, Map data, Common.ResumableSubWrapper inner) {
            this.p = p;
            this.data = data;
            this.inner = inner;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            if (state == 0) {
                state = 1;
                Common.WaitFor("complete", ba, this, inner);
                return;
            }
            state = -1;
            int r = (int) BA.ObjectToNumber(result[0]);
            p.showing = false;
            if (r == -1) p.save(data);
            Common.ReturnFromResumableSub(this, r);
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
