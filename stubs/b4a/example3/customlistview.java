// Stand-in for the xCustomListView library (outside code): a vertical list of item panels in a ScrollView, raising ItemClick, ItemLongClick, VisibleRangeChanged and ScrollChanged.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;

    /** One item: its holder panel in the scroll panel, its value, top offset and height. */
    public static class _clvitem {
        public B4XViewWrapper Panel;
        public Object Value;
        public int Offset;
        public int Size;
    }

    public B4XViewWrapper _sv = null;
    public int _defaulttextcolor = 0xFFFFFFFF;
    public int _defaulttextbackgroundcolor = 0xFF000000;
    private final ArrayList<_clvitem> items = new ArrayList<>();
    private BA cbBA;
    private String event;
    private B4XViewWrapper base;
    private ScrollView scroll;
    private BALayout inner;
    private int svWidth, svHeight, divider;
    private int firstShown = -1, lastShown = -1;
    private boolean updatePosted, forceNext;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception { return ""; }

    public String _initialize(BA _ba, Object callbackModule, String eventName) throws Exception {
        innerInitialize(_ba);
        cbBA = callbackModule instanceof B4AClass && ((B4AClass) callbackModule).getBA() != null ? ((B4AClass) callbackModule).getBA() : _ba;
        event = eventName.toLowerCase();
        divider = Common.DipToCurrent(2);
        scroll = new ScrollView(ba.context);
        inner = new BALayout(ba.context);
        inner.setBackgroundColor(0xFFD9D7DE);
        scroll.addView(inner, new android.widget.FrameLayout.LayoutParams(-1, 0));
        scroll.setOnScrollChangeListener((v, x, y, ox, oy) -> {
            if (cbBA.subExists(event + "_scrollchanged")) cbBA.raiseEvent(this, event + "_scrollchanged", y);
            visibleRange(false);
        });
        scroll.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> postUpdate());
        _sv = wrap(scroll);
        return "";
    }

    static B4XViewWrapper wrap(Object view) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
    }

    static int size(View v, boolean width) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        int s = p == null ? -1 : width ? p.width : p.height;
        return s >= 0 ? s : width ? v.getWidth() : v.getHeight();
    }

    /** Puts the scroll view in the base panel the layout made; props may set DividerHeight/DividerColor. */
    public String _designercreateview(Object baseView, LabelWrapper lbl, Map props) throws Exception {
        View b = (View) (baseView instanceof ObjectWrapper ? ((ObjectWrapper<?>) baseView).getObject() : baseView);
        base = wrap(b);
        // Only DividerHeight and DividerColor are read here, where xCustomListView also takes
        // PressedColor, ShowScrollBar and a horizontal ListOrientation from the designer; this
        // list is always vertical.
        if (props != null && props.IsInitialized()) {
            if (props.ContainsKey("DividerHeight"))
                divider = (int) (BA.ObjectToNumber(props.Get("DividerHeight")) * ba.context.getResources().getDisplayMetrics().density);
            if (props.ContainsKey("DividerColor")) inner.setBackgroundColor(android.graphics.Color.parseColor(String.valueOf(props.Get("DividerColor"))));
        }
        ((ViewGroup) b).addView(scroll, BALayout.params(0, 0, size(b, true), size(b, false)));
        _base_resize(size(b, true), size(b, false));
        // a base placed without a size gets the list sized once it is laid out
        b.addOnLayoutChangeListener((v, l, t, r, bt, ol, ot, or, ob) -> {
            if ((svWidth <= 0 || svHeight <= 0) && r > l && bt > t) BA.handler.post(() -> _base_resize(r - l, bt - t));
        });
        return "";
    }

    public String _base_resize(double width, double height) {
        svWidth = (int) width;
        svHeight = (int) height;
        scroll.setLayoutParams(BALayout.params(0, 0, svWidth, svHeight));
        relayout(0);
        return "";
    }

    public B4XViewWrapper _asview() { return base; }

    public int _getsize() { return items.size(); }

    public float _getdividersize() { return divider; }

    public _clvitem _getrawlistitem(int index) { return items.get(index); }

    /** The panel that was added at this index. */
    public B4XViewWrapper _getpanel(int index) {
        ViewGroup holder = (ViewGroup) items.get(index).Panel.getObject();
        return wrap(holder.getChildCount() > 0 ? holder.getChildAt(0) : holder);
    }

    public Object _getvalue(int index) { return items.get(index).Value; }

    public String _add(B4XViewWrapper pnl, Object value) { return _insertat(items.size(), pnl, value); }

    public String _insertat(int index, B4XViewWrapper pnl, Object value) {
        View v = (View) pnl.getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        int h = Math.max(0, size(v, false));
        BALayout holder = new BALayout(ba.context);
        holder.addView(v, BALayout.params(0, 0, svWidth, h));
        final _clvitem it = new _clvitem();
        it.Panel = wrap(holder);
        it.Value = value;
        it.Size = h;
        // Clicks raise the events without the pressed-colour highlight that xCustomListView shows
        // on the touched item.
        holder.setOnClickListener(x -> itemEvent(it, "_itemclick"));
        holder.setOnLongClickListener(x -> { itemEvent(it, "_itemlongclick"); return true; });
        inner.addView(holder, BALayout.params(0, 0, svWidth, h));
        items.add(index, it);
        relayout(index);
        return "";
    }

    /** A text item: a label in the default colours, as tall as its text. */
    public String _addtextitem(Object text, Object value) {
        TextView tv = new TextView(ba.context);
        tv.setText(BA.ObjectToCharSequence(text));
        tv.setTextColor(_defaulttextcolor);
        tv.setBackgroundColor(_defaulttextbackgroundcolor);
        tv.setTextSize(16);
        tv.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int pad = Common.DipToCurrent(10);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1, svWidth), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        tv.setLayoutParams(new ViewGroup.LayoutParams(svWidth, Math.max(tv.getMeasuredHeight(), 5 * pad)));
        return _add(wrap(tv), value);
    }

    public String _removeat(int index) {
        inner.removeView((View) items.remove(index).Panel.getObject());
        relayout(index);
        return "";
    }

    public String _clear() {
        items.clear();
        inner.removeAllViews();
        scroll.scrollTo(0, 0);
        firstShown = lastShown = -1;
        relayout(0);
        return "";
    }

    public String _resizeitem(int index, int height) {
        _clvitem it = items.get(index);
        it.Size = height;
        ViewGroup holder = (ViewGroup) it.Panel.getObject();
        if (holder.getChildCount() > 0) {
            View c = holder.getChildAt(0);
            c.setLayoutParams(BALayout.params(0, 0, svWidth, height));
        }
        relayout(index);
        return "";
    }

    public String _jumptoitem(int index) {
        scroll.scrollTo(0, index < items.size() ? items.get(index).Offset : 0);
        postUpdate();
        return "";
    }

    public int _getfirstvisibleindex() { return range()[0]; }

    public int _getlastvisibleindex() { return range()[1]; }

    /** Places the items from index on, sets the scroll height and schedules the visible range check. */
    private void relayout(int from) {
        int y = from > 0 && from <= items.size() ? items.get(from - 1).Offset + items.get(from - 1).Size + divider : 0;
        for (int i = Math.max(0, Math.min(from, items.size())); i < items.size(); i++) {
            _clvitem it = items.get(i);
            it.Offset = y;
            View holder = (View) it.Panel.getObject();
            holder.setLayoutParams(BALayout.params(0, y, svWidth, it.Size));
            View c = ((ViewGroup) holder).getChildAt(0);
            if (c != null && c.getLayoutParams().width != svWidth) c.setLayoutParams(BALayout.params(0, 0, svWidth, c.getLayoutParams().height));
            y += it.Size + divider;
        }
        inner.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-1, y));
        postUpdate();
    }

    private int[] range() {
        int top = scroll.getScrollY(), h = scroll.getHeight() > 0 ? scroll.getHeight() : svHeight;
        int first = -1, last = -1;
        for (int i = 0; i < items.size(); i++) {
            _clvitem it = items.get(i);
            if (it.Offset + it.Size <= top) continue;
            if (it.Offset >= top + h && first != -1) break;
            if (first == -1) first = i;
            last = i;
        }
        return first == -1 ? new int[]{0, -1} : new int[]{first, last};
    }

    private void postUpdate() {
        if (updatePosted) return;
        updatePosted = true;
        BA.handler.post(() -> { updatePosted = false; visibleRange(forceNext); });
    }

    /** Raises VisibleRangeChanged again soon even if the range did not change (preoptimizedclv's refresh). */
    public void forceVisibleRange() {
        forceNext = true;
        postUpdate();
    }

    /** Raises VisibleRangeChanged when the range changed, or always when forced (by preoptimizedclv). */
    void visibleRange(boolean force) {
        int[] r = range();
        forceNext = false;
        if (items.isEmpty() || (!force && r[0] == firstShown && r[1] == lastShown)) return;
        firstShown = r[0];
        lastShown = r[1];
        if (cbBA.subExists(event + "_visiblerangechanged")) cbBA.raiseEvent(this, event + "_visiblerangechanged", r[0], r[1]);
    }

    private void itemEvent(_clvitem it, String ev) {
        int i = items.indexOf(it);
        if (i >= 0 && cbBA.subExists(event + ev)) cbBA.raiseEvent(this, event + ev, i, it.Value);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
