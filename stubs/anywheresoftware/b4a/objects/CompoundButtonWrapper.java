// Stand-in for B4A's CompoundButton wrappers (outside code): CheckBox, RadioButton and ToggleButton; raise CheckedChange.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() { return getObject().isChecked(); }
    public void setChecked(boolean b) { getObject().setChecked(b); }

    @Override
    public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
        super.innerInitialize(ba, ev, keepOldObject);
        final T c = getObject();
        if (ba.subExists(ev + "_checkedchange")) c.setOnCheckedChangeListener((v, b) -> ba.raiseEvent(c, ev + "_checkedchange", b));
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override protected View newView(Context c) { return new CheckBox(c); }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override protected View newView(Context c) { return new RadioButton(c); }
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override protected View newView(Context c) { return new ToggleButton(c); }
    }
}
