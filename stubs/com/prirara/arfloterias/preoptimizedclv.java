// Stand-in for the PreoptimizedCLV library (outside code): adds empty placeholder items to a customlistview and tells the page which of its visible items still need their content.
package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.IdentityHashMap;

/**
 * Adds empty coloured panels to a customlistview and marks each one unfilled, keyed by panel
 * identity. _visiblerangechangedhandler returns the unfilled indexes within one visible span
 * around the range and marks them filled, so each index is reported once. The update calls drop
 * panels gone from the list and make the list report its visible range again.
 */
public class preoptimizedclv extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    /** ShowScrollBar. */
    public boolean _showscrollbar = true;
    private customlistview clv;
    private final IdentityHashMap<Object, Boolean> filled = new IdentityHashMap<>();

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.preoptimizedclv");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception { return ""; }

    public String _initialize(BA _ba, Object callback, String eventName, customlistview list) throws Exception {
        innerInitialize(_ba);
        clv = list;
        return "";
    }

    /** AddItem: an empty panel of this height and colour; its content comes when it becomes visible. */
    public String _additem(int height, int color, Object value) {
        anywheresoftware.b4a.objects.B4XViewWrapper p = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI().CreatePanel(ba, "");
        p.setColor(color);
        p.SetLayoutAnimated(0, 0, 0, clv._asview().getWidth(), height);
        clv._add(p, value);
        filled.put(clv._getrawlistitem(clv._getsize() - 1).Panel.getObject(), false);
        return "";
    }

    /** VisibleRangeChangedHandler: indexes of the AddItem items near the visible range whose content is not made yet. */
    public List _visiblerangechangedhandler(int first, int last) {
        List l = new List();
        l.Initialize();
        int n = clv._getsize(), span = Math.max(1, last - first + 1);
        for (int i = Math.max(0, first - span); i <= Math.min(n - 1, last + span); i++) {
            Object holder = clv._getrawlistitem(i).Panel.getObject();
            if (Boolean.FALSE.equals(filled.get(holder)) && filled.put(holder, true) != null) l.Add(i);
        }
        return l;
    }

    /** Commit, ListChangedExternally: forgets filled items no longer in the list and raises the list's visible range again. */
    public String _updatevisibleindexes() {
        filled.keySet().retainAll(holders());
        ((android.view.View) clv._sv.getObject()).setVerticalScrollBarEnabled(_showscrollbar);
        clv.forceVisibleRange();
        return "";
    }

    private java.util.ArrayList<Object> holders() {
        java.util.ArrayList<Object> r = new java.util.ArrayList<>();
        for (int i = 0; i < clv._getsize(); i++) r.add(clv._getrawlistitem(i).Panel.getObject());
        return r;
    }

    public String _forcepopulatecache() { return _updatevisibleindexes(); }

    public String _listchangedexternally() { return _updatevisibleindexes(); }

    public String _commit() { return _updatevisibleindexes(); }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
