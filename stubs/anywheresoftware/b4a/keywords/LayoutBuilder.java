// Stand-in for B4A's layout loader (outside code): builds the views of res/layout/<name>.xml in a panel, binds them to the module and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<View> vw;
    }
    private static double scaleRate;
    public static void setScaleRate(double rate) { scaleRate = rate; }
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) { }
    public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception { }
}
