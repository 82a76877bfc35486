/*
 * Wraps an AdMob rewarded or rewarded interstitial ad for a callback module. Initialize stores the
 * settings, and PrepareAd creates a load callback and a full screen content callback, both
 * configured with this instance's BA, then starts a loading loop. That loop retries every 10
 * seconds until the load callback's ad field is set. Show attaches the full screen callback, shows
 * the ad and clears that field. Reward and dismissal arrive from other threads as adreward_event
 * and adclosed_event, which wait briefly and then call the module's <eventname>_Rewarded and
 * <eventname>_AdClosed subs.
 */
package com.prirara.arfloterias;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.lang.reflect.Method;
import java.util.HashMap;

public class arfrewardedad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; it is filled by reflection only when the first instance
     * initializes, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Module whose subs receive the Rewarded and AdClosed calls. SetCallback can replace it after
     * Initialize.
     */
    public Object _callbackmodule = null;
    public String _eventname = "";
    public JavaObject _adcontext = null;
    public String _adunitid = "";
    /**
     * Wraps an instance of one of the nested load callback classes. Its public ad field stays null
     * until onAdLoaded stores an ad, and IsLoaded, Show and the loading loop all read that field.
     */
    public JavaObject _rewardedad = null;
    /**
     * Wraps MyFullScreenContentCallback, whose isShowingAd flag lets Show and the reward loop
     * detect an ad that is still on screen.
     */
    public JavaObject _fullscreencallback = null;
    public boolean _initialized = false;
    public boolean _userewardedinterstitial = false;
    public boolean _autoreload = false;
    public boolean _nonpersonalizedads = false;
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
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates this instance's BA once, then runs class_globals, which resets every setting. For
     * this reason Initialize calls it before storing its arguments.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.prirara.arfloterias.arfrewardedad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.prirara.arfloterias.arfrewardedad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Raised by MyFullScreenContentCallback when the ad is dismissed. The resumable sub runs
     * synchronously up to its first Sleep.
     */
    public void  _adclosed_event() throws Exception{
ResumableSub_AdClosed_Event rsub = new ResumableSub_AdClosed_Event(this);
rsub.resume(ba, null);
    }
/**
 * State machine: before each Sleep it stores the state to resume at and returns, and the next
 * resume continues from that state.
 */
public static class ResumableSub_AdClosed_Event extends BA.ResumableSub {
public ResumableSub_AdClosed_Event(com.prirara.arfloterias.arfrewardedad parent) {
this.parent = parent;
}
com.prirara.arfloterias.arfrewardedad parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Without auto reload the flow skips straight to the AdClosed check in state 4.
if (parent._autoreload) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// reload the next ad after a short pause
parent.__c.Sleep(ba,this,1000);
this.state = 10;
return;
case 10:
this.state = 4;
parent._loadad();
break;

case 4:
this.state = 9;
// If the module has no <eventname>_AdClosed sub, state 6 returns and the sub is never resumed, so
// it ends without calling anything.
if (parent.__c.Not(parent.__c.SubExists(ba,parent._callbackmodule,parent._eventname+"_AdClosed"))) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
return;

// Waits 100 ms before calling AdClosed. With auto reload the order is: 1000 ms pause, LoadAd, sub
// check, 100 ms pause, call.
case 9:
this.state = -1;
parent.__c.Sleep(ba,this,100);
this.state = 11;
return;
case 11:
this.state = -1;
parent.__c.CallSubNew(ba,parent._callbackmodule,parent._eventname+"_AdClosed");
break;

default:
break;
            }
        }
    }
}
/**
 * Receives the RewardItem passed by the OnUserEarnedRewardListener in the nested load callbacks.
 */
public void  _adreward_event(Object _rewarditem) throws Exception{
ResumableSub_AdReward_Event rsub = new ResumableSub_AdReward_Event(this,_rewarditem);
rsub.resume(ba, null);
    }
public static class ResumableSub_AdReward_Event extends BA.ResumableSub {
public ResumableSub_AdReward_Event(com.prirara.arfloterias.arfrewardedad parent,Object _rewarditem) {
this.parent = parent;
this._rewarditem = _rewarditem;
}
com.prirara.arfloterias.arfrewardedad parent;
Object _rewarditem;
anywheresoftware.b4j.object.JavaObject _reward = null;
int _a = 0;
String _t = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.Not(parent.__c.SubExists(ba,parent._callbackmodule,parent._eventname+"_Rewarded"))) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
_reward = new anywheresoftware.b4j.object.JavaObject();
// Wraps the raw RewardItem so its getters can be called by reflection.
_reward = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _rewarditem));
// The amount is cast to int, so a reward of 10 coins gives _a = 10.
_a = (int) (BA.ObjectToNumber(_reward.RunMethod("getAmount",(Object[])(parent.__c.Null))));
_t = BA.ObjectToString(_reward.RunMethod("getType",(Object[])(parent.__c.Null)));
break;

case 7:
// wait while the full screen ad is still showing
this.state = 10;
// While the ad is still on screen, the loop checks again every 100 ms (states 9 and 11). Rewarded
// is therefore delivered only after dismissal clears isShowingAd.
if (parent._fullscreencallback.GetField("isShowingAd").equals((Object)(parent.__c.True))) {
this.state = 9;
}
break;

case 9:
this.state = 7;
parent.__c.Sleep(ba,this,100);
this.state = 11;
return;
case 11:
this.state = 7;
break;

case 10:
this.state = -1;
parent.__c.Sleep(ba,this,100);
this.state = 12;
return;
case 12:
this.state = -1;
// Arguments go in type-then-amount order, for example ("coins", 10).
parent.__c.CallSubNew2(ba,parent._callbackmodule,parent._eventname+"_Rewarded",new Object[]{(Object)(_t),(Object)(_a)});
break;

default:
break;
            }
        }
    }
}
/**
 * Resets every setting to its empty default; the callback module becomes a plain placeholder
 * object.
 */
public String  _class_globals() throws Exception{
_callbackmodule = new Object();
_eventname = "";
_adcontext = new anywheresoftware.b4j.object.JavaObject();
_adunitid = "";
_rewardedad = new anywheresoftware.b4j.object.JavaObject();
_fullscreencallback = new anywheresoftware.b4j.object.JavaObject();
_initialized = false;
_userewardedinterstitial = false;
_autoreload = false;
_nonpersonalizedads = false;
return "";
}
/**
 * Starts the loading loop; it runs synchronously until it first sleeps.
 */
public void  _loadad() throws Exception{
ResumableSub_FetchAd rsub = new ResumableSub_FetchAd(this);
rsub.resume(ba, null);
    }
public static class ResumableSub_FetchAd extends BA.ResumableSub {
public ResumableSub_FetchAd(com.prirara.arfloterias.arfrewardedad parent) {
this.parent = parent;
}
com.prirara.arfloterias.arfrewardedad parent;
anywheresoftware.b4j.object.JavaObject _rad = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Static wrapper on the ad class whose static load method is called. The class is picked by the
// rewarded-interstitial flag.
_rad = new anywheresoftware.b4j.object.JavaObject();
break;

case 1:
this.state = 6;
if (parent._userewardedinterstitial) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_rad.InitializeStatic("com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd");
break;

case 5:
this.state = 6;
_rad.InitializeStatic("com.google.android.gms.ads.rewarded.RewardedAd");
break;

case 6:
// retry loading every 10 seconds until an ad is available
this.state = 15;
// States 6, 9, 11, 14 and 16 form the loop; the only exit is through states 13 and 15, once an ad
// is present.
this.state = 8;
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 14;
// A null ad field means nothing has loaded yet. The load result arrives later through onAdLoaded
// on the callback object.
if (parent._rewardedad.GetField("ad") == null) { 
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
// Calls load(context, adUnitId, request, loadCallback). If the ad arrives 2 s later, the check
// after the 10 s sleep finds it and the loop ends; if not, load is called again.
_rad.RunMethod("load",new Object[]{(Object)(parent._adcontext.getObject()),(Object)(parent._adunitid),(Object)(parent._buildadrequest()),(Object)(parent._rewardedad.getObject())});
break;

case 13:
this.state = 14;
this.state = 15;
break;

case 14:
this.state = 6;
parent.__c.Sleep(ba,this,10000);
this.state = 16;
return;
case 16:
this.state = 6;
break;

case 15:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Builds a new AdRequest each time. build() is invoked by reflection on the underlying builder
 * object.
 */
public Object  _buildadrequest() throws Exception{
AdViewWrapper.AdRequestBuilderWrapper _b = null;
_b = new AdViewWrapper.AdRequestBuilderWrapper();
_b.Initialize();
if (_nonpersonalizedads) { 
_b.NonPersonalizedAds();
 };
return ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _b.getObject())).RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Sets _initialized before the other settings. The ad context is set last, from this instance's
 * BA.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cb,String _evtname,boolean _rewardedinterstitial,String _adunitid1,boolean _enableautoreload,boolean _nonpersonalized) throws Exception{
innerInitialize(_ba);
// Only this flag is checked by SetCallback; PrepareAd still has to be called to load an ad.
_initialized = anywheresoftware.b4a.keywords.Common.True;
_callbackmodule = _cb;
_eventname = _evtname;
_userewardedinterstitial = _rewardedinterstitial;
_adunitid = _adunitid1;
_autoreload = _enableautoreload;
_nonpersonalizedads = _nonpersonalized;
_adcontext.InitializeContext(ba);
return "";
}
public boolean  _isinitialized() throws Exception{
return _initialized;
}
public String  _preparead() throws Exception{
// Does nothing when the ad unit id is empty or an ad is already loaded. Otherwise it creates new
// callback instances, replacing earlier ones.
if ((_adunitid).equals("") == false && anywheresoftware.b4a.keywords.Common.Not(_isloaded())) { 
if (_userewardedinterstitial) { 
// Nested class names are built from the application package name, so that name must match this
// class's package.
_rewardedad.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".arfrewardedad$MyRewardedInterstitialAdLoadCallback",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}else {
_rewardedad.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".arfrewardedad$MyRewardedAdLoadCallback",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
// Passing this lets the callbacks raise their events on this instance's BA.
_rewardedad.RunMethod("configure",new Object[]{(Object)(this)});
_fullscreencallback.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".arfrewardedad$MyFullScreenContentCallback",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_fullscreencallback.RunMethod("configure",new Object[]{(Object)(this)});
_loadad();
 };
return "";
}
/**
 * Returns false when the ad field cannot be read, recording the exception instead of throwing it.
 */
public boolean  _isloaded() throws Exception{
Object _loadadv = null;
try {
_loadadv = _rewardedad.GetField("ad");
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
return anywheresoftware.b4a.keywords.Common.False;
 };
return _loadadv != null;
}
/**
 * Refuses to run before Initialize. It also refreshes the ad context from the current BA.
 */
public String  _setcallback(Object _cb) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isinitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("6356994","call initialize first",0);
return "";
 };
_callbackmodule = _cb;
_adcontext.InitializeContext(ba);
return "";
}
/**
 * Returns without showing when no load callback exists or an ad is already on screen.
 */
public String  _show() throws Exception{
anywheresoftware.b4j.object.JavaObject _adfs = null;
try {
if (_rewardedad.IsInitialized()) { 
if (_fullscreencallback.GetField("isShowingAd").equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
return "";
 };
_adfs = new anywheresoftware.b4j.object.JavaObject();
_adfs = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _rewardedad.GetField("ad")));
// A null ad field leaves the wrapper uninitialized, so only "nothing to show" is logged.
if (_adfs.IsInitialized()) { 
_adfs.RunMethod("setFullScreenContentCallback",new Object[]{_fullscreencallback.getObject()});
// Calls show() on the nested load callback, which shows the ad and registers the reward listener.
_rewardedad.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Clearing the field makes IsLoaded false, so the next PrepareAd or auto reload fetches a fresh
// ad instead of showing this one again.
_rewardedad.SetField("ad",anywheresoftware.b4a.keywords.Common.Null);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("6684683","nothing to show",0);
 };
 };
 } 
       catch (Exception e17) {
			// Any failure is recorded and logged, and Show still returns normally.
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("6684686",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),0);
 };
return "";
}

/**
 * Holds the loaded rewarded interstitial ad and shows it over the BA's activity.
 */
public static class MyRewardedInterstitialAdLoadCallback extends com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback{
public void configure(B4AClass b4a) {
ba = b4a.getBA();
}
private BA ba;
public com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd ad;

@Override
public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
BA.Log("Failed to load RewardedInterstitialAd: " + loadAdError);
}

public void show() {

        ad.show(ba.activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                BA.Log("User earned reward");
                // The reward comes in on another thread, so it is raised on the class's BA as
                // adreward_event.
                ba.raiseEventFromDifferentThread(this, null, 0, "adreward_event", false,new Object[] {rewardItem});
            }
        });
}
@Override
public void onAdLoaded(com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd ad) {
BA.Log("RewardedInterstitialAd received");
this.ad = ad;

}

}
public static class MyRewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback{
private BA ba;
public void configure(B4AClass b4a) {
ba = b4a.getBA();
}
@Override
public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
BA.Log("Failed to load RewardedAd: " + loadAdError);
}

public com.google.android.gms.ads.rewarded.RewardedAd ad;
@Override
public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd loadedAd) {
BA.Log("RewardedAd received");
this.ad = loadedAd;

}
public void show() {
ad.show(ba.activity,new OnUserEarnedRewardListener() {

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
      BA.Log("User earned reward");
ba.raiseEventFromDifferentThread(this, null, 0, "adreward_event", false,new Object[] {rewardItem});
    }
});
}
}
/**
 * Tracks whether an ad is on screen. On dismissal it clears the flag and raises adclosed_event on
 * the class's BA.
 */
public static class MyFullScreenContentCallback extends com.google.android.gms.ads.FullScreenContentCallback{
private BA ba;
public void configure(B4AClass b4a) {
ba = b4a.getBA();
}
@Override
public void onAdDismissedFullScreenContent() {
isShowingAd = false;
BA.Log("full screen content dismissed");
ba.raiseEventFromDifferentThread(this, null, 0, "adclosed_event", false, null);
}
@Override
public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

}

@Override
public void onAdShowedFullScreenContent() {
isShowingAd = true;
}
public boolean isShowingAd;
}
/**
 * Only SHOW is dispatched directly; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
