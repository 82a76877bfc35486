// Stand-in for B4X library xChart (outside code): bar and pie charts drawn with a Canvas on a View filling the base panel.
package com.prirara.arfloterias;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Setters keep the chart settings, and the add calls collect named, coloured bar series with their
 * x points, or pie slices with their values. Nothing is drawn until _drawchart invalidates the
 * view that _designercreateview put over the base panel, so that call must come first. On each
 * draw, paint places the legend and then draws either a pie with percentage labels or bars on a y
 * scale. The y step of that scale is rounded up to 1, 2, 5 or 10 times a power of ten.
 */
public class xchart extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    private String chartType, xName, yName, xOrientation, legendPosition;
    private boolean includeValues, gridLines, legendVisible, yFromMinimum;
    private int style, xLabelStep, lineWidthDip;
    private double yMinInterval;
    /** Series (bars) or slices: name and colour; slices also have a value. */
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<Integer> colors = new ArrayList<Integer>();
    private final ArrayList<Double> sliceValues = new ArrayList<Double>();
    /** Bar points: x label and one value per series. */
    private final ArrayList<String> xs = new ArrayList<String>();
    private final ArrayList<double[]> ys = new ArrayList<double[]>();
    private ChartView view;

    private class ChartView extends View {
        ChartView(Context c) { super(c); }
        @Override protected void onDraw(Canvas c) {
            if (getWidth() > 0 && getHeight() > 0) paint(c, getWidth(), getHeight());
        }
    }

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.xchart");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        chartType = "BAR"; xName = ""; yName = ""; xOrientation = "HORIZONTAL"; legendPosition = "TOP_RIGHT";
        includeValues = false; gridLines = true; legendVisible = true; yFromMinimum = false;
        style = 1; xLabelStep = 1; lineWidthDip = 1; yMinInterval = 0;
        return "";
    }

    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * This stub ignores lbl and props, unlike xChart, which reads its settings from the designer
     * properties passed in props.
     */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        view = new ChartView(((ViewGroup) base).getContext());
        view.setBackgroundColor(Color.WHITE);
        ((ViewGroup) base).addView(view, new FrameLayout.LayoutParams(-1, -1));
        return "";
    }

    /** Chart type: "BAR" or "PIE". */
    public String _setcharttype(String value) throws Exception { chartType = value.toUpperCase(); return ""; }

    /** Pie style: 2 draws a ring (donut), others a full pie. */
    public String _setstyle(int value) throws Exception { style = value; return ""; }

    /** Legend position: "NONE", "TOP_RIGHT" or "BOTTOM". */
    public String _setincludelegend(String value) throws Exception { legendPosition = value.toUpperCase(); return ""; }

    public String _setlegendvisible(boolean value) throws Exception { legendVisible = value; return ""; }

    public String _setxaxisname(String value) throws Exception { xName = value; return ""; }

    public String _setyaxisname(String value) throws Exception { yName = value; return ""; }

    /** Whether each bar shows its value above it. */
    public String _setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(boolean value) throws Exception { includeValues = value; return ""; }

    /** Whether horizontal grid lines are drawn at the y scale steps. */
    public String _setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(boolean value) throws Exception { gridLines = value; return ""; }

    /** Orientation of the x labels: "HORIZONTAL", "VERTICAL" or "45 DEGREES". */
    public String _setxscaletextorientation(String value) throws Exception { xOrientation = value.toUpperCase(); return ""; }

    /** Scale options: least y interval (the interval is a multiple of it), every n-th x label shown, line width (dip), y from the smallest value instead of 0. */
    public String _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(double minInterval, int xLabelEvery, int lineWidth, boolean fromMinimum) throws Exception {
        yMinInterval = minInterval; xLabelStep = Math.max(1, xLabelEvery); lineWidthDip = Math.max(1, lineWidth); yFromMinimum = fromMinimum;
        return "";
    }

    /** Adds a bar series. */
    public String _addbar(String name, int color) throws Exception {
        names.add(name);
        colors.add(color);
        return "";
    }

    /** A point with one value per series. */
    public String _addbarmultiplepoint(String x, double[] values) throws Exception {
        xs.add(x);
        ys.add(values.clone());
        return "";
    }

    /** A point of a one-series chart. */
    public String _addbarpointdata(String x, double value) throws Exception {
        return _addbarmultiplepoint(x, new double[]{value});
    }

    public String _addpie(String name, float value, int color) throws Exception {
        names.add(name);
        colors.add(color);
        sliceValues.add((double) value);
        return "";
    }

    /** Draws the chart with the data added. */
    public String _drawchart() throws Exception {
        if (view != null) view.invalidate();
        return "";
    }

    private float sp(float v) { return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, view.getResources().getDisplayMetrics()); }

    private void paint(Canvas c, int w, int h) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(sp(11));
        float pad = Common.DipToCurrent(6), th = p.getTextSize();
        RectF area = new RectF(pad, pad, w - pad, h - pad);
        boolean legend = legendVisible && !legendPosition.equals("NONE") && !names.isEmpty();
        if (legend) {
            float y = legendPosition.startsWith("BOTTOM") ? area.bottom - names.size() * (th + 4) : area.top;
            float lw = 0;
            for (String n : names) lw = Math.max(lw, p.measureText(n));
            float x = area.right - lw - th - 8;
            for (int i = 0; i < names.size(); i++, y += th + 4) {
                p.setColor(colors.get(i));
                c.drawRect(x, y, x + th, y + th, p);
                p.setColor(Color.BLACK);
                c.drawText(names.get(i), x + th + 4, y + th - 2, p);
            }
            if (legendPosition.startsWith("BOTTOM")) area.bottom -= names.size() * (th + 4); else if (chartType.equals("BAR")) area.top += names.size() * (th + 4);
        }
        // Every chart type other than PIE is drawn as bars in this stub, while xChart also draws
        // line charts and its other chart types.
        if (chartType.equals("PIE")) drawPie(c, p, area); else drawBars(c, p, area);
    }

    private void drawPie(Canvas c, Paint p, RectF area) {
        double total = 0;
        for (double v : sliceValues) total += v;
        if (total <= 0) return;
        float d = Math.min(area.width(), area.height()), cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - d / 2, cy - d / 2, cx + d / 2, cy + d / 2);
        float start = -90;
        for (int i = 0; i < sliceValues.size(); i++) {
            float sweep = (float) (sliceValues.get(i) / total * 360);
            p.setColor(colors.get(i));
            c.drawArc(oval, start, sweep, true, p);
            double mid = Math.toRadians(start + sweep / 2);
            float r = d * (style == 2 ? 0.38f : 0.32f);
            String label = Common.NumberFormat(sliceValues.get(i) / total * 100, 1, 1) + "%";
            if (sweep > 12) {
                p.setColor(Color.BLACK);
                c.drawText(label, cx + (float) Math.cos(mid) * r - p.measureText(label) / 2, cy + (float) Math.sin(mid) * r + p.getTextSize() / 3, p);
            }
            start += sweep;
        }
        if (style == 2) {
            p.setColor(Color.WHITE);
            c.drawCircle(cx, cy, d * 0.25f, p);
        }
    }

    private void drawBars(Canvas c, Paint p, RectF area) {
        int series = Math.max(1, names.size());
        double max = 0, min = 0;
        boolean first = true;
        for (double[] v : ys) for (double x : v) { max = first ? x : Math.max(max, x); min = first ? x : Math.min(min, x); first = false; }
        if (!yFromMinimum) { min = Math.min(0, min); max = Math.max(0, max); }
        if (max <= min) max = min + Math.max(1, yMinInterval);
        double step = niceStep((max - min) / 5);
        if (yMinInterval > 0) step = Math.max(yMinInterval, Math.ceil(step / yMinInterval) * yMinInterval);
        double bottom = Math.floor(min / step) * step, top = Math.ceil(max / step) * step;
        float th = p.getTextSize(), line = Common.DipToCurrent(lineWidthDip);
        float yLabelW = 0;
        for (double v = bottom; v <= top + step / 2; v += step) yLabelW = Math.max(yLabelW, p.measureText(fmt(v)));
        float xLabelW = 0;
        for (String x : xs) xLabelW = Math.max(xLabelW, p.measureText(x));
        float xLabelH = xOrientation.startsWith("45") ? xLabelW * 0.71f + th : xOrientation.equals("VERTICAL") ? xLabelW + 4 : th + 4;
        RectF plot = new RectF(area.left + (yName.length() > 0 ? th + 6 : 0) + yLabelW + 6, area.top + th / 2 + (includeValues ? th : 0),
                area.right - 4, area.bottom - xLabelH - (xName.length() > 0 ? th + 6 : 0));
        // y scale, grid and axis names
        p.setStrokeWidth(line);
        for (double v = bottom; v <= top + step / 2; v += step) {
            float y = (float) (plot.bottom - (v - bottom) / (top - bottom) * plot.height());
            p.setColor(Color.BLACK);
            c.drawText(fmt(v), plot.left - 6 - p.measureText(fmt(v)), y + th / 3, p);
            if (gridLines) { p.setColor(Color.LTGRAY); c.drawLine(plot.left, y, plot.right, y, p); }
        }
        p.setColor(Color.BLACK);
        c.drawText(xName, plot.centerX() - p.measureText(xName) / 2, area.bottom - 2, p);
        if (yName.length() > 0) {
            c.save();
            c.rotate(-90, area.left + th, plot.centerY());
            c.drawText(yName, area.left + th - p.measureText(yName) / 2, plot.centerY(), p);
            c.restore();
        }
        // bars and x labels
        int n = Math.max(1, xs.size());
        float slot = plot.width() / n, bw = slot * 0.8f / series;
        float zero = (float) (plot.bottom - (Math.max(bottom, Math.min(0, top)) - bottom) / (top - bottom) * plot.height());
        for (int i = 0; i < xs.size(); i++) {
            float x0 = plot.left + i * slot + slot * 0.1f;
            double[] v = ys.get(i);
            for (int s = 0; s < v.length; s++) {
                float y = (float) (plot.bottom - (v[s] - bottom) / (top - bottom) * plot.height());
                p.setColor(s < colors.size() ? colors.get(s) : Color.GRAY);
                c.drawRect(x0 + s * bw, Math.min(y, zero), x0 + (s + 1) * bw, Math.max(y, zero), p);
                if (includeValues) {
                    p.setColor(Color.BLACK);
                    c.drawText(fmt(v[s]), x0 + s * bw + bw / 2 - p.measureText(fmt(v[s])) / 2, Math.min(y, zero) - 3, p);
                }
            }
            if (i % xLabelStep != 0) continue;
            p.setColor(Color.BLACK);
            String label = xs.get(i);
            float cx = plot.left + i * slot + slot / 2;
            if (xOrientation.equals("HORIZONTAL")) c.drawText(label, cx - p.measureText(label) / 2, plot.bottom + th + 2, p);
            else {
                c.save();
                c.rotate(xOrientation.startsWith("45") ? -45 : -90, cx, plot.bottom + 4);
                c.drawText(label, cx - p.measureText(label), plot.bottom + 4 + th / 3, p);
                c.restore();
            }
        }
        p.setColor(Color.DKGRAY);
        c.drawLine(plot.left, plot.top, plot.left, plot.bottom, p);
        c.drawLine(plot.left, zero, plot.right, zero, p);
    }

    private static double niceStep(double raw) {
        if (raw <= 0) return 1;
        double mag = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / mag;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * mag;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : Common.NumberFormat(v, 1, 2);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
