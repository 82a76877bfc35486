// Stand-in for the B4XListTemplate library (outside code): a b4xdialog template listing options; tapping one selects it and closes the dialog.
package com.prirara.arfloterias;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xlisttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    /** The options. */
    public List _options;
    /** The chosen option, "" when none. */
    public String _selecteditem = "";
    public customlistview _customlistview1;
    private B4XViewWrapper panel;
    private b4xdialog dialog;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xlisttemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception { return ""; }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _options = new List();
        _options.Initialize();
        float s = B4XViewWrapper.XUI.getScale();
        panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        panel.SetLayoutAnimated(0, 0, 0, (int) (280 * s), (int) (300 * s));
        B4XViewWrapper base = B4XViewWrapper.XUI.CreatePanel(ba, "");
        panel.AddView((View) base.getObject(), 0, 0, panel.getWidth(), panel.getHeight());
        _customlistview1 = new customlistview();
        _customlistview1._initialize(ba, this, "CustomListView1");
        _customlistview1._designercreateview(base, null, null);
        return "";
    }

    /** The panel for the dialog: the options as text items, as tall as they need up to 60% of the dialog's parent. */
    public B4XViewWrapper _getpanel(b4xdialog d) {
        _customlistview1._clear();
        for (int i = 0; i < _options.getSize(); i++) _customlistview1._addtextitem(_options.Get(i), _options.Get(i));
        int h = 0;
        for (int i = 0; i < _customlistview1._getsize(); i++) h += _customlistview1._getrawlistitem(i).Size + (int) _customlistview1._getdividersize();
        int max = (int) (0.6 * ba.context.getResources().getDisplayMetrics().heightPixels);
        h = Math.max((int) (50 * B4XViewWrapper.XUI.getScale()), Math.min(h, max));
        panel.setHeight(h);
        ((View) panel.GetView(0).getObject()).setLayoutParams(anywheresoftware.b4a.BALayout.params(0, 0, panel.getWidth(), h));
        _customlistview1._base_resize(panel.getWidth(), h);
        return panel;
    }

    public String _show(b4xdialog d) {
        dialog = d;
        _selecteditem = "";
        return "";
    }

    /**
     * Each tap selects one item and closes the dialog, so this stub has no multiple selection,
     * unlike B4XListTemplate, which can keep several SelectedItems when AllowMultiSelection is
     * set.
     */
    public String _customlistview1_itemclick(int index, Object value) {
        _selecteditem = BA.ObjectToString(value);
        if (dialog != null) dialog._close(-1);
        return "";
    }

    public String _dialogclosed(int result) {
        if (result != -1) _selecteditem = "";
        dialog = null;
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
