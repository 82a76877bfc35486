// Stand-in for B4A's EditText (outside code): wraps an EditText; raises TextChanged, EnterPressed, FocusChanged.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override protected View newView(Context c) { return new EditText(c); }

    @Override
    public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
        super.innerInitialize(ba, ev, keepOldObject);
        final EditText e = getObject();
        if (ba.subExists(ev + "_textchanged")) e.addTextChangedListener(new TextWatcher() {
            String old = "";
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { old = s.toString(); }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { ba.raiseEvent(e, ev + "_textchanged", old, s.toString()); }
        });
        if (ba.subExists(ev + "_enterpressed")) e.setOnEditorActionListener((v, a, k) -> { ba.raiseEvent(e, ev + "_enterpressed"); return false; });
        if (ba.subExists(ev + "_focuschanged")) e.setOnFocusChangeListener((v, f) -> ba.raiseEvent(e, ev + "_focuschanged", f));
    }
}
