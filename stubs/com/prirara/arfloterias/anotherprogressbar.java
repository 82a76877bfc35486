// Stand-in for B4X library AnotherProgressBar (outside code): a horizontal bar (0-100) drawn on a View; SetValue moves it at ValueChangePerSecond.
package com.prirara.arfloterias;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.HashMap;

public class anotherprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    /** Speed of SetValue, in value units per second. */
    public float _valuechangepersecond;
    private float current;
    private int progressColor, emptyColor;
    private Bar bar;
    private ValueAnimator anim;

    private class Bar extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bar(Context c) { super(c); }
        @Override protected void onDraw(Canvas c) {
            float r = getHeight() / 2f;
            paint.setColor(emptyColor);
            c.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
            paint.setColor(progressColor);
            c.drawRoundRect(0, 0, getWidth() * current / 100f, getHeight(), r, r, paint);
        }
    }

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.anotherprogressbar");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _valuechangepersecond = 100;
        current = 0;
        return "";
    }

    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /** Props (optional): ProgressColor, EmptyColor (colour numbers). */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        progressColor = color(props, "ProgressColor", 0xFF2196F3);
        emptyColor = color(props, "EmptyColor", 0xFFD0D0D0);
        bar = new Bar(((ViewGroup) base).getContext());
        ((ViewGroup) base).addView(bar, new FrameLayout.LayoutParams(-1, -1));
        return "";
    }

    private static int color(Map props, String key, int def) {
        if (props == null || props.getObjectOrNull() == null || !props.ContainsKey(key)) return def;
        String s = String.valueOf(props.Get(key));
        if (s.startsWith("0x") || s.startsWith("0X")) return (int) Long.parseLong(s.substring(2), 16);
        return s.startsWith("#") ? android.graphics.Color.parseColor(s) : (int) BA.ObjectToNumber(s);
    }

    public String _setvaluenoanimation(int value) throws Exception {
        if (anim != null) anim.cancel();
        current = Math.max(0, Math.min(100, value));
        if (bar != null) bar.invalidate();
        return "";
    }

    /** Moves the bar to value at _valuechangepersecond. */
    public String _setvalue(int value) throws Exception {
        if (anim != null) anim.cancel();
        float target = Math.max(0, Math.min(100, value));
        long ms = _valuechangepersecond <= 0 ? 0 : (long) (Math.abs(target - current) / _valuechangepersecond * 1000);
        anim = ValueAnimator.ofFloat(current, target);
        anim.setDuration(ms);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator a) {
                current = (Float) a.getAnimatedValue();
                if (bar != null) bar.invalidate();
            }
        });
        anim.start();
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
