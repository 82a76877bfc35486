/*
 * Runs the app's starter service: it sets up process-wide objects once, opens or refreshes the
 * local SQLite database, and drives in-app billing. A broadcast receiver forwards intents into the
 * service, and onCreate builds the shared BA context. After that the runtime raises service_create
 * and then service_start through the event table. service_start checks stored purchases with
 * _restorepurchases, which hands each purchase to _handlepurchase; both are resumable state
 * machines that pause at WaitFor calls and continue when the matching billing event fires. Static
 * fields hold the database, key-value store, billing client and keys for the whole process, so
 * other code can read them once service_create has run.
 */
package com.prirara.arfloterias;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import com.android.billingclient.api.Purchase;

public class starter extends Service {
	/**
	 * Receiver that turns any broadcast aimed at this component into a start of the starter
	 * service.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Last created instance; _service_start reaches the ServiceHelper through it.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs once per process even if the service is created
        // again; a later onCreate only rebinds the service and helper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.prirara.arfloterias", "com.prirara.arfloterias.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Main's process globals are initialized by reflection before the event table is
                // loaded; any failure here is rethrown and stops service creation.
                Class<?> main = Class.forName(BA.applicationContext.getPackageName() + "." + "main");
                main.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e1) {
                throw new RuntimeException(e1);
            }
		    // Builds htSubs, the table of event-name to method that handleStart and raiseEvent
		    // look up.
		    processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.prirara.arfloterias.starter",
				processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raises service_create, which runs _service_create and so sets up the key-value store,
        // database and billing client before any start is handled.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns false, the start is queued until layouts are ready; the queued
    	// runnable raises service_create again, then handleStart, then clears the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the process, the service is not recreated unless a
		// new start arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looks up the handler by event name; if none is registered the start is silently skipped.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The parameter count decides the call shape, so a handler that takes a starting
    		// intent gets it wrapped and one without parameters gets none.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; processBA and the static fields stay alive, so a later onCreate reuses them.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The static fields below are shared by the whole process; most are created in _process_globals
 * and several are set up in _service_create, so reading them earlier finds null or uninitialized
 * objects.
 */
public static String _billing_key = "";
public static String _sql1_versaobd = "";
public static anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public static anywheresoftware.b4a.sql.SQL _database = null;
public static keyvaluestore _keyvaluestore = null;
public static fileprovider _fileprovider = null;
public static arfrewardedad _rewardedad = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
public static facebooksdk _facebooksdk = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public static geral._typeloteria _lotterytype = null;
public alarmloterias _alarmloterias = null;
public arfcommon _arfcommon = null;
public firebasemessaging _firebasemessaging = null;
public gcombs _gcombs = null;
public geral _geral = null;
public b4xpages _b4xpages = null;
public static String _secondarykey = "";
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Returns true for every error, whatever the exception.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public static void  _billing_consumecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
/**
 * Handles the billing client's purchase-update event, walking the new purchases in order from
 * index 0 to size-1; an empty list or a failed result does nothing.
 */
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult,anywheresoftware.b4a.objects.collections.List _newpurchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
if (_billingresult.getIsSuccess()) { 
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_newpurchases.getSize()-1);
for (_i = 0; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
// Each raw Purchase is wrapped so the SKU, state and token can be read through the wrapper.
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) _newpurchases.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("",_p.getSku()+", Purchased? "+BA.ObjectToString(Boolean.valueOf(_p.getPurchaseState()==1)),0);
// Only the "retirarads" SKU, or an empty SKU, is passed on; any other product is logged and
// ignored.
if (_p.getSku().equals("retirarads") || _p.getSku().equals("")) { 
_handlepurchase(_p);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","billing: Unexpected product...",0);
 };
 }
}
;
 };
return "";
}
public static String  _opendatabase() throws Exception{
// Falls back to "0" when the copied database has no usable Versao value.
String _versao = "0";
try {
// Replace the local database with the bundled copy when the stored version differs
if (!_sql1_versaobd.equals(BA.ObjectToString(_keyvaluestore._getdefault("versaobd","0")))) { 
if (File.Exists(File.getDirInternal(),"loterias.db")) { 
File.Delete(File.getDirInternal(),"loterias.db");
 };
File.Copy(File.getDirAssets(),"loterias.db",File.getDirInternal(),"loterias.db");
// The database is opened only after the copy, so the query below reads the fresh file.
_database.Initialize(File.getDirInternal(),"loterias.db",false);
String _versaobanco = _database.ExecQuerySingleResult("SELECT Versao FROM configuracao WHERE id=1");
if (_versaobanco != null && !_versaobanco.equals("")) { 
_versao = _versaobanco;
 };
_keyvaluestore._put("versaobd",_versao);
Common.LogImpl("","AbrirBD: novo bd = "+_versao,-65536);
 }else {
_database.Initialize(File.getDirInternal(),"loterias.db",false);
Common.LogImpl("","AbrirBD: ok",0);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro crucial! Melhor encerrar o app e abrir novamente..."),false);
Common.LogImpl("",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
public static NotificationWrapper  _createnotification(String _title,Object _body,String _content,String _tag,int _id,boolean _silent) throws Exception{
try {
// An empty content string is replaced by the body text, so the notification always has visible
// content.
if (_content.equals("")) { 
_content = BA.ObjectToString(_body);
 };
nb6 _nb = new nb6();
// Silent notifications use the channel with an empty id and empty importance; the others use the
// "default" channel with "DEFAULT" importance.
if (_silent) { 
_nb._initialize(processBA,"","Notifica\u00e7\u00f5es silenciosas","");
 }else {
_nb._initialize(processBA,"default","Notifica\u00e7\u00f5es gerais","DEFAULT");
 };
_nb._smallicon(Common.LoadBitmapResize(File.getDirAssets(),"i_nicon.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false));
_nb._bigtextstyle(_title,Common.Null,_body);
_nb._autocancel(true);
NotificationWrapper _notification = new NotificationWrapper();
_notification = _nb._build(_title,_content,_tag,main.getObject());
// Only a positive id posts the notification; with 0 or less it is built and returned unposted.
if (_id > 0) { 
_notification.Notify(_id);
 };
return _notification;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(processBA)),0);
NotificationWrapper _notification = new NotificationWrapper();
_notification.Initialize();
_notification.setAutoCancel(true);
_notification.SetInfo2New(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_body),BA.ObjectToCharSequence(_tag),main.getObject());
return _notification;
 }
}
public static void  _handlepurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
// Starts a new state machine per call; it runs until its first WaitFor or end, so several
// purchases can be in progress at once.
ResumableSub_HandlePurchase rsub = new ResumableSub_HandlePurchase(null,_p);
rsub.resume(processBA, null);
}
public static class ResumableSub_HandlePurchase extends BA.ResumableSub {
public ResumableSub_HandlePurchase(starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
/**
 * Holds the last consume or acknowledge result; it is stored but not checked further.
 */
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

		while (true) {
			switch (state) {
			case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// A state other than 1, which the purchase-update log treats as purchased, goes down the pending
// branch.
if (_p.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Pending branch: status 2 is set, a "retirarads" purchase is consumed, then state 7 returns and
// the machine stops without verifying.
geral._handlepremiumstatus(processBA,2);
 if (true) break;

case 4:
this.state = 7;
if (_p.getSku().equals("retirarads")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Pauses until billing_consumecompleted fires; the resume then enters state 24 with the result in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("billing_consumecompleted", processBA, this, _billing.Consume(processBA,_p.getPurchaseToken(),""));
this.state = 24;
return;
case 24:
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
 if (true) break;

case 7:
this.state = 8;
return;

case 8:
this.state = 11;
// Verification uses _billing_key; a failed check sets status 2 and returns before acknowledging.
if (!_billing.VerifyPurchase(_p,_billing_key)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
geral._handlepremiumstatus(processBA,2);
return;

case 11:
this.state = 14;
// Only unacknowledged purchases are acknowledged, so restoring an already acknowledged purchase
// skips the wait.
if (!_p.getIsAcknowledged()) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, _billing.AcknowledgePurchase(processBA,_p.getPurchaseToken(),""));
this.state = 25;
return;
case 25:
this.state = 14;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
 if (true) break;

case 14:
this.state = 19;
if (_p.getSku().equals("retirarads")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 19;
// Records the ad-removal purchase in the key-value store as "retirarads-v" = 1.
_keyvaluestore._put("retirarads-v",1);
 if (true) break;

case 19:
this.state = 20;
// Status 0 is applied first; status 1 follows only if _premiumactive is still false after that
// call.
geral._handlepremiumstatus(processBA,0);
 if (true) break;

case 20:
this.state = 23;
if (anywheresoftware.b4a.keywords.Common.Not(geral._premiumactive)) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
geral._handlepremiumstatus(processBA,1);
anywheresoftware.b4a.keywords.Common.LogImpl("","Premium ativado!",0);
 if (true) break;

case 23:
this.state = -1;
;
 if (true) break;
}
}
}
}
public static void  _restorepurchases() throws Exception{
// Starts the restore state machine; it runs until the billing connection WaitFor and continues
// from events.
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(starter parent) {
this.parent = parent;
}
starter parent;
/**
 * Running total of purchases found across the "subs" and "inapp" queries; 0 at the end means none
 * were found.
 */
int _size = 0;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _j = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

		while (true) {
			switch (state) {
			case -1:
return;

case 0:
this.state = 1;
// Status 0 is applied before connecting, so it holds even if connection or the queries fail.
geral._handlepremiumstatus(processBA,0);
if (true) break;

case 1:
this.state = 31;
// From here any exception jumps to state 30, which logs it and sets status 2.
this.catchState = 30;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 30;
_size = 0;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, _billing.ConnectIfNeeded(processBA));
this.state = 32;
return;
case 32:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 4:
this.state = 23;
// A failed connection skips both queries; _size stays 0, so state 23 sets status 2.
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Subscriptions are queried first; on success each one is handed to _handlepurchase in list order.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, _billing.QueryPurchases(processBA,"subs"));
this.state = 33;
return;
case 33:
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 7:
this.state = 14;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
step8 = 1;
limit8 = (int) (_purchases.getSize()-1);
_j = 0 ;
this.state = 34;
if (true) break;

case 34:
this.state = 13;
if ((step8 > 0 && _j <= limit8) || (step8 < 0 && _j >= limit8)) this.state = 12;
if (true) break;

case 35:
this.state = 34;
_j = ((int)(0 + _j + step8)) ;
if (true) break;

case 12:
this.state = 35;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) _purchases.Get(_j));
_handlepurchase(_p);
 if (true) break;

case 13:
this.state = 14;
;
 if (true) break;

case 14:
this.state = 15;
;
// Reads the size of whatever list the subscription query returned, even when that query reported
// failure.
_size = _purchases.getSize();
// The second query covers one-time products; its count is added to _size in state 22.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, _billing.QueryPurchases(processBA,"inapp"));
this.state = 36;
return;
case 36:
this.state = 15;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 15:
this.state = 22;
if (_result.getIsSuccess()) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 21;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
step15 = 1;
limit15 = (int) (_purchases.getSize()-1);
_j = 0 ;
this.state = 37;
if (true) break;

case 37:
this.state = 21;
if ((step15 > 0 && _j <= limit15) || (step15 < 0 && _j >= limit15)) this.state = 20;
if (true) break;

case 38:
this.state = 37;
_j = ((int)(0 + _j + step15)) ;
if (true) break;

case 20:
this.state = 38;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) _purchases.Get(_j));
_handlepurchase(_p);
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 23;
;
_size = (int) (_size+_purchases.getSize());
 if (true) break;

case 23:
this.state = 28;
;
// Example: 0 subscriptions and 0 one-time purchases give _size 0 and status 2; one purchase of
// either kind skips this.
if (_size == 0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
geral._handlepremiumstatus(processBA,2);
 if (true) break;

case 28:
this.state = 31;
;
 if (true) break;

case 30:
this.state = 31;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
geral._handlepremiumstatus(processBA,2);
 if (true) break;

case 31:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
}
        } 
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception propagates; otherwise the
            // loop resumes at the catch state with the exception recorded.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
/**
 * Loop bounds are fields so they survive between state transitions of the same resume loop.
 */
int step8;
int limit8;
int step15;
int limit15;
}
public static String  _process_globals() throws Exception{
// Version the bundled database must match; _opendatabase compares it with the stored "versaobd".
_sql1_versaobd = BA.NumberToString(12);
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_keyvaluestore = new keyvaluestore();
_database = new anywheresoftware.b4a.sql.SQL();
_fileprovider = new fileprovider();
_rewardedad = new arfrewardedad();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
// The billing key is produced by main.decodeString and used by VerifyPurchase in the purchase
// handler.
_billing_key = main.decodeString(new byte[]{},630967);
_facebooksdk = new facebooksdk();
_lotterytype = new geral._typeloteria();
_secondarykey = main.decodeString(new byte[]{},491298);
return "";
}
public static String  _service_create() throws Exception{
// The key-value store must be ready first: _opendatabase reads "versaobd" from it and the
// time-zone step reads "TimeZone".
_keyvaluestore._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"dados.arf");
_opendatabase();
_lotterytype.Initialize();
gcombs._splits._initialize(processBA);
_analytics.Initialize();
_fileprovider._initialize(processBA);
// The "billing" prefix routes the client's events to the _billing_ methods above.
_billing.Initialize(processBA,"billing");
_facebooksdk._initialize(processBA);
try { 
// Uses the stored "TimeZone" value or -3 when none is stored; a bad value is logged and the
// default zone is kept.
DateTime.SetTimeZone(BA.ObjectToNumber(_keyvaluestore._getdefault("TimeZone",(Object)(-3))));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
(new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper()).Initialize(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Status 0 is applied before the restore starts, then the restore may change it once its billing
// events arrive.
geral._handlepremiumstatus(processBA,0);
_restorepurchases();
// Topic subscription is deferred to the message queue rather than run inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,firebasemessaging.getObject(),"SubscribeToTopics");
_rewardedad._initialize(processBA,starter.getObject(),"RewardAd",anywheresoftware.b4a.keywords.Common.False,"",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_rewardedad._preparead();
// Leaves automatic foreground mode once start work has been scheduled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
