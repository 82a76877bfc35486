// Stand-in for the B4XDialog library (outside code): a modal panel over a page with a title, content (custom panel or template) and buttons; Show... complete with the DialogResponse.
package com.prirara.arfloterias;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Object _title = "";
    public int _titlecolor = 0xFFFFFFFF, _bodycolor = 0xFFFFFFFF, _hintcolor = 0xFF808080, _accentcolor = 0xFF007DC3;
    private B4XViewWrapper parent, background;
    private Object template;
    private BA.ResumableSub pending;

    static class Pending extends BA.ResumableSub {
        @Override
        public void resume(BA ba, Object[] result) { }
    }

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception { return ""; }

    public String _initialize(BA _ba, B4XViewWrapper parentPanel) throws Exception {
        innerInitialize(_ba);
        parent = parentPanel;
        return "";
    }

    /** Shows a template: its panel comes from GetPanel(dialog), then Show(dialog); DialogClosed(result) at the end. */
    public Common.ResumableSubWrapper _showtemplate(Object tmpl, Object yes, Object no, Object cancel) throws Exception {
        B4XViewWrapper content = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), callTemplate(tmpl, "getpanel", this));
        Common.ResumableSubWrapper r = _showcustom(content, yes, no, cancel);
        template = tmpl;
        callTemplate(tmpl, "show", this);
        return r;
    }

    private static Object callTemplate(Object tmpl, String sub, Object arg) {
        return ((B4AClass) tmpl).getBA().raiseEvent(null, sub, arg);
    }

    /** Shows the content panel with a title bar and the buttons whose texts are not empty. */
    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, Object yes, Object no, Object cancel) throws Exception {
        if (background != null) _close(-3);
        template = null;
        float s = B4XViewWrapper.XUI.getScale();
        int pw = parent.getWidth(), ph = parent.getHeight();
        View cv = (View) content.getObject();
        if (cv.getParent() != null) content.RemoveViewFromParent();
        int w = content.getWidth() > 0 ? content.getWidth() : (int) (pw * 0.8), ch = Math.max(0, content.getHeight());
        // The title is turned into a String here, so styled text loses its styles, whereas the
        // library shows a CharSequence title as it is.
        String title = BA.ObjectToString(_title);
        int th = title.length() > 0 ? (int) (44 * s) : 0, bh = (int) (48 * s), h = th + ch + bh;
        background = B4XViewWrapper.XUI.CreatePanel(ba, "");
        background.setColor(0x80000000);
        ((View) background.getObject()).setOnTouchListener((v, e) -> true);
        parent.AddView((View) background.getObject(), 0, 0, pw, ph);
        B4XViewWrapper box = B4XViewWrapper.XUI.CreatePanel(ba, "");
        background.AddView((View) box.getObject(), Math.max(0, (pw - w) / 2), Math.max(0, (ph - h) / 2), w, h);
        box.SetColorAndBorder(_bodycolor, 0, 0, (int) (4 * s));
        if (th > 0) {
            TextView t = new TextView(ba.context);
            t.setText(title);
            t.setTextColor(_titlecolor);
            t.setBackgroundColor(_accentcolor);
            t.setTextSize(18);
            t.setGravity(Gravity.CENTER);
            box.AddView(t, 0, 0, w, th);
        }
        box.AddView(cv, 0, th, w, ch);
        Object[][] buttons = {{yes, -1}, {no, -2}, {cancel, -3}};
        int right = w;
        for (Object[] b : buttons) {
            String text = BA.ObjectToString(b[0]);
            if (b[0] == null || text.length() == 0) continue;
            final int result = (Integer) b[1];
            Button btn = new Button(ba.context);
            btn.setText(text);
            btn.setAllCaps(false);
            btn.setTextColor(_accentcolor);
            btn.setBackgroundColor(0);
            btn.setOnClickListener(v -> _close(result));
            btn.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int bw = Math.max(btn.getMeasuredWidth(), (int) (64 * s));
            right -= bw;
            box.AddView(btn, right, th + ch, bw, bh);
        }
        pending = new Pending();
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), pending);
    }

    /** Closes the dialog with this DialogResponse; false when no dialog is showing. */
    public boolean _close(int result) {
        if (background == null) return false;
        background.RemoveViewFromParent();
        background = null;
        Object t = template;
        template = null;
        if (t != null) callTemplate(t, "dialogclosed", result);
        BA.ResumableSub p = pending;
        pending = null;
        if (p != null) Common.ReturnFromResumableSub(p, result);
        return true;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
