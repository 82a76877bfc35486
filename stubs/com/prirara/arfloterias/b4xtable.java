// Stand-in for B4X library B4XTable (outside code): a paged table with a search field; columns, data rows (Object[]), GetRow, and <event>_CellClicked(columnId, rowId).
package com.prirara.arfloterias;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;
import java.util.HashMap;

public class b4xtable extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;

    public static class _b4xtablecolumn {
        public boolean IsInitialized;
        public String Id;
        public String Title;
        public int ColumnType;
        /** Width in pixels; 0: the default width. */
        public int Width;
        public boolean Searchable;

        public void Initialize() {
            IsInitialized = true;
            Id = Title = "";
            Searchable = true;
        }
    }

    public final int _column_type_text = 1;
    /** The base panel. */
    public B4XViewWrapper _mbase;
    public b4xfloattextfield _searchfield;
    /** All columns, in the order of the data arrays. */
    public List _columns;
    /** The columns shown, in order. */
    public List _visiblecolumns;
    /** Texts of the footer: more results, no results, "of", "to". */
    public String _stringmoreavailable, _stringnomatches, _stringoutof, _stringto;
    private Object callback;
    private String eventName;
    private ViewGroup base;
    private LinearLayout grid;
    private HorizontalScrollView hsv;
    private TextView pageLabel;
    private final ArrayList<Object[]> rows = new ArrayList<Object[]>();
    private final ArrayList<Integer> shown = new ArrayList<Integer>();
    private int firstShown, lastHeight;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xtable");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _mbase = new B4XViewWrapper();
        _searchfield = new b4xfloattextfield();
        _columns = new List();
        _columns.Initialize();
        _visiblecolumns = new List();
        _visiblecolumns.Initialize();
        _stringmoreavailable = "(more results)";
        _stringnomatches = "No results";
        _stringoutof = "of";
        _stringto = "to";
        return "";
    }

    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** Search field on top, the grid (scrolling sideways) and the pager at the bottom. */
    public String _designercreateview(Object baseView, LabelWrapper lbl, Map props) throws Exception {
        base = (ViewGroup) baseView;
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), baseView);
        Context c = base.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout search = new FrameLayout(c);
        root.addView(search, new LinearLayout.LayoutParams(-1, Common.DipToCurrent(48)));
        hsv = new HorizontalScrollView(c);
        grid = new LinearLayout(c);
        grid.setOrientation(LinearLayout.VERTICAL);
        hsv.addView(grid, new FrameLayout.LayoutParams(-2, -1));
        root.addView(hsv, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout pager = new LinearLayout(c);
        pager.setGravity(Gravity.CENTER_VERTICAL);
        pager.addView(pagerButton(c, "<", -1), new LinearLayout.LayoutParams(Common.DipToCurrent(48), -1));
        pageLabel = new TextView(c);
        pageLabel.setGravity(Gravity.CENTER);
        pageLabel.setTextColor(Color.BLACK);
        pager.addView(pageLabel, new LinearLayout.LayoutParams(0, -1, 1));
        pager.addView(pagerButton(c, ">", 1), new LinearLayout.LayoutParams(Common.DipToCurrent(48), -1));
        root.addView(pager, new LinearLayout.LayoutParams(-1, Common.DipToCurrent(40)));
        base.addView(root, new FrameLayout.LayoutParams(-1, -1));
        base.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (b - t != lastHeight) base.post(new Runnable() { public void run() { render(); } });
            }
        });
        _searchfield._initialize(ba, this, "SearchField");
        _searchfield._designercreateview(search, null, null);
        return "";
    }

    private TextView pagerButton(Context c, String text, final int dir) {
        TextView b = new TextView(c);
        b.setText(text);
        b.setTextSize(20);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(Color.BLACK);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int n = firstShown + dir * rowsPerPage();
                if (n < 0 || n >= shown.size()) return;
                firstShown = n;
                render();
            }
        });
        return b;
    }

    public String _searchfield_textchanged(String old, String value) throws Exception {
        filter();
        return "";
    }

    public _b4xtablecolumn _addcolumn(String title, int columnType) throws Exception {
        _b4xtablecolumn col = new _b4xtablecolumn();
        col.Initialize();
        col.Id = col.Title = title;
        col.ColumnType = columnType;
        _columns.Add(col);
        _visiblecolumns.Add(col);
        return col;
    }

    /** Rebuilds the grid from the columns and rows. */
    public String _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0() throws Exception {
        render();
        return "";
    }

    /** Removes the rows. */
    public String _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7() throws Exception {
        rows.clear();
        filter();
        return "";
    }

    /** Sets the rows (each an Object[] in the order of the columns); completes when the grid shows them. */
    public Common.ResumableSubWrapper _setdata(List data) throws Exception {
        ResumableSub_SetData rs = new ResumableSub_SetData(this, data);
        rs.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }

    public static class ResumableSub_SetData extends BA.ResumableSub {
        final b4xtable parent;
        final List data;

        public ResumableSub_SetData(b4xtable parent, List data) {
            this.parent = parent;
            this.data = data;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            if (state == 0) {
                state = 1;
                Common.Sleep(ba, this, 0);
                return;
            }
            state = -1;
            parent.rows.clear();
            for (Object o : data.getObject()) parent.rows.add((Object[]) o);
            // No DataUpdated event is raised after the rows change, unlike B4XTable, which raises
            // <event>_DataUpdated when its data view is updated.
            parent.filter();
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /** The row of the id (1 = first row): each column's id with its value. */
    public Map _getrow(long rowId) throws Exception {
        Map m = new Map();
        m.Initialize();
        Object[] r = rows.get((int) rowId - 1);
        for (int i = 0; i < _columns.getSize(); i++) m.Put(((_b4xtablecolumn) _columns.Get(i)).Id, i < r.length ? r[i] : null);
        return m;
    }

    /** Keeps the rows whose searchable columns contain the search text; back to the first page. */
    private void filter() {
        String q = "";
        try { if (_searchfield.IsInitialized()) q = _searchfield._gettext().trim().toLowerCase(); } catch (Exception e) { }
        shown.clear();
        for (int i = 0; i < rows.size(); i++) {
            boolean ok = q.length() == 0;
            for (int c = 0; !ok && c < _columns.getSize(); c++) {
                _b4xtablecolumn col = (_b4xtablecolumn) _columns.Get(c);
                ok = col.Searchable && c < rows.get(i).length && String.valueOf(rows.get(i)[c]).toLowerCase().contains(q);
            }
            if (ok) shown.add(i);
        }
        firstShown = 0;
        render();
    }

    private int rowHeight() { return Common.DipToCurrent(40); }

    private int rowsPerPage() {
        ViewGroup.LayoutParams lp = base == null ? null : base.getLayoutParams();
        int h = lp != null && lp.height > 0 ? lp.height : base == null ? 0 : base.getHeight();
        if (h <= 0) return 10;
        return Math.max(1, (h - Common.DipToCurrent(48 + 40) - Common.DipToCurrent(32)) / rowHeight());
    }

    private TextView cell(String text, int width, int height, boolean header) {
        TextView t = new TextView(grid.getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(header ? 14 : 13);
        t.setTextColor(header ? Color.WHITE : Color.BLACK);
        if (header) t.setTypeface(Typeface.DEFAULT_BOLD);
        t.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return t;
    }

    private void render() {
        if (grid == null) return;
        lastHeight = base.getHeight();
        grid.removeAllViews();
        ArrayList<_b4xtablecolumn> vis = new ArrayList<_b4xtablecolumn>();
        for (int i = 0; i < _visiblecolumns.getSize(); i++) vis.add((_b4xtablecolumn) _visiblecolumns.Get(i));
        LinearLayout header = new LinearLayout(grid.getContext());
        header.setBackgroundColor(0xFF3F51B5);
        // Header cells have no click handler, so columns cannot be sorted here, unlike B4XTable,
        // which sorts a sortable column when its header is tapped.
        for (_b4xtablecolumn col : vis) header.addView(cell(col.Title, width(col), Common.DipToCurrent(32), true));
        grid.addView(header);
        int per = rowsPerPage(), last = Math.min(shown.size(), firstShown + per);
        for (int k = firstShown; k < last; k++) {
            final int index = shown.get(k);
            LinearLayout row = new LinearLayout(grid.getContext());
            row.setBackgroundColor(k % 2 == 0 ? 0xFFFFFFFF : 0xFFEEEEEE);
            Object[] r = rows.get(index);
            for (final _b4xtablecolumn col : vis) {
                int c = _columns.getObject().indexOf(col);
                TextView t = cell(c >= 0 && c < r.length ? BA.ObjectToString(r[c]) : "", width(col), rowHeight(), false);
                t.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (callback instanceof B4AClass && ((B4AClass) callback).getBA() != null)
                            ((B4AClass) callback).getBA().raiseEvent(b4xtable.this, (eventName + "_cellclicked").toLowerCase(), col.Id, (long) index + 1);
                    }
                });
                row.addView(t);
            }
            grid.addView(row);
        }
        pageLabel.setText(shown.isEmpty() ? _stringnomatches
                : (firstShown + 1) + " " + _stringto + " " + last + " " + _stringoutof + " " + shown.size() + (last < shown.size() ? " " + _stringmoreavailable : ""));
    }

    private static int width(_b4xtablecolumn col) {
        return col.Width > 0 ? col.Width : Common.DipToCurrent(100);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
