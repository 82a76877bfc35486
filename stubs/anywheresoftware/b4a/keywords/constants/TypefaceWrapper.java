// Stand-in for B4A's Typeface object (outside code): the standard typefaces and the FontAwesome font from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD, SANS_SERIF = Typeface.SANS_SERIF, SERIF = Typeface.SERIF, MONOSPACE = Typeface.MONOSPACE;
    public static final int STYLE_NORMAL = Typeface.NORMAL, STYLE_BOLD = Typeface.BOLD, STYLE_ITALIC = Typeface.ITALIC, STYLE_BOLD_ITALIC = Typeface.BOLD_ITALIC;
    private static Typeface fontAwesome;

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null) fontAwesome = LoadFromAssets("fontawesome.ttf");
        return fontAwesome;
    }
    public static Typeface LoadFromAssets(String file) { return Typeface.createFromAsset(BA.applicationContext.getAssets(), file); }
    public static Typeface CreateNew(Typeface t, int style) { return Typeface.create(t, style); }
}
