// Stand-in for B4A's CSBuilder (outside code): builds a styled CharSequence; each style opens a span that Pop/PopAll closes.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<>(); // {span, start}

    public CSBuilder Initialize() { setObject(new SpannableStringBuilder()); open.clear(); return this; }
    public CSBuilder Append(CharSequence text) { getObject().append(text); return this; }
    private CSBuilder push(Object span) { open.add(new Object[]{span, getObject().length()}); return this; }

    public CSBuilder Bold() { return push(new StyleSpan(Typeface.BOLD)); }
    public CSBuilder Color(int c) { return push(new ForegroundColorSpan(c)); }
    public CSBuilder BackgroundColor(int c) { return push(new BackgroundColorSpan(c)); }
    public CSBuilder Alignment(Layout.Alignment a) { return push(new AlignmentSpan.Standard(a)); }
    public CSBuilder RelativeSize(float r) { return push(new RelativeSizeSpan(r)); }
    public CSBuilder Typeface(Typeface t) { return push(new TypefaceSpan(t)); }
    public CSBuilder Underline() { return push(new UnderlineSpan()); }
    /** Text appended until Pop raises <eventName>_click(tag) on ba's module when tapped (after EnableClickEvents). */
    public CSBuilder Clickable(final BA ba, final String eventName, final Object tag) {
        final String ev = eventName.toLowerCase(java.util.Locale.ROOT) + "_click";
        return push(new ClickableSpan() { public void onClick(View w) { ba.raiseEvent(CSBuilder.this, ev, tag); } });
    }
    /** Inserts the bitmap scaled to width x height, aligned to the bottom of the line or to the baseline. */
    public CSBuilder Image(Bitmap b, int width, int height, boolean alignBottom) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), b);
        d.setBounds(0, 0, width, height);
        int s = getObject().length();
        getObject().append("_");
        getObject().setSpan(new ImageSpan(d, alignBottom ? DynamicDrawableSpan.ALIGN_BOTTOM : DynamicDrawableSpan.ALIGN_BASELINE), s, s + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
    public CSBuilder Pop() {
        Object[] o = open.remove(open.size() - 1);
        int start = (Integer) o[1], end = getObject().length();
        if (end > start) getObject().setSpan(o[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
    public CSBuilder PopAll() { while (!open.isEmpty()) Pop(); return this; }
    public int getLength() { return getObject().length(); }
    public void EnableClickEvents(TextView t) { t.setMovementMethod(LinkMovementMethod.getInstance()); }
    public String ToString() { return getObject().toString(); }
    @Override public String toString() { return getObjectOrNull() == null ? "" : getObject().toString(); }
}
