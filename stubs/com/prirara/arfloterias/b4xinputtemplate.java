// Stand-in for the B4XInputTemplate library (outside code): a b4xdialog template with a title label and a text field; Text holds the answer.
package com.prirara.arfloterias;

import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    /** The text: the initial text when shown, the answer after Ok. */
    public String _text = "";
    public B4XViewWrapper _lbltitle, _textfield1;
    private B4XViewWrapper panel;
    private int textColor = 0xFF000000, invalidColor = 0xFFFF0000;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xinputtemplate");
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
        float s = B4XViewWrapper.XUI.getScale();
        int w = (int) (280 * s);
        panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        panel.SetLayoutAnimated(0, 0, 0, w, (int) (110 * s));
        TextView lbl = new TextView(ba.context);
        lbl.setTextSize(14);
        panel.AddView(lbl, (int) (10 * s), (int) (8 * s), w - (int) (20 * s), (int) (30 * s));
        EditText et = new EditText(ba.context);
        et.setSingleLine(true);
        et.setTextColor(textColor);
        et.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence c, int a, int b, int d) { }
            public void onTextChanged(CharSequence c, int a, int b, int d) { }
            public void afterTextChanged(android.text.Editable e) { tint(); }
        });
        panel.AddView(et, (int) (10 * s), (int) (45 * s), w - (int) (20 * s), (int) (55 * s));
        _lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl);
        _textfield1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), et);
        return "";
    }

    /** Text colour of the field, and the colour of its underline while it is empty. */
    public void SetColors(int normal, int invalid) {
        textColor = normal;
        invalidColor = invalid;
        _textfield1.setTextColor(normal);
        tint();
    }

    private void tint() {
        EditText et = (EditText) _textfield1.getObject();
        // Only an empty field is marked here, through the underline colour, and the text is never
        // checked against a pattern, unlike B4XInputTemplate, which validates the text with its
        // RegexPattern.
        et.setBackgroundTintList(android.content.res.ColorStateList.valueOf(et.length() == 0 ? invalidColor : textColor));
    }

    public B4XViewWrapper _getpanel(b4xdialog d) { return panel; }

    public String _show(b4xdialog d) {
        _textfield1.setText(_text);
        _textfield1.setTextColor(textColor);
        tint();
        _textfield1.RequestFocus();
        return "";
    }

    public String _dialogclosed(int result) {
        if (result == -1) _text = _textfield1.getText();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
