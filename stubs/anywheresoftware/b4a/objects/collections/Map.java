// Stand-in for the B4A Map (outside code): a wrapper of a LinkedHashMap (keys kept in insertion order).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> {
        /** The key at an index of the insertion order. */
        Object keyAt(int index) {
            int i = 0;
            for (Object k : keySet()) if (i++ == index) return k;
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
    }

    public void Initialize() { setObject(new MyMap()); }

    public Object Put(Object key, Object value) { return getObject().put(key, value); }

    public Object Get(Object key) { return getObject().get(key); }

    public Object GetDefault(Object key, Object defaultValue) {
        MyMap m = getObject();
        return m.containsKey(key) ? m.get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }

    public Object Remove(Object key) { return getObject().remove(key); }

    public void Clear() { getObject().clear(); }

    public int getSize() { return getObject().size(); }

    public Object GetKeyAt(int index) { return getObject().keyAt(index); }

    public Object GetValueAt(int index) { return getObject().get(getObject().keyAt(index)); }

    /** A snapshot of the keys, in order. */
    public List Keys() {
        List l = new List();
        l.setObject(new ArrayList<Object>(getObject().keySet()));
        return l;
    }
}
