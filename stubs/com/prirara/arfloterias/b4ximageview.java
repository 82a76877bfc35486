// Stand-in for B4X library B4XImageView (outside code): an ImageView filling its base panel, with resize mode, background, round corners and a click event.
package com.prirara.arfloterias;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.HashMap;

/**
 * This stub offers no way to set an image, whereas the library's B4XImageView has a Bitmap
 * property and Load.
 */
public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    private Object callback;
    private String eventName;
    private ImageView iv;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4ximageview");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        return "";
    }

    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** Props (values may be strings or values): ResizeMode (FIT, FILL, FILL_WIDTH, FILL_HEIGHT, NONE), BackgroundColor, Round, CornersRadius (dip). */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        final ViewGroup parent = (ViewGroup) base;
        iv = new ImageView(parent.getContext());
        String mode = String.valueOf(prop(props, "ResizeMode", "FIT")).toUpperCase();
        iv.setScaleType(mode.equals("FILL") ? ImageView.ScaleType.FIT_XY
                : mode.equals("NONE") ? ImageView.ScaleType.CENTER
                : mode.startsWith("FILL_") ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        parent.setBackgroundColor(color(prop(props, "BackgroundColor", 0)));
        final boolean round = BA.ObjectToBoolean(prop(props, "Round", false));
        final float radius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) BA.ObjectToNumber(prop(props, "CornersRadius", 0)));
        if (round || radius > 0) {
            parent.setOutlineProvider(new ViewOutlineProvider() {
                public void getOutline(View v, Outline o) {
                    if (round) o.setOval(0, 0, v.getWidth(), v.getHeight());
                    else o.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            parent.setClipToOutline(true);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback instanceof B4AClass && ((B4AClass) callback).getBA() != null)
                    ((B4AClass) callback).getBA().raiseEvent(b4ximageview.this, (eventName + "_click").toLowerCase());
            }
        });
        parent.addView(iv, new FrameLayout.LayoutParams(-1, -1));
        return "";
    }

    private static Object prop(Map props, String key, Object def) {
        if (props == null || props.getObjectOrNull() == null || !props.ContainsKey(key)) return def;
        return props.Get(key);
    }

    /** A colour given as a number, "0xAARRGGBB" or "#AARRGGBB". */
    private static int color(Object v) {
        String s = String.valueOf(v);
        if (s.startsWith("0x") || s.startsWith("0X")) return (int) Long.parseLong(s.substring(2), 16);
        if (s.startsWith("#")) return android.graphics.Color.parseColor(s);
        return (int) BA.ObjectToNumber(v);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
