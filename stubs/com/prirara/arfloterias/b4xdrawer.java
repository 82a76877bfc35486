// Stand-in for the B4XDrawer library (outside code): a left panel that slides over the centre panel, opened by code or by a swipe from the left edge.
package com.prirara.arfloterias;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    private B4XViewWrapper center, left, shade, edge;
    private int width, height;
    private boolean gestures = true;
    private float downX;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xdrawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception { return ""; }

    public String _initialize(BA _ba, Object callback, String eventName, B4XViewWrapper parent, int sideWidth) throws Exception {
        innerInitialize(_ba);
        width = sideWidth;
        int w = parent.getWidth();
        height = parent.getHeight();
        center = panel(parent, 0, w, 0);
        shade = panel(parent, 0, w, 0x80000000);
        shade.setVisible(false);
        edge = panel(parent, 0, (int) (20 * B4XViewWrapper.XUI.getScale()), 0);
        left = panel(parent, -width, width, 0xFFFFFFFF);
        ((View) shade.getObject()).setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP) _setleftopen(false);
            return true;
        });
        ((View) edge.getObject()).setOnTouchListener((v, e) -> {
            if (!gestures) return false;
            if (e.getAction() == MotionEvent.ACTION_DOWN) downX = e.getRawX();
            else if (e.getAction() == MotionEvent.ACTION_UP && e.getRawX() - downX > 30 * B4XViewWrapper.XUI.getScale()) _setleftopen(true);
            return true;
        });
        return "";
    }

    private B4XViewWrapper panel(B4XViewWrapper parent, int x, int w, int color) {
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
        parent.AddView((View) p.getObject(), x, 0, w, height);
        if (color != 0) p.setColor(color);
        return p;
    }

    /** The centre panel. */
    public B4XViewWrapper _getcenterpanel() { return center; }

    /** The left panel. */
    public B4XViewWrapper _getleftpanel() { return left; }

    public String _setgestureenabled(boolean b) {
        gestures = b;
        edge.setVisible(b);
        return "";
    }

    /**
     * The callback and event name given to Initialize are ignored here, so no StateChanged event
     * is raised, whereas the library's B4XDrawer reports each open and close through them.
     */
    public String _setleftopen(boolean b) {
        left.SetLayoutAnimated(200, b ? 0 : -width, 0, width, height);
        shade.setVisible(b);
        if (b) {
            shade.BringToFront();
            left.BringToFront();
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
