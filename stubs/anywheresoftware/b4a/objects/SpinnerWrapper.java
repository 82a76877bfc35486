// Stand-in for B4A's Spinner (outside code): a Spinner over a list of strings with a text size; raises ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        float textSize = 16;
        final ArrayAdapter<String> adapter;
        public B4ASpinner(Context c) {
            super(c, Spinner.MODE_DROPDOWN);
            adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, new ArrayList<>()) {
                @Override public View getView(int p, View v, ViewGroup g) { return sized(super.getView(p, v, g)); }
                @Override public View getDropDownView(int p, View v, ViewGroup g) { return sized(super.getDropDownView(p, v, g)); }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }
        View sized(View v) { if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize); return v; }
    }

    @Override protected View newView(Context c) { return new B4ASpinner(c); }

    @Override
    public void innerInitialize(final BA ba, final String ev, boolean keepOldObject) {
        final B4ASpinner s = getObject();
        if (ba.subExists(ev + "_itemclick")) s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) { ba.raiseEvent(s, ev + "_itemclick", pos, s.getItemAtPosition(pos)); }
            public void onNothingSelected(AdapterView<?> p) { }
        });
    }

    public void Add(String item) { getObject().adapter.add(item); }
    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        if (i < 0 && getObject().adapter.getCount() > 0) i = 0;
        return i < 0 ? "" : getObject().adapter.getItem(i);
    }
    public float getTextSize() { return getObject().textSize; }
    public void setTextSize(float sp) { getObject().textSize = sp; getObject().adapter.notifyDataSetChanged(); }
}
