/*
 * Starts the Facebook SDK and sends app activity events to it. _initialize creates the nested
 * wrapper class by name through JavaObject and calls its start method. That method initializes the
 * SDK, activates the app and creates the event logger. logatvevent maps a byte code to one of the
 * wrapper's logging methods, passing the event value as the event name or content id.
 */
package com.prirara.arfloterias;

import android.os.Bundle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.lang.reflect.Method;
import java.util.HashMap;

public class facebooksdk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.facebooksdk");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", facebooksdk.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _sdkwrapper = null;
public byte _atv_generic = 0;
public byte _atv_startedapp = 0;
public byte _atv_pageview = 0;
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
// Created by class name through JavaObject; its methods are invoked by name.
public static class FacebookSdkWrapper{
	/**
	 * Assigned only inside start, in the branch that runs when the SDK is not yet fully
	 * initialized.
	 */
	AppEventsLogger logger;
	
	public void start() throws Exception{
	   // Initialization, app activation and logger creation happen only while the SDK reports it
	   // is not fully initialized.
	   if (!FacebookSdk.isFullyInitialized()) { 
	       FacebookSdk.sdkInitialize(BA.applicationContext);
	       AppEventsLogger.activateApp(BA.applicationContext);
	       logger = AppEventsLogger.newLogger(BA.applicationContext);
		}
	   BA.Log("FacebookSDK? "+FacebookSdk.isFullyInitialized());
	}
	
	public void logevent_generic(String atvinfo) throws Exception{
		// An empty string logs nothing here.
		if (!"".equals(atvinfo)) {
			logger.logEvent(atvinfo);
			BA.Log("FacebookSDK_LogEvent: Atv_Generic");
		}
	}
	
	public void logevent_startedapp() throws Exception{
		logger.logEvent("EVENT_NAME_ACTIVATED_APP");
		BA.Log("FacebookSDK_LogEvent: Atv_StartedApp");
	}
	
	public void logevent_viewedcontent(String atvinfo) throws Exception{
		Bundle parameters = new Bundle();
	    parameters.putString("fb_content_type", "PageView");
	    parameters.putString("fb_content_id", atvinfo);
	    parameters.putString("fb_currency", "USD");
		// Logs one content view with value 1.0; the given string becomes the content id.
		logger.logEvent("fb_mobile_content_view",1.0,parameters);
		BA.Log("FacebookSDK_LogEvent: Atv_ViewedContent");
	}
	

	
}
public String  _class_globals() throws Exception{
_sdkwrapper = new anywheresoftware.b4j.object.JavaObject();
// Codes 0, 1 and 2 are the values callers pass to logatvevent to pick generic, started app or page
// view.
_atv_generic = (byte) (0);
_atv_startedapp = (byte) (1);
_atv_pageview = (byte) (2);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The name is built from the app's package name plus the nested class's binary name with '$', so
// it resolves only if that package name matches this Java package.
_sdkwrapper.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".facebooksdk$FacebookSdkWrapper",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_sdkwrapper.RunMethod("start",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public String  _logatvevent(byte _atvinfo,String _eventvalue) throws Exception{
// switchObjectToInt gives the position of the code among the three constants, e.g. code 2 goes to
// case 2; any other code matches no case and nothing is logged.
switch (BA.switchObjectToInt(_atvinfo,_atv_generic,_atv_startedapp,_atv_pageview)) {
case 0: {
// An empty value only writes a local log line instead of calling the wrapper.
if ((_eventvalue).equals("") == false) { 
_sdkwrapper.RunMethod("logevent_generic",new Object[]{(Object)(_eventvalue)});
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("16973828","FacebookSDK_Logger: no AtvInfo",0);
 };
 break; }
case 1: {
_sdkwrapper.RunMethod("logevent_startedapp",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
 break; }
case 2: {
// No empty check on this path; the value is passed as the content id as it is.
_sdkwrapper.RunMethod("logevent_viewedcontent",new Object[]{(Object)(_eventvalue)});
 break; }
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only records the sender; no subs are reachable by name here, so every call returns SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
