/*
 * Static helper routines for Android views and strings: fitting a view's text size, highlighting
 * keywords in text, counting characters, swapping decimal separators, splitting a colour into
 * channels, converting a list to a string array, undoing the user's font scale across a view tree,
 * and sharing a file. _autofittextsize repeatedly calls _istextoverflowing, which changes the
 * view's text size each time it measures. _buildhighlightedtext derives its highlight colour
 * through _splitargb. _process_globals sets the shared static fields, so _new_line holds a CR LF
 * pair only after it has run.
 */
package com.prirara.arfloterias;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.util.Arrays;

public class arfcommon {
    private static arfcommon mostCurrent = new arfcommon();

    public static Accessibility.Accessibility2 _accessibility = null;

    public static String _new_line = "";

    public Common __c = null;

    public dateutils _dateutils = null;

    public main _main = null;

    public alarmloterias _alarmloterias = null;

    public firebasemessaging _firebasemessaging = null;

    public gcombs _gcombs = null;

    public geral _geral = null;

    public starter _starter = null;

    public b4xpages _b4xpages = null;

    public b4xcollections _b4xcollections = null;

    public httputils2service _httputils2service = null;

    public xuiviewsutils _xuiviewsutils = null;

    /**
     * The class has no instance to return, so this always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * The view's text size is set to the tested size as a side effect, so the caller's last call
     * decides the size that stays. The 1x1 mutable bitmap exists only to give the canvas something
     * to measure against. Multiline text is judged by height alone. Single-line text overflows if
     * either its default-typeface width exceeds the view width or its measured height exceeds the
     * view height.
     */
    public static boolean _istextoverflowing(BA ba, B4XViewWrapper _view, float _fontsize, boolean _ismultiline) throws Exception {
        CanvasWrapper _cvs = new CanvasWrapper();
        StringUtils _utils = new StringUtils();
        CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
        _bmp.InitializeMutable(1, 1);
        _cvs.Initialize2(_bmp.getObject());
        _view.setTextSize(_fontsize);
        if (_ismultiline) {
            return _utils.MeasureMultilineTextHeight((TextView) _view.getObject(), BA.ObjectToCharSequence(_view.getText())) > _view.getHeight();
        }
        if (_cvs.MeasureStringWidth(_view.getText(), Common.Typeface.DEFAULT, _fontsize) > _view.getWidth() || _utils.MeasureMultilineTextHeight((TextView) _view.getObject(), BA.ObjectToCharSequence(_view.getText())) > _view.getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * The search starts at the minimum and steps up by 1 until the text overflows, then backs off
     * in half steps. With min 10 and 14 as the first size that overflows, the size becomes 13.5,
     * or 13 if 13.5 still overflows. If nothing overflows up to the maximum, the loop exits at
     * maximum+1, so the size ends at maximum+0.5, or at the maximum if that half step overflows.
     * Newlines in the text switch on the height-only check.
     */
    public static String _autofittextsize(BA ba, B4XViewWrapper _view, int _minsize, int _maxsize) throws Exception {
        boolean _ismultiline = _view.getText().contains("\n");
        float _fontsize = _minsize;
        // Grow the size until the text no longer fits or the maximum is passed
        while (_fontsize <= _maxsize && !_istextoverflowing(ba, _view, _fontsize, _ismultiline)) {
            _fontsize = _fontsize + 1;
        }
        _fontsize = (float) (_fontsize - 0.5d);
        if (_istextoverflowing(ba, _view, _fontsize, _ismultiline)) {
            _fontsize = (float) (_fontsize - 0.5d);
        }
        _view.setTextSize(_fontsize);
        return "";
    }

    /**
     * Returns a two-element array: the built char sequence and the number of highlighted words.
     * The text is split at ¬, '-', '|', '(', ')' and newline, and each delimiter is copied back
     * after its word. Keyword comparison is exact and case-sensitive.
     */
    public static Object[] _buildhighlightedtext(BA ba, String _fulltext, String[] _keywords, int _highlightcolor, boolean _matchwholephrase) throws Exception {
        CSBuilder _csb = null;
        try {
            int[] _array = _splitargb(ba, _highlightcolor);
            // The highlight keeps only the RGB channels of the given colour and gives it a fixed
            // alpha of 100, so the background is translucent whatever alpha was passed.
            int _bgcolor = Common.Colors.ARGB(100, _array[1], _array[2], _array[3]);
            _csb = new CSBuilder();
            int _index = -1;
            // A trailing sentinel character makes the last word get flushed too
            String _tosearch = _fulltext + "\u00ac";
            _csb.Initialize();
            int _limit23 = _tosearch.length() - 1;
            String _word = "";
            int _wordsfound = 0;
            int _i = 0;
            while (_i <= _limit23) {
                if (_tosearch.charAt(_i) == '\u00ac' || _tosearch.charAt(_i) == '-' || _tosearch.charAt(_i) == '|' || _tosearch.charAt(_i) == '(' || _tosearch.charAt(_i) == ')' || _tosearch.charAt(_i) == '\n') {
                    int _foundword = -1;
                    // When not matching the whole phrase, a word is highlighted if it equals any
                    // keyword.
                    if (Common.Not(_matchwholephrase)) {
                        int _limit22 = _keywords.length - 1;
                        int _inward = 0;
                        while (true) {
                            if (_inward > _limit22) {
                                break;
                            } else if (_keywords[_inward].equals(_word)) {
                                _foundword = _inward;
                                break;
                            } else {
                                _inward++;
                            }
                        }
                    } else {
                        // In phrase mode, _index advances once for every delimiter, including ones
                        // that end an empty word between two adjacent delimiters. A word is
                        // highlighted only if it equals the keyword at that same position. For
                        // "12-34" with keywords {"12","34"}, both words match and the count is 2.
                        _index++;
                        if (_keywords.length - 1 >= _index && _keywords[_index].equals(_word)) {
                            _foundword = _index;
                        }
                    }
                    if (_foundword > -1) {
                        _csb.BackgroundColor(_bgcolor).Append(BA.ObjectToCharSequence(_word)).Pop();
                        // The sentinel is never copied into the output, so the result has the same
                        // characters as _fulltext.
                        if (_tosearch.charAt(_i) != '\u00ac') {
                            _csb.Append(BA.ObjectToCharSequence(_tosearch.charAt(_i)));
                        }
                        _wordsfound++;
                    } else {
                        _csb.Append(BA.ObjectToCharSequence(_word));
                        if (_tosearch.charAt(_i) != '\u00ac') {
                            _csb.Append(BA.ObjectToCharSequence(_tosearch.charAt(_i)));
                        }
                    }
                    _word = "";
                } else {
                    _word = _word + BA.ObjectToString(_tosearch.charAt(_i));
                }
                _i++;
            }
            return new Object[]{_csb.getObject(), _wordsfound};
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // On failure the exception is logged and whatever was built so far is returned, with a
            // count of 0.
            Common.LogImpl("5832755", BA.ObjectToString(Common.LastException(ba)), 0);
            return new Object[]{_csb.getObject(), 0};
        }
    }

    /**
     * Returns 0 at once when the character does not occur. Otherwise every character is scanned,
     * so "1,2,3" with ',' gives 2.
     */
    public static int _countchar(BA ba, String _strtocheck, char _chartocount) throws Exception {
        if (Common.Not(_strtocheck.contains(BA.ObjectToString(_chartocount)))) {
            return 0;
        }
        int _i = 0;
        int _limit3 = _strtocheck.length() - 1;
        int _count = 0;
        while (_i <= _limit3) {
            if (_strtocheck.charAt(_i) == _chartocount) {
                _count++;
            }
            _i++;
        }
        return _count;
    }

    public static String _swapdecimalseparators(BA ba, String _strtocheck) throws Exception {
        // '@' is a temporary placeholder so that dots and commas can be exchanged in three passes:
        // "1.234,5" becomes "1,234.5". Any '@' already in the input also comes out as ','.
        return _strtocheck.replace(".", "@").replace(",", ".").replace("@", ",");
    }

    /**
     * Returns [alpha, red, green, blue], each 0 to 255. The unsigned shift keeps alpha positive
     * even when the colour int is negative, so 0xFF336699 gives [255, 51, 102, 153].
     */
    public static int[] _splitargb(BA ba, int _color) throws Exception {
        int[] _array = new int[4];
        _array[0] = Common.Bit.UnsignedShiftRight(Common.Bit.And(_color, -16777216), 24);
        _array[1] = Common.Bit.UnsignedShiftRight(Common.Bit.And(_color, 16711680), 16);
        _array[2] = Common.Bit.UnsignedShiftRight(Common.Bit.And(_color, 65280), 8);
        _array[3] = Common.Bit.And(_color, 255);
        return _array;
    }

    /**
     * Each element is converted with ObjectToString in list order. An empty list yields an empty
     * array.
     */
    public static String[] _listtostringarray(BA ba, List _list) throws Exception {
        String[] _arrtoreturn = new String[_list.getSize()];
        Arrays.fill(_arrtoreturn, "");
        int _limit1 = _list.getSize() - 1;
        for (int _i = 0; _i <= _limit1; _i++) {
            _arrtoreturn[_i] = BA.ObjectToString(_list.Get(_i));
        }
        return _arrtoreturn;
    }

    /**
     * Must run before _new_line or _accessibility is used; until then _new_line is empty and
     * _accessibility is null.
     */
    public static String _process_globals() throws Exception {
        _accessibility = new Accessibility.Accessibility2();
        _new_line = BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
        return "";
    }

    /**
     * Walks every view under the root and divides its text size by the user's font scale. With a
     * scale of 1.2, an 18 size becomes 15. This offsets the system font scaling.
     */
    public static String _adjustfontscale(BA ba, B4XViewWrapper _rootpane) throws Exception {
        new B4XViewWrapper();
        BA.IterableList _lst = _rootpane.GetAllViewsRecursive();
        int _limit8 = _lst.getSize();
        for (int _i = 0; _i < _limit8; _i++) {
            B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lst.Get(_i));
            // The ListView and Spinner checks come before the TextView check. A ListView needs
            // five labels adjusted: one in the single-line layout, two in the two-line layout and
            // two in the two-line-and-bitmap layout.
            if (_v.getObjectOrNull() instanceof ListViewWrapper.SimpleListView) {
                new ListViewWrapper();
                ListViewWrapper _lv = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(), (ListViewWrapper.SimpleListView) _v.getObject());
                LabelWrapper labelWrapper = _lv.getSingleLineLayout().Label;
                double textSize = (double) _lv.getSingleLineLayout().Label.getTextSize();
                double GetUserFontScale = (double) Accessibility.Accessibility2.GetUserFontScale();
                Double.isNaN(textSize);
                Double.isNaN(GetUserFontScale);
                labelWrapper.setTextSize((float) (textSize / GetUserFontScale));
                LabelWrapper labelWrapper2 = _lv.getTwoLinesLayout().Label;
                double textSize2 = (double) _lv.getTwoLinesLayout().Label.getTextSize();
                double GetUserFontScale2 = (double) Accessibility.Accessibility2.GetUserFontScale();
                Double.isNaN(textSize2);
                Double.isNaN(GetUserFontScale2);
                labelWrapper2.setTextSize((float) (textSize2 / GetUserFontScale2));
                LabelWrapper labelWrapper3 = _lv.getTwoLinesLayout().SecondLabel;
                double textSize3 = (double) _lv.getTwoLinesLayout().SecondLabel.getTextSize();
                double GetUserFontScale3 = (double) Accessibility.Accessibility2.GetUserFontScale();
                Double.isNaN(textSize3);
                Double.isNaN(GetUserFontScale3);
                labelWrapper3.setTextSize((float) (textSize3 / GetUserFontScale3));
                LabelWrapper labelWrapper4 = _lv.getTwoLinesAndBitmap().Label;
                double textSize4 = (double) _lv.getTwoLinesAndBitmap().Label.getTextSize();
                double GetUserFontScale4 = (double) Accessibility.Accessibility2.GetUserFontScale();
                Double.isNaN(textSize4);
                Double.isNaN(GetUserFontScale4);
                labelWrapper4.setTextSize((float) (textSize4 / GetUserFontScale4));
                LabelWrapper labelWrapper5 = _lv.getTwoLinesAndBitmap().SecondLabel;
                double textSize5 = (double) _lv.getTwoLinesAndBitmap().SecondLabel.getTextSize();
                double GetUserFontScale5 = (double) Accessibility.Accessibility2.GetUserFontScale();
                Double.isNaN(textSize5);
                Double.isNaN(GetUserFontScale5);
                labelWrapper5.setTextSize((float) (textSize5 / GetUserFontScale5));
            } else if (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                new SpinnerWrapper();
                SpinnerWrapper _spn = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _v.getObject());
                double textSize6 = (double) _spn.getTextSize();
                double GetUserFontScale6 = (double) Accessibility.Accessibility2.GetUserFontScale();
                Double.isNaN(textSize6);
                Double.isNaN(GetUserFontScale6);
                _spn.setTextSize((float) (textSize6 / GetUserFontScale6));
            } else if (_v.getObjectOrNull() instanceof TextView) {
                new LabelWrapper();
                LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
                double textSize7 = (double) _lbl.getTextSize();
                double GetUserFontScale7 = (double) Accessibility.Accessibility2.GetUserFontScale();
                Double.isNaN(textSize7);
                Double.isNaN(GetUserFontScale7);
                _lbl.setTextSize((float) (textSize7 / GetUserFontScale7));
            }
        }
        return "";
    }

    /**
     * Starts a chooser-less SEND intent. The second parameter is used as the intent's MIME type.
     * The stream extra carries a URI from the starter's file provider for the named file.
     */
    public static String _sharefile(BA ba, String _filename, String _itemstitle) throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize("android.intent.action.SEND", "");
        _in.SetType(_itemstitle);
        starter starterVar = mostCurrent._starter;
        _in.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri(_filename));
        // Flag 1 is Android's FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
        // the provider URI.
        _in.setFlags(1);
        Common.StartActivity(ba.processBA == null ? ba : ba.processBA, _in.getObject());
        return "";
    }
}
