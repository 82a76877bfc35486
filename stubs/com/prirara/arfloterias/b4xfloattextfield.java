// Stand-in for B4X library B4XFloatTextField (outside code): a one-line text field with a hint, filling its base; raises <event>_TextChanged(old, new). Used by b4xtable's search field.
package com.prirara.arfloterias;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.HashMap;

public class b4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    /** The hint shown while the field is empty (applied by Update). */
    public String _hinttext;
    private Object callback;
    private String eventName;
    private EditText et;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xfloattextfield");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _hinttext = "";
        return "";
    }

    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /** Props (optional): Hint. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        ViewGroup parent = (ViewGroup) base;
        et = new EditText(parent.getContext());
        et.setSingleLine(true);
        et.setTextColor(Color.BLACK);
        et.setTextSize(15);
        if (props != null && props.getObjectOrNull() != null && props.ContainsKey("Hint")) _hinttext = String.valueOf(props.Get("Hint"));
        // The hint is a plain EditText hint in this stub, whereas the library's hint floats above
        // the text once typing starts.
        et.setHint(_hinttext);
        // Only TextChanged is raised here, whereas the library's field also raises EnterPressed
        // and FocusChanged.
        et.addTextChangedListener(new TextWatcher() {
            String old = "";
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { old = s.toString(); }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) {
                if (callback instanceof B4AClass && ((B4AClass) callback).getBA() != null)
                    ((B4AClass) callback).getBA().raiseEvent(b4xfloattextfield.this, (eventName + "_textchanged").toLowerCase(), old, s.toString());
            }
        });
        parent.addView(et, new FrameLayout.LayoutParams(-1, -1));
        return "";
    }

    /** Applies the hint. */
    public String _update() throws Exception {
        if (et != null) et.setHint(_hinttext);
        return "";
    }

    public String _gettext() throws Exception {
        return et == null ? "" : et.getText().toString();
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
