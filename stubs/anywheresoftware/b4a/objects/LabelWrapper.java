// Stand-in for B4A's Label (outside code): wraps a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override protected View newView(Context c) { TextView t = new TextView(c); t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); return t; }
}
