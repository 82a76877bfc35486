// Stand-in for B4X library BBCodeView (outside code): rich text from BBCode ([b] [i] [u] [color] [size] [url] [Alignment] [img] [View]) shown in a scrolling column.
package com.prirara.arfloterias;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class bbcodeview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    /** The engine that makes the text views; made on first use when none is set. */
    public bctextengine _textengine;
    /** Views that [View=name/] embeds, by name. */
    public Map _views;
    /**
     * The text is stored but never returned, because this stub has no getter. BBCodeView's Text
     * property can also be read.
     */
    private String text;
    private ViewGroup base;
    private LinearLayout column;
    private LabelWrapper designerLabel;

    /**
     * Only these tags are matched. Other tags that BBCodeView handles, such as [Plain] and [List],
     * are left in the text as written.
     */
    private static final Pattern TAG = Pattern.compile("\\[(/?)(b|i|u|color|size|url|alignment|img|view)\\b([^\\]]*)\\]", Pattern.CASE_INSENSITIVE);

    /** A [View] of a line: the name and its vertical offset (dip). */
    private static class ViewRef { String name; int vertical; }
    private static class Line { final ArrayList<Object> parts = new ArrayList<Object>(); String align = "left"; }

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.bbcodeview");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _views = new Map();
        _views.Initialize();
        text = "";
        return "";
    }

    /**
     * The callback and eventName are ignored here, so this stub never raises LinkClicked.
     * BBCodeView raises that event with the URL when a [url] is tapped; here the URLSpan opens the
     * link itself.
     */
    public String _initialize(BA _ba, Object callback, String eventName) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        this.base = (ViewGroup) base;
        designerLabel = lbl;
        ScrollView sv = new ScrollView(this.base.getContext());
        column = new LinearLayout(this.base.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = Common.DipToCurrent(8);
        column.setPadding(pad, pad, pad, pad);
        sv.addView(column, new FrameLayout.LayoutParams(-1, -2));
        this.base.addView(sv, new FrameLayout.LayoutParams(-1, -1));
        return "";
    }

    public Map _getviews() throws Exception {
        return _views;
    }

    /** Parses the BBCode and shows it. */
    public String _settext(String value) throws Exception {
        text = value;
        if (_textengine == null || !_textengine.IsInitialized()) {
            _textengine = new bctextengine();
            _textengine._initialize(ba, (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base));
            if (designerLabel != null && designerLabel.getObjectOrNull() != null) {
                TextView t = designerLabel.getObject();
                _textengine._defaulttextsize = t.getTextSize() / t.getResources().getDisplayMetrics().scaledDensity;
                _textengine._defaultcolor = t.getCurrentTextColor();
            }
        }
        render(parse(value));
        return "";
    }

    private ArrayList<Line> parse(String s) {
        ArrayList<Line> lines = new ArrayList<Line>();
        Line line = new Line();
        lines.add(line);
        int bold = 0, italic = 0, underline = 0;
        ArrayDeque<Integer> colors = new ArrayDeque<Integer>(), sizes = new ArrayDeque<Integer>();
        ArrayDeque<String> urls = new ArrayDeque<String>(), aligns = new ArrayDeque<String>();
        Matcher m = TAG.matcher(s);
        int pos = 0;
        while (true) {
            boolean found = m.find(pos);
            int end = found ? m.start() : s.length();
            String chunk = s.substring(pos, end);
            // text up to the tag, line by line
            String[] parts = chunk.split("\n", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) { line = new Line(); lines.add(line); line.align = aligns.isEmpty() ? "left" : aligns.peek(); }
                if (parts[i].length() == 0) continue;
                if (lastIsEmpty(line)) line.align = aligns.isEmpty() ? "left" : aligns.peek();
                SpannableStringBuilder sb = lastText(line);
                int st = sb.length();
                sb.append(parts[i]);
                style(sb, st, bold, italic, underline, colors.peek(), sizes.peek(), urls.peek());
            }
            if (!found) break;
            pos = m.end();
            boolean close = m.group(1).equals("/");
            String name = m.group(2).toLowerCase(), args = m.group(3).trim();
            String value = args.startsWith("=") ? firstWord(args.substring(1)) : "";
            switch (name) {
                case "b": bold += close ? -1 : 1; break;
                case "i": italic += close ? -1 : 1; break;
                case "u": underline += close ? -1 : 1; break;
                case "color": if (close) colors.poll(); else colors.push(parseColor(value)); break;
                case "size": if (close) sizes.poll(); else sizes.push((int) BA.ObjectToNumber(value)); break;
                case "url": if (close) urls.poll(); else urls.push(value.length() > 0 ? value : urlText(s, pos)); break;
                case "alignment":
                    if (close) aligns.poll(); else aligns.push(value.toLowerCase());
                    if (!close && lastIsEmpty(line)) line.align = aligns.peek();
                    break;
                case "img": {
                    String file = attr(args, "FileName");
                    int w = (int) BA.ObjectToNumber(attr(args, "width").length() == 0 ? "0" : attr(args, "width"));
                    lastText(line).append(_textengine._createimage(file, w));
                    break;
                }
                case "view": {
                    ViewRef r = new ViewRef();
                    r.name = value;
                    String v = attr(args, "Vertical");
                    r.vertical = v.length() == 0 ? 0 : (int) BA.ObjectToNumber(v);
                    line.parts.add(r);
                    break;
                }
            }
        }
        return lines;
    }

    private static boolean lastIsEmpty(Line line) {
        return line.parts.isEmpty() || (line.parts.size() == 1 && line.parts.get(0) instanceof SpannableStringBuilder
                && ((SpannableStringBuilder) line.parts.get(0)).length() == 0);
    }

    private static SpannableStringBuilder lastText(Line line) {
        Object last = line.parts.isEmpty() ? null : line.parts.get(line.parts.size() - 1);
        if (last instanceof SpannableStringBuilder) return (SpannableStringBuilder) last;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        line.parts.add(sb);
        return sb;
    }

    private static void style(SpannableStringBuilder sb, int st, int bold, int italic, int underline, Integer color, Integer size, String url) {
        int en = sb.length(), f = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (bold > 0 && italic > 0) sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), st, en, f);
        else if (bold > 0) sb.setSpan(new StyleSpan(Typeface.BOLD), st, en, f);
        else if (italic > 0) sb.setSpan(new StyleSpan(Typeface.ITALIC), st, en, f);
        if (underline > 0) sb.setSpan(new UnderlineSpan(), st, en, f);
        if (url != null) { sb.setSpan(new URLSpan(url), st, en, f); if (color == null) color = Color.BLUE; }
        if (color != null) sb.setSpan(new ForegroundColorSpan(color), st, en, f);
        if (size != null) sb.setSpan(new AbsoluteSizeSpan(size, true), st, en, f);
    }

    /** The value of name=value or name="value" in a tag's arguments; empty when absent. */
    private static String attr(String args, String name) {
        Matcher a = Pattern.compile("\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|([^\\s/]+))", Pattern.CASE_INSENSITIVE).matcher(args);
        return !a.find() ? "" : a.group(2) != null ? a.group(2) : a.group(3);
    }

    private static String firstWord(String s) {
        s = s.trim();
        if (s.startsWith("\"")) { int q = s.indexOf('"', 1); return q > 0 ? s.substring(1, q) : s.substring(1); }
        int e = 0;
        while (e < s.length() && !Character.isWhitespace(s.charAt(e)) && s.charAt(e) != '/') e++;
        return s.substring(0, e);
    }

    /** [url]text[/url] links to its own text. */
    private static String urlText(String s, int from) {
        int e = s.toLowerCase().indexOf("[/url]", from);
        return e < 0 ? "" : s.substring(from, e);
    }

    private static int parseColor(String v) {
        try {
            if (v.startsWith("0x") || v.startsWith("0X")) return (int) Long.parseLong(v.substring(2), 16);
            return Color.parseColor(v);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    private static Layout.Alignment alignment(String a) {
        return a.equals("center") ? Layout.Alignment.ALIGN_CENTER : a.equals("right") ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
    }

    /** Lines without views go together in one TextView; a line with views is a row of texts and views. */
    private void render(ArrayList<Line> lines) {
        column.removeAllViews();
        SpannableStringBuilder block = null;
        for (Line line : lines) {
            boolean hasView = false;
            for (Object p : line.parts) hasView |= p instanceof ViewRef;
            if (!hasView) {
                if (block == null) block = new SpannableStringBuilder(); else block.append("\n");
                int st = block.length();
                for (Object p : line.parts) block.append((CharSequence) p);
                if (block.length() > st) block.setSpan(new AlignmentSpan.Standard(alignment(line.align)), st, block.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                continue;
            }
            if (block != null) { column.addView(_textengine._createtextview(block)); block = null; }
            LinearLayout row = new LinearLayout(column.getContext());
            row.setGravity((line.align.equals("center") ? Gravity.CENTER_HORIZONTAL : line.align.equals("right") ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP);
            for (Object p : line.parts) {
                if (p instanceof ViewRef) {
                    ViewRef r = (ViewRef) p;
                    Object o = _views.Get(r.name);
                    if (!(o instanceof View)) continue;
                    View v = (View) o;
                    if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                    ViewGroup.LayoutParams old = v.getLayoutParams();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(old != null && old.width > 0 ? old.width : -2, old != null && old.height > 0 ? old.height : -2);
                    lp.topMargin = Common.DipToCurrent(r.vertical);
                    row.addView(v, lp);
                } else {
                    row.addView(_textengine._createtextview((CharSequence) p));
                }
            }
            column.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        if (block != null) column.addView(_textengine._createtextview(block), new LinearLayout.LayoutParams(-1, -2));
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
