/*
 * Wraps another dialog template, held as the callback target, so that a shown dialog closes itself
 * with the cancel result once a fixed time has passed, while a progress bar fills over that time.
 * getPanel asks the target for its panel and stacks it under a loaded layout strip. Show forwards
 * to the target, starts the bar, sleeps and then closes the dialog. The shared counter _count goes
 * up on each show and on each DialogClosed, so a timer that wakes after either has happened does
 * nothing. _initialize must run first, since it creates the base panel and stores the target.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xtimedtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA and the static sub table only on the first call, then runs class_globals every
     * time (by reflection in shell mode, otherwise as an event), which resets all fields to their
     * defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.b4xtimedtemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4xtimedtemplate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _basepanel = null;
public com.prirara.arfloterias.anotherprogressbar _anotherprogressbar1 = null;
public Object _callbacktarget = null;
public int _duration = 0;
public int _count = 0;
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
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_basepanel = new B4XViewWrapper();
_anotherprogressbar1 = new anotherprogressbar();
_callbacktarget = new Object();
// Default timeout in milliseconds: 10000 ms is 10 seconds.
_duration = 10000;
_count = 0;
return "";
}
	// Shows the inner template, animates the progress bar and cancels the dialog
	// when the timeout elapses without another show or close in between.
	public static class ResumableSub_Show extends BA.ResumableSub {
		public ResumableSub_Show(com.prirara.arfloterias.b4xtimedtemplate parent,com.prirara.arfloterias.b4xdialog _dialog) {
			this.parent = parent;
			this._dialog = _dialog;
		}
		com.prirara.arfloterias.b4xtimedtemplate parent;
		com.prirara.arfloterias.b4xdialog _dialog;
		int _myindex = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
this.state = 1;
Common.CallSubNew2(ba,parent._callbacktarget,"Show",(Object)(_dialog));
parent._anotherprogressbar1._setvaluenoanimation(0);
// Sets the rate so the bar reaches 100 just as the sleep ends: with 10000 ms this is 100 / 10 = 10
// units per second.
parent._anotherprogressbar1._valuechangepersecond = (float) (100.0 / (parent._duration / 1000.0));
parent._anotherprogressbar1._setvalue(100);
// Starts a new show generation; _myindex remembers it for the check after the sleep.
parent._count = (int) (parent._count+1);
_myindex = parent._count;
// Suspends here; after the sleep the machine resumes through state 5 to the check in state 1.
Common.Sleep(ba,this,parent._duration);
this.state = 5;
return;

case 1:
this.state = 4;
// Closes only if nothing bumped the counter meanwhile. Example: show sets count and index to 1,
// the user closes (count becomes 2), the timer wakes, 1 != 2, so no close.
if (_myindex==parent._count) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// -3 is the cancel dialog response
_dialog._close(-3);
break;

case 4:
this.state = -1;
break;

case 5:
this.state = 1;
break;
}
}
}
}
public String  _dialogclosed(int _result) throws Exception{
// Bumping the counter makes any pending timeout skip its close before the result is passed on to
// the target.
_count = (int) (_count+1);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbacktarget,"DialogClosed",(Object)(_result));
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getpanel(com.prirara.arfloterias.b4xdialog _dialog) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
// The wrapper is built once; later calls return the same base panel already holding the target's
// panel.
if (_basepanel.getNumberOfViews()==0) { 
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbacktarget,"GetPanel",(Object)(_dialog))));
// Detaches the target's panel first, since a view that already has a parent cannot be added
// elsewhere.
if (_p.getParent().IsInitialized()) { 
_p.RemoveViewFromParent();};
// Base height is the target's height plus a 19 dip strip for the loaded layout; the content is
// placed right below it at y = 19 dip.
_basepanel.SetLayoutAnimated(0,0,0,_p.getWidth(),(int) (_p.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(19)));
_basepanel.LoadLayout("TimedDialogTemplate",ba);
_basepanel.SetColorAndBorder(0,0,0,0);
_basepanel.AddView((android.view.View)(_p.getObject()),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(19),_p.getWidth(),_p.getHeight());
 };
return _basepanel;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _target) throws Exception{
// Must come first, because class_globals inside it would overwrite the panel and target set below.
innerInitialize(_ba);
_basepanel = _xui.CreatePanel(ba,"mBase");
_callbacktarget = _target;
return "";
}
public void  _show(final com.prirara.arfloterias.b4xdialog _dialog) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_dialog);
rsub.resume(ba, null);
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only DialogClosed and GetPanel can be called by name; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "DIALOGCLOSED")) 
	return _dialogclosed(((Number) args[0]).intValue());
else if (BA.fastSubCompare(sub, "GETPANEL")) 
	return _getpanel((com.prirara.arfloterias.b4xdialog) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
