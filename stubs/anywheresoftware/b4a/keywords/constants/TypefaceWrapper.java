// Stand-in for B4A's Typeface object (outside code): the standard typefaces and the FontAwesome font from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD, SANS_SERIF = Typeface.SANS_SERIF;
    private static Typeface fontAwesome;

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null) fontAwesome = Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
        return fontAwesome;
    }
}
