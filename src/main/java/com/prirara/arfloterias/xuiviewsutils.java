/*
 * Static helpers for B4XView-wrapped views and a CustomListView. _process_globals must run first:
 * it resets _initialized and creates the shared _xui that _fillremainingspace and
 * _createroundimageview call CreatePanel on. Alpha and haptic feedback reach the native view
 * through JavaObject reflection. Two factories return ready-made views: a label, and an image view
 * on a 100-dip panel.
 */
package com.prirara.arfloterias;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
	/**
	 * False after _process_globals and true after the first _initialize, so later calls to
	 * _initialize return at once.
	 */
	public static boolean _initialized = false;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public alarmloterias _alarmloterias = null;
	public arfcommon _arfcommon = null;
	public firebasemessaging _firebasemessaging = null;
	public gcombs _gcombs = null;
	public geral _geral = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	/**
	 * Stays null until _process_globals runs, so the panel-creating helpers depend on that call
	 * order.
	 */
	public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Runs only once
if (_initialized) {
return "";}
_initialized = true;
return "";
}
/**
 * Pads the list with a colored panel when its last item ends above the bottom of the list's view.
 */
public static String  _fillremainingspace(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _lv,int _color) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
int _remaining = 0;
// An empty list has no last item to measure, so nothing is added.
if (_lv._getsize()==0) { 
return "";};
customlistview._clvitem _ci = _lv._getrawlistitem((int) (_lv._getsize()-1));
// Adds a panel of the given color below the last item so the list fills its view
if (_ci.Offset+_ci.Panel.getHeight()<_lv._asview().getHeight()) { 
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_pnl.setColor(_color);
// Example: view height 800, last Offset 500 and item height 200, with 3 dip = 6 px, leave 94.
_remaining = (int) (_lv._asview().getHeight()-_ci.Offset-_ci.Panel.getHeight()-Common.DipToCurrent(3));
if (_xui.getIsB4J()) { 
// On B4J the pad is 5 pixels taller.
_remaining = (int) (_remaining+5);};
_pnl.SetLayoutAnimated(0,0,0,_lv._asview().getWidth(),_remaining);
_lv._add(_pnl,"");
// Takes one divider size back off the scroll content height after the pad is added.
_lv._sv.setScrollViewContentHeight((int) (_lv._sv.getScrollViewContentHeight()-_lv._getdividersize()));
 };
return "";
}
public static String  _performhapticfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
// Only this helper calls _initialize, which only sets the _initialized flag.
_initialize(_ba);
// Calls View.performHapticFeedback through reflection
((JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_v.getObject())))).RunMethod("performHapticFeedback",new Object[]{(Object)(1)});
return "";
}
public static String  _process_globals() throws Exception{
_initialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,float _alpha) throws Exception{
((JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (Object)(_v.getObject())))).RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iw = null;
// After the bitmap is set, the native object is cast to ImageView to set FILL gravity, so any
// other view fails that cast.
_v.SetBitmap((_b.getObject()));
_iw = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iw = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v.getObject())));
_iw.setGravity(Gravity.FILL);
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _text) throws Exception{
_v.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_text));
return "";
}
/**
 * Builds a b4ximageview in code on a 100x100 dip panel, passing a null label and a map with Round
 * false, ResizeMode FIT and CornersRadius 0.
 */
public static b4ximageview  _createroundimageview(anywheresoftware.b4a.BA _ba) throws Exception{
b4ximageview _imv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_imv = new b4ximageview();
_imv._initialize(_ba,Common.Null,"");
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_pnl.SetLayoutAnimated(0,0,0,Common.DipToCurrent(100),Common.DipToCurrent(100));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_imv._designercreateview((Object)(_pnl.getObject()),(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_lbl, (android.widget.TextView)(Common.Null))),Common.createMap(new Object[]{"Round",(Object)(false),"ResizeMode","FIT","BackgroundColor",(Object)(-5592406),"CornersRadius",(Object)(0)}));
return _imv;
}
/**
 * Rewraps the label's native object as a B4XViewWrapper; the empty event name is passed to
 * Initialize.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabelview(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
return (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(_lbl.getObject())));
}
}
