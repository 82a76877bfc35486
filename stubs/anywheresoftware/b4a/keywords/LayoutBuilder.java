// Stand-in for B4A's layout loader (outside code): builds the views of res/layout/<name>.xml in a panel, binds them to the module and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import org.xmlpull.v1.XmlPullParser;

/**
 * Layout format: res/layout/<name lower case>.xml, a FrameLayout whose children sit at
 * layout_marginLeft/Top with layout_width/height (dip); android:id is the designer name, a B4X
 * custom view is an element named after its class, its properties are app: attributes.
 */
public class LayoutBuilder {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** The screen size (dip) the layouts are drawn for; AutoScale compares the device to it. */
    static final double VARIANT_W = 360, VARIANT_H = 640;
    private static double scale = 1;

    /**
     * Holds only the view in this stub, while B4A's ViewWrapperAndAnchor also keeps the designer's
     * horizontal and vertical anchors; this loader never applies anchors.
     */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw = new ViewWrapper<>();
        ViewWrapperAndAnchor(View v) { vw.setObject(v); }
    }

    /** AutoScaleRate: scale = 1 + rate * ((screen width + height) / (variant width + height) - 1), sizes in dip. */
    public static void setScaleRate(double rate) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        // The variant size here is fixed at 360 x 640 dip, while B4A compares the device with the
        // size of the variant the layout was chosen for.
        scale = 1 + rate * ((dm.widthPixels + dm.heightPixels) / dm.density / (VARIANT_W + VARIANT_H) - 1);
    }

    /** AutoScaleAll: scales position, size and text size of every view. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<View> w = a.vw;
            int l = w.getLeft(), t = w.getTop(), wd = w.getWidth(), h = w.getHeight();
            w.SetLayout((int) Math.round(l * scale), (int) Math.round(t * scale), (int) Math.round(wd * scale), (int) Math.round(h * scale));
            if (w.getObject() instanceof TextView) { TextView tv = (TextView) w.getObject(); tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale)); }
        }
    }

    static class Loader {
        final BA ba; final Context ctx; final Resources res; final float density;
        final LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        final ArrayList<Object[]> customs = new ArrayList<>(); // {instance, base view, width, height}
        final java.util.HashMap<String, Field> fields = new java.util.HashMap<>();
        final Object target;

        Loader(BA ba) {
            this.ba = ba; ctx = ba.context; res = ctx.getResources(); density = res.getDisplayMetrics().density;
            target = ba.eventsTarget;
            Class<?> cls = target != null ? target.getClass() : null;
            if (cls == null) try { cls = Class.forName(ba.className); } catch (ClassNotFoundException e) { }
            if (cls != null) for (Field f : cls.getFields()) fields.put(f.getName().toLowerCase(Locale.ROOT), f);
        }

        String attr(XmlResourceParser p, String name) { return p.getAttributeValue(ANDROID, name); }

        int dim(String s, int def) {
            if (s == null) return def;
            if (s.equals("match_parent") || s.equals("fill_parent")) return -1;
            if (s.equals("wrap_content")) return -2;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(-?[0-9.]+)([a-z]*)").matcher(s);
            if (!m.matches()) return def;
            double v = Double.parseDouble(m.group(1));
            String u = m.group(2);
            if (u.isEmpty() || u.equals("px")) return (int) v;
            return (int) Math.round(u.equals("sp") ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) v, res.getDisplayMetrics()) : v * density);
        }

        String id(XmlResourceParser p) {
            String s = attr(p, "id");
            if (s == null) return null;
            if (s.matches("@\\d+")) return res.getResourceEntryName(Integer.parseInt(s.substring(1)));
            return s.substring(s.indexOf('/') + 1);
        }

        /** A colour attribute (#AARRGGBB), as its compiled value. */
        int color(XmlResourceParser p, String name) { return p.getAttributeIntValue(ANDROID, name, 0); }

        CharSequence text(String s) { return s != null && s.matches("@\\d+") ? res.getText(Integer.parseInt(s.substring(1))) : s; }

        int gravity(String s) {
            if (s.startsWith("0x")) return (int) Long.parseLong(s.substring(2), 16);
            if (s.matches("\\d+")) return Integer.parseInt(s);
            int g = 0;
            for (String n : s.split("\\|")) g |= (Integer) fieldValue(Gravity.class, n.trim().toUpperCase(Locale.ROOT));
            return g;
        }

        static Object fieldValue(Class<?> c, String name) { try { return c.getField(name).get(null); } catch (Exception e) { return 0; } }

        /** Reads the children of the current element into the group, until its end tag. */
        void children(XmlResourceParser p, ViewGroup into) throws Exception {
            int depth = p.getDepth(), t;
            while ((t = p.next()) != XmlPullParser.END_DOCUMENT && !(t == XmlPullParser.END_TAG && p.getDepth() == depth))
                if (t == XmlPullParser.START_TAG && into != null) element(p, into);
        }

        void element(XmlResourceParser p, ViewGroup into) throws Exception {
            String tag = p.getName(), id = id(p);
            String key = id == null ? "view" + views.size() : id.toLowerCase(Locale.ROOT);
            String ev = key;
            for (int i = 0; i < p.getAttributeCount(); i++) if ("eventName".equals(p.getAttributeName(i)) && !ANDROID.equals(p.getAttributeNamespace(i))) ev = p.getAttributeValue(i).toLowerCase(Locale.ROOT);
            int w = dim(attr(p, "layout_width"), -2), h = dim(attr(p, "layout_height"), -2);
            int l = dim(attr(p, "layout_marginLeft"), 0), top = dim(attr(p, "layout_marginTop"), 0);
            ViewWrapper<?> vw = null; View v; Object custom = null;
            switch (tag) {
                case "TextView": vw = new LabelWrapper(); break;
                case "Button": vw = new ButtonWrapper(); break;
                case "ImageView": vw = new ImageViewWrapper(); break;
                case "EditText": vw = new EditTextWrapper(); break;
                case "CheckBox": vw = new CompoundButtonWrapper.CheckBoxWrapper(); break;
                case "RadioButton": vw = new CompoundButtonWrapper.RadioButtonWrapper(); break;
                case "ToggleButton": vw = new CompoundButtonWrapper.ToggleButtonWrapper(); break;
                case "Spinner": vw = new SpinnerWrapper(); break;
                case "ScrollView": vw = new ScrollViewWrapper(); break;
                case "ListView": vw = new ListViewWrapper(); break;
                case "FrameLayout": vw = new PanelWrapper(); break;
                default:
            }
            if (vw != null) {
                vw.Initialize(ba, ev);
                v = vw.getObject();
            } else if (tag.equals("ProgressBar") || tag.equals("SeekBar")) {
                v = tag.equals("SeekBar") ? new SeekBar(ctx) : new android.widget.ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
                if (v instanceof SeekBar && ba.subExists(ev + "_valuechanged")) {
                    final String e = ev + "_valuechanged"; final View sv = v;
                    ((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onProgressChanged(SeekBar s, int value, boolean user) { ba.raiseEvent(sv, e, value, user); }
                        public void onStartTrackingTouch(SeekBar s) { }
                        public void onStopTrackingTouch(SeekBar s) { }
                    });
                }
            } else if (tag.equals("HorizontalScrollView")) {
                v = new android.widget.HorizontalScrollView(ctx);
                ((ViewGroup) v).addView(new BALayout(ctx), new android.widget.FrameLayout.LayoutParams(-2, -1));
            } else v = new BALayout(ctx); // base panel of a custom view
            into.addView(v, BALayout.params(l, top, w, h));
            String s;
            if (v instanceof TextView) apply(p, (TextView) v);
            if ((s = attr(p, "background")) != null && s.startsWith("#")) v.setBackgroundColor(color(p, "background"));
            if ((s = attr(p, "tag")) != null) v.setTag(String.valueOf(text(s)));
            if ((s = attr(p, "visibility")) != null) v.setVisibility(s.equals("invisible") || s.equals("1") ? View.INVISIBLE : s.equals("gone") || s.equals("2") ? View.GONE : View.VISIBLE);
            if ((s = attr(p, "enabled")) != null) v.setEnabled(!s.equals("false"));
            // The designer's checked state raises no CheckedChange: the listener is wired again after it.
            if ((s = attr(p, "checked")) != null && v instanceof android.widget.CompoundButton) { ((android.widget.CompoundButton) v).setOnCheckedChangeListener(null); ((android.widget.CompoundButton) v).setChecked(s.equals("true")); vw.innerInitialize(ba, ev, true); }
            if ((s = attr(p, "hint")) != null && v instanceof TextView) ((TextView) v).setHint(text(s));
            views.put(key, new ViewWrapperAndAnchor(v));
            if (vw == null && v instanceof BALayout) custom = custom(p, tag, (BALayout) v, ev);
            bind(key, v, custom);
            if (v instanceof ScrollView || v instanceof android.widget.HorizontalScrollView) {
                ViewGroup inner = (ViewGroup) ((ViewGroup) v).getChildAt(0);
                children(p, inner);
                int bottom = 0;
                for (int i = 0; i < inner.getChildCount(); i++) { ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) inner.getChildAt(i).getLayoutParams(); bottom = Math.max(bottom, m.topMargin + Math.max(0, m.height)); }
                if (v instanceof ScrollView) inner.getLayoutParams().height = bottom;
            } else if (v instanceof ViewGroup && custom == null && !(v instanceof android.widget.AdapterView)) children(p, (ViewGroup) v);
            else children(p, null);
        }

        void apply(XmlResourceParser p, TextView tv) {
            String s;
            if ((s = attr(p, "text")) != null) tv.setText(text(s));
            if ((s = attr(p, "textSize")) != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim(s.matches("-?[0-9.]+") ? s + "sp" : s, 14));
            if ((s = attr(p, "textColor")) != null && s.startsWith("#")) tv.setTextColor(color(p, "textColor"));
            if ((s = attr(p, "gravity")) != null) tv.setGravity(gravity(s));
            if ((s = attr(p, "textStyle")) != null && (s.contains("bold") || s.equals("1"))) tv.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }

        /** Creates the class of a custom view on its base panel: _initialize, then _designercreateview. */
        Object custom(XmlResourceParser p, String tag, BALayout base, String ev) throws Exception {
            Class<?> cls = null;
            for (String pkg : new String[]{ctx.getPackageName() + ".", "com.prirara.arfloterias.", "b4a.example3.", "b4a.example."})
                try { cls = Class.forName(pkg + tag); break; } catch (ClassNotFoundException e) { }
            if (cls == null) throw new RuntimeException("Custom view class not found: " + tag);
            Object o = cls.getDeclaredConstructor().newInstance();
            Map props = new Map(); props.Initialize();
            for (int i = 0; i < p.getAttributeCount(); i++)
                if (!ANDROID.equals(p.getAttributeNamespace(i))) props.Put(p.getAttributeName(i), p.getAttributeValue(i));
            LabelWrapper lbl = new LabelWrapper(); lbl.setObject(new TextView(ctx)); apply(p, lbl.getObject());
            method(cls, "_initialize").invoke(o, ba, target != null ? target : ba.activity, ev);
            method(cls, "_designercreateview").invoke(o, base, lbl, props);
            customs.add(new Object[]{o, base});
            return o;
        }

        static Method method(Class<?> cls, String name) {
            for (Method m : cls.getMethods()) if (m.getName().equals(name) && m.getParameterTypes().length == 3) return m;
            throw new RuntimeException(name + " not found in " + cls.getName());
        }

        /** Sets the module's field _<key> (or <key>) to the view, wrapped as the field's type, or to the custom view's instance. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void bind(String key, View v, Object custom) throws Exception {
            Field f = fields.get("_" + key);
            if (f == null) f = fields.get(key);
            if (f == null) return;
            boolean st = Modifier.isStatic(f.getModifiers());
            if (!st && target == null) return;
            Class<?> ft = f.getType();
            Object value;
            if (custom != null && ft.isInstance(custom)) value = custom;
            else if (ft.isInstance(v)) value = v;
            else if (ObjectWrapper.class.isAssignableFrom(ft)) { ObjectWrapper w = (ObjectWrapper) ft.getDeclaredConstructor().newInstance(); w.setObject(v); value = w; }
            else return;
            f.set(st ? null : target, value);
        }
    }

    /** Loads the layout into parent, whose size is width x height pixels. */
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String lname = name.toLowerCase(Locale.ROOT);
        Loader ld = new Loader(ba);
        // Reads an Android XML layout resource, unlike B4A, which loads the designer's .bal layout
        // file from the assets.
        int id = ld.res.getIdentifier(lname, "layout", ld.ctx.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        try (XmlResourceParser p = ld.res.getLayout(id)) {
            int t;
            while ((t = p.next()) != XmlPullParser.START_TAG && t != XmlPullParser.END_DOCUMENT) { }
            ld.children(p, parent);
        }
        int[] before = new int[ld.customs.size() * 2];
        for (int i = 0; i < ld.customs.size(); i++) { View b = (View) ld.customs.get(i)[1]; before[2 * i] = size(b, true); before[2 * i + 1] = size(b, false); }
        Class<?> script = null;
        try { script = Class.forName("com.prirara.arfloterias.designerscripts.LS_" + lname); } catch (ClassNotFoundException e) { }
        // Only the general designer script runs here, while B4A also runs the script of the
        // matched variant after it.
        if (script != null) script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, ld.views, width, height, ld.density);
        for (int i = 0; i < ld.customs.size(); i++) {
            Object o = ld.customs.get(i)[0]; View b = (View) ld.customs.get(i)[1];
            int w = size(b, true), h = size(b, false);
            if (w == before[2 * i] && h == before[2 * i + 1]) continue;
            try { o.getClass().getMethod("_base_resize", double.class, double.class).invoke(o, (double) w, (double) h); } catch (NoSuchMethodException e) { }
        }
    }

    static int size(View v, boolean w) { ViewWrapper<View> vw = new ViewWrapper<>(); vw.setObject(v); return w ? vw.getWidth() : vw.getHeight(); }
}
