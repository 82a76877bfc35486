// Stand-in for B4X library B4XSet (outside code): a set of values that keeps insertion order.
package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Keeps distinct values in insertion order in a LinkedHashSet that _initialize creates via
 * class_globals; call it before _add or _contains.
 */
public class b4xset extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    public LinkedHashSet<Object> _items;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xset");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _items = new LinkedHashSet<Object>();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    public Object _add(Object value) throws Exception {
        _items.add(value);
        return value;
    }

    public boolean _contains(Object value) throws Exception {
        return _items.contains(value);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
