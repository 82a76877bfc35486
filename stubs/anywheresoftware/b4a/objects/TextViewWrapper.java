// Stand-in for B4A's TextView wrapper (outside code): the shared base of labels, buttons, edit texts and check boxes.
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return String.valueOf(getObject().getText()); }
    public void setText(CharSequence s) { getObject().setText(s); }
    public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
    public void setTextSize(float sp) { getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp); }
    public int getTextColor() { return getObject().getCurrentTextColor(); }
    public void setTextColor(int c) { getObject().setTextColor(c); }
    public void setGravity(int g) { getObject().setGravity(g); }
}
