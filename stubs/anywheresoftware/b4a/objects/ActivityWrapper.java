// Stand-in for B4A's Activity object (outside code): the activity's root panel; main.java sets its layout and loads layouts in it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends PanelWrapper {
    @Override
    public void Initialize(BA ba, String eventName) {
        if (getObjectOrNull() == null) setObject(new BALayout(ba.context));
        innerInitialize(ba, eventName.toLowerCase(java.util.Locale.ROOT), true);
    }
}
