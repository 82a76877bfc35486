// Stand-in for B4X library BCTextEngine (outside code): the text engine of BBCodeView: default font/colour, TextViews for styled text and image spans.
package com.prirara.arfloterias;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.io.InputStream;
import java.util.HashMap;

public class bctextengine extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    /** Defaults of the text: size (sp), colour and typeface. */
    public float _defaulttextsize;
    public int _defaultcolor;
    public Typeface _defaultfont;
    private Context context;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.bctextengine");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _defaulttextsize = 14;
        _defaultcolor = Color.BLACK;
        _defaultfont = Typeface.DEFAULT;
        return "";
    }

    /** parent: a view of the page (its context makes the engine's views). */
    public String _initialize(BA _ba, B4XViewWrapper parent) throws Exception {
        innerInitialize(_ba);
        Object v = parent == null ? null : parent.getObjectOrNull();
        context = v instanceof View ? ((View) v).getContext() : _ba.context;
        return "";
    }

    /** A TextView showing the styled text with the engine's defaults. */
    public TextView _createtextview(CharSequence text) {
        // Plain TextViews are how this stub shows text. BCTextEngine itself lays out and draws the
        // text on a canvas rather than handing it to TextViews.
        TextView tv = new TextView(context);
        tv.setTextSize(_defaulttextsize);
        tv.setTextColor(_defaultcolor);
        tv.setTypeface(_defaultfont);
        tv.setText(text);
        if (text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), android.text.style.URLSpan.class).length > 0)
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        return tv;
    }

    /** An image of the assets as one character with an ImageSpan, widthDip wide (0: its own size); an empty text when the file is missing. */
    public CharSequence _createimage(String fileName, int widthDip) {
        Bitmap bmp;
        try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
            bmp = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            BA.LogInfo("bctextengine: no image " + fileName);
            return "";
        }
        if (bmp == null) return "";
        if (widthDip > 0) {
            int w = anywheresoftware.b4a.keywords.Common.DipToCurrent(widthDip);
            bmp = Bitmap.createScaledBitmap(bmp, w, Math.max(1, bmp.getHeight() * w / Math.max(1, bmp.getWidth())), true);
        }
        SpannableString s = new SpannableString("\uFFFC");
        s.setSpan(new ImageSpan(context, bmp), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
