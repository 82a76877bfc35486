/*
 * Implements a custom view that fills its designer-supplied base panel with one centered label
 * showing a styled "Made with ... in B4X" line. _initialize must run first: it builds the BA
 * context, runs _class_globals, and then records the event name and the parent callback.
 * _designercreateview then takes over the base panel and the label, and _base_resize keeps the
 * label sized to the panel afterwards.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call. The reflective sub table is loaded once per class and
     * kept in the static htSubs, so later instances reuse it. Field defaults then come from
     * _class_globals, which is invoked reflectively in shell mode and raised as an event
     * otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.madewithlove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", madewithlove.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _basepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _designertag = null;
public b4a.example.dateutils _dateutils = null;
public com.prirara.arfloterias.main _main = null;
public com.prirara.arfloterias.alarmloterias _alarmloterias = null;
public com.prirara.arfloterias.arfcommon _arfcommon = null;
public com.prirara.arfloterias.firebasemessaging _firebasemessaging = null;
public com.prirara.arfloterias.gcombs _gcombs = null;
public com.prirara.arfloterias.geral _geral = null;
public com.prirara.arfloterias.starter _starter = null;
public com.prirara.arfloterias.b4xpages _b4xpages = null;
public com.prirara.arfloterias.b4xcollections _b4xcollections = null;
public com.prirara.arfloterias.httputils2service _httputils2service = null;
public com.prirara.arfloterias.xuiviewsutils _xuiviewsutils = null;
/**
 * Resizes the child at index 0, which is the label added by _designercreateview, so that method
 * must have run before any resize. Fractional sizes are truncated by the int casts; for example,
 * 120.7 becomes 120.
 */
public String  _base_resize(double _width,double _height) throws Exception{
_basepanel.GetView(0).SetLayoutAnimated(0,0,0,(int) (_width),(int) (_height));
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_basepanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_designertag = new Object();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _lbl1 = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_basepanel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// The designer's tag is kept in _designertag before the panel's tag is replaced by this instance,
// so code that holds the panel can reach this custom view through its tag.
_designertag = _basepanel.getTag();
_basepanel.setTag(this);
_lbl1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl1 = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _lbl.getObject());
// In the chain below, the first Pop ends the color span and the second ends the typeface span. The
// trailing " in B4X" is therefore drawn in the label's own font and color, and PopAll closes
// whatever is still open.
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// "Made with <red heart icon> in B4X"
_cs.Initialize().Append(BA.ObjectToCharSequence("Made with ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf004)))).Pop().Pop().Append(BA.ObjectToCharSequence(" in B4X")).PopAll();
_lbl1.setText(BA.ObjectToCharSequence(_cs.getObject()));
_lbl1.SetTextAlignment("CENTER","CENTER");
// The label is added at 0,0 with the panel's current width and height, and it becomes view 0, the
// one that _base_resize adjusts.
_basepanel.AddView((android.view.View)(_lbl1.getObject()),0,0,_basepanel.getWidth(),_basepanel.getHeight());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parent,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
_callback = _parent;
return "";
}

/**
 * Records the sender for the framework and reports every sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
