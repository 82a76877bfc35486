// Stand-in for the B4A List (outside code): a wrapper of java.util.List<Object> (an ArrayList).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() { setObject(new ArrayList<Object>()); }

    /** Takes the items of the given list (a copy, so later changes to either stay apart). */
    public void Initialize2(List array) { setObject(new ArrayList<Object>(array.getObject())); }

    public void Add(Object item) { getObject().add(item); }

    public void AddAll(List list) { getObject().addAll(list.getObject()); }

    public Object Get(int index) { return getObject().get(index); }

    public void Set(int index, Object item) { getObject().set(index, item); }

    public int getSize() { return getObject().size(); }

    public void RemoveAt(int index) { getObject().remove(index); }

    public void Clear() { getObject().clear(); }

    public int IndexOf(Object item) { return getObject().indexOf(item); }

    /** Numbers sort by value, anything else by its text. */
    public void Sort(boolean ascending) { sort(ascending, false); }

    public void SortCaseInsensitive(boolean ascending) { sort(ascending, true); }

    private void sort(boolean ascending, boolean noCase) {
        Comparator<Object> c = (a, b) -> compare(a, b, noCase);
        Collections.sort(getObject(), ascending ? c : c.reversed());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b, boolean noCase) {
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Boolean && b instanceof Boolean)
            return ((Boolean) a).compareTo((Boolean) b);
        String x = String.valueOf(a), y = String.valueOf(b);
        return noCase ? x.compareToIgnoreCase(y) : x.compareTo(y);
    }

    /** Sorts items of a B4A type by the named public field; an empty name sorts by the items themselves. */
    public void SortType(String fieldName, boolean ascending) {
        Comparator<Object> c = (a, b) -> compare(field(a, fieldName), field(b, fieldName), false);
        Collections.sort(getObject(), ascending ? c : c.reversed());
    }

    private static Object field(Object o, String name) {
        if (name == null || name.isEmpty() || o == null) return o;
        try {
            return o.getClass().getField(name).get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
