// Stand-in for B4A's Button (outside code): wraps a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override protected View newView(Context c) { return new Button(c); }
}
