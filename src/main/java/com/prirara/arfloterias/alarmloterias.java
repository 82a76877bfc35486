/*
 * Runs the periodic lottery data update as an Android service that an exact alarm wakes up. When
 * the service starts, it reloads the last check time and the alarm time from the key-value store.
 * It then runs the update process, or schedules the wake-up if it is too early. The update process
 * downloads a status file through Firebase Storage and compares its date with the last check. It
 * either appends the single next draw per game from the status, or downloads and unzips the fixed
 * and current archives and merges them into the data directory. It then records the outcome, may
 * post a results notification, and schedules the next alarm. Static flags and the log list are
 * shared between the service lifecycle and the resumable subs.
 */
package com.prirara.arfloterias;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4x.objects.FirebaseStorageWrapper;

import b4a.example.dateutils;
import b4a.flm.archiverplus.ArchiverPlusZip;

import java.lang.reflect.Method;

public class alarmloterias extends Service {
	/**
	 * Receives the scheduled alarm broadcast and forwards it as a start request for this service.
	 */
	public static class alarmloterias_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (alarmloterias) OnReceive **");
			Intent in = new Intent(context, alarmloterias.class);
			// The original broadcast travels inside the new intent so the start handler can unwrap
			// it later.
			if (intent != null)
				 in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so static subs can reach the running instance's
     * ServiceHelper only while the service exists.
     */
    static alarmloterias mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return alarmloterias.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
		mostCurrent = this;
        // Process-wide setup runs only on the first creation in this process; later re-creations
        // reuse the same processBA.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.prirara.arfloterias", "com.prirara.arfloterias.alarmloterias");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Initializes the whole app's process globals by calling
                // main.initializeProcessGlobals through reflection. The static fields below get
                // their values only after this call.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes the underscore-prefixed handler methods, so raiseEvent can find
            // service_create, service_start and service_destroy by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.prirara.arfloterias.alarmloterias", processBA, _service, Common.Density);
		}
        // If startup is allowed at this point, service_create is raised here. Otherwise it is
        // deferred to the waiting runnable registered in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (alarmloterias) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

    @Override
    public void onStart(Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When startup has to wait, a runnable is queued instead. It raises service_create and
        // then handleStart in that order, so the foreground notification exists before any work
        // begins.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
           }
        })) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (alarmloterias) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
    // START_NOT_STICKY tells Android not to restart the service by itself after the process is
    // killed; the exact alarm is what brings it back.
    return android.app.Service.START_NOT_STICKY;
}

@Override
	public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
	}
    /**
     * Raises service_start through the handler table looked up in processBA.htSubs. The starting
     * intent is wrapped only when the handler declares parameters, and nothing is raised if no
     * handler is registered.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (alarmloterias) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
        	if (startEvent.getParameterTypes().length > 0) {
        		IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
		BA.LogInfo("** Service (alarmloterias) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
/**
 * Wake-up time in ticks (milliseconds), persisted under "alarmservice" and reloaded on start when
 * it is 0.
 */
public static long _alarmtime = 0L;
/**
 * Guards against re-entry: the update process returns at once while this is true, and clears it
 * before it reports its result.
 */
public static boolean _processrunning = false;
/**
 * When true at start, the update runs regardless of the alarm time. It is cleared on destroy and
 * after a successful update.
 */
public static boolean _servicealive = false;
/**
 * Set when the service starts at or after the alarm time. The incremental status-only update is
 * tried only when this is true.
 */
public static boolean _alarmfired = false;
/**
 * 0 while reset or running, -1 after a failed update, 1 after a successful one.
 */
public static int _processresult = 0;
/**
 * In-memory log of the last run; each entry is the time, a "|" and the message.
 */
public static List _loglist = null;
public dateutils _dateutils = null;
public main _main = null;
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
 * Shared by all downloads. Its "Storage" event prefix is what produces the
 * storage_downloadcompleted events that the update process waits for.
 */
public static FirebaseStorageWrapper _storagewrapper = null;
public static String _statusfilename = "";
public static String _currentzipname = "";
public static String _pfzipname = "";
public static String _pfassetpattern = "";
// Hour of the day at which the daily alarm is scheduled
public static int _alarmhour = 0;
public static String _process_globals() throws Exception{
_alarmtime = 0L;
_processrunning = false;
_servicealive = false;
_alarmfired = false;
_processresult = 0;
_loglist = new List();
_storagewrapper = new FirebaseStorageWrapper();
// The four file names come from main.decodeString. _pfassetpattern contains a "*" that is later
// replaced by the fixed-part version.
_statusfilename = main.decodeString(new byte[]{}, 266729);
_currentzipname = main.decodeString(new byte[]{}, 632673);
_pfzipname = main.decodeString(new byte[]{}, 106137);
_pfassetpattern = main.decodeString(new byte[]{}, 701395);
_alarmhour = 22;
return "";
}
public static String _service_create() throws Exception{
// Registers the notification that ServiceHelper shows automatically while the service runs in the
// foreground.
mostCurrent._service.AutomaticForegroundNotification = (Notification) starter._createnotification("Trabalhando na base de dados","Verificando...","Verificando...","",0,true).getObject();
return "";
}
public static String  _service_destroy() throws Exception{
_servicealive = false;
return "";
}
/**
 * Wraps the start logic in a resumable sub, so the pauses for Sleep return control to the message
 * loop.
 */
public static void  _service_start(IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(alarmloterias parent,IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
alarmloterias parent;
IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

// The switch is a state machine. Each case sets the next state and continues, and a return inside
// a Sleep suspends it until resume is called again.
while (true) {
switch (state) {
case -1:
return;

case 0:
state = 1;
continue;

case 1:
state = 6;
if (Common.Not(alarmloterias._loglist.IsInitialized())) { 
state = 3;
 }
continue;

case 3:
state = 6;
alarmloterias._loglist.Initialize();
continue;

case 6:
state = 7;
continue;

case 7:
state = 10;
if (geral._lastchecktime == 0L) { 
state = 9;
}
continue;

case 9:
state = 10;
// Fills the last check time from "upddia" only when it has not been loaded yet in this process.
geral._lastchecktime = BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("upddia", geral._lastchecktime));
continue;

case 10:
state = 13;
if (alarmloterias._alarmtime == 0L) { 
state = 12;
}
continue;

case 12:
state = 13;
// A missing "alarmservice" entry yields 0, so the check below treats the alarm as already due.
alarmloterias._alarmtime = BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("alarmservice", 0));
continue;

// Chooses the path: a live service runs the update at once; a start at or after the alarm time
// marks the alarm as fired and runs the update; an early start only re-registers the alarm.
case 13:
state = 22;
if (alarmloterias._servicealive) { 
state = 15;
continue;
}
if (DateTime.getNow() >= alarmloterias._alarmtime) { 
state = 17;
continue;
}
if (DateTime.getNow() < alarmloterias._alarmtime) { 
state = 19;
continue;
}
state = 21;
continue;

case 15:
state = 22;
alarmloterias._processloterias();
continue;

case 17:
state = 22;
alarmloterias._alarmfired = true;
alarmloterias._processloterias();
continue;

case 19:
state = 22;
alarmloterias._agendarhorario();
continue;

case 21:
state = 22;
Common.Sleep(alarmloterias.processBA, this, 100);
state = 23;
return;

case 22:
state = -1;
continue;

case 23:
state = 22;
alarmloterias.mostCurrent._service.StopAutomaticForeground();
continue;

default:
continue;
}
}
}
}
/**
 * Body left empty: the event results are delivered to WaitFor in the update process as result[0]
 * (server path) and result[1] (success).
 */
public static void  _storage_downloadcompleted(String _serverpath,boolean _success) throws Exception{
}
/**
 * Registers the exact wake-up at _alarmtime through StartServiceAtExact (the true argument allows
 * it to fire while the device sleeps). After a 100 ms sleep it drops the foreground state.
 */
public static void  _agendarhorario() throws Exception{
ResumableSub_AgendarHorario rsub = new ResumableSub_AgendarHorario(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_AgendarHorario extends BA.ResumableSub {
public ResumableSub_AgendarHorario(alarmloterias parent) {
this.parent = parent;
}
alarmloterias parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
state = -1;
Common.StartServiceAtExact(alarmloterias.processBA,alarmloterias.getObject(),alarmloterias._alarmtime,true);
Common.LogImpl("","AgendarHorario: "+dateutils._tickstostring(alarmloterias.processBA,alarmloterias._alarmtime),0);
Common.Sleep(alarmloterias.processBA,this,100);
state = 1;
return;

case 1:
state = -1;
alarmloterias.mostCurrent._service.StopAutomaticForeground();
continue;

default:
continue;
}
}
}
}
/**
 * Builds a rich-text summary of the games whose latest draw number has grown since the last
 * notification, and posts it as a notification.
 */
public static String  _showlastresults() throws Exception{
try {
// Day names start on Sunday, because DateTime.GetDayOfWeek returns 1 for Sunday; the index is that
// value minus 1.
final String[] _strdias = new String[]{"domingo","segunda","ter\u00e7a","quarta","quinta","sexta","s\u00e1bado"};
CSBuilder _csb = new CSBuilder();
_csb.Initialize();
String _day = Common.SmartStringFormatter("",Common.NumberFormat(DateTime.GetDayOfMonth(geral._lastchecktime),2,0));
String _month = Common.SmartStringFormatter("",Common.NumberFormat(DateTime.GetMonth(geral._lastchecktime),2,0));
_csb.Append(BA.ObjectToCharSequence("Data: "+_day+"/"+_month+" ("+Common.SmartStringFormatter("",_strdias[DateTime.GetDayOfWeek(geral._lastchecktime)-1])+")")).Append(BA.ObjectToCharSequence("\n"));
Map _defaultconf = new Map();
_defaultconf.Initialize();
// Per-game notification switches read from the key-value store. A switch missing from the map
// counts as true.
Map _mconfnot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) starter._keyvaluestore._getdefault("Aviso_Notificacao",_defaultconf.getObject()));
boolean _haschanged = false;
boolean _show = false;
for (int _i = 1; _i <= 10; _i++) {
// Last draw number already notified for game i, stored under "Aviso_Conc_" plus the index. For
// example, a stored 2700 and a current 2701 make the game count as new.
int _prevnotified = (int) BA.ObjectToNumber(starter._keyvaluestore._getdefault("Aviso_Conc_"+Common.SmartStringFormatter("",_i),0));
gcombs._typeconcurso _c = gcombs.getConcurso(processBA,_i,true);
if (_c.N > _prevnotified) { 
// The stored number is advanced even when the game's switch hides it, so that draw is not reported
// again later.
starter._keyvaluestore._put("Aviso_Conc_"+Common.SmartStringFormatter("",_i),_c.N);
String _mm = "MM";
switch (_i) {
case 1:
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("LF",true));
_mm = "";
break;
case 2:
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("MS",true));
_mm = "";
break;
case 3:
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("QN",true));
_mm = "";
break;
case 4:
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("LM",true));
_mm = "";
break;
case 5:
_mm = "";
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("DS",true));
break;
case 6:
_mm = "";
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("DS",true));
break;
case 7:
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("TM",true));
_mm = "";
break;
case 8:
_mm = "";
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("DM",true));
break;
case 9:
_mm = "";
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("SS",true));
break;
case 10:
_show = BA.ObjectToBoolean(_mconfnot.GetDefault("MM",true));
break;
default:
_mm = "";
break;
}
if (_show) { 
_csb.Bold().Append(BA.ObjectToCharSequence(_mm)).Pop().Append(BA.ObjectToCharSequence(": Concurso ")).Append(BA.ObjectToCharSequence(_c.N)).Append(BA.ObjectToCharSequence(" - "));
// Red "Acumulado!" marks an accumulated prize; otherwise blue "Com rateio" is shown.
if (_c.Acm) { 
_csb.Color(Colors.Red).Append(BA.ObjectToCharSequence("Acumulado!")).Pop();
 }else {
_csb.Color(Colors.Blue).Append(BA.ObjectToCharSequence("Com rateio")).Pop();
 }
_csb.Append(BA.ObjectToCharSequence("\n"));
_haschanged = true;
 }
 }
 }
_csb.PopAll();
if (_haschanged) { 
// The notification is only shown while the main activity is paused
if (Common.IsPaused(processBA,main.getObject())) { 
starter._createnotification("\u00daltimo(s) resultado(s)",_csb.getObject(),"","",2000,false);
 }
 }
} 
catch (Exception e) {
// Errors are only logged, so a failed summary never stops the update process that called it.
processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(processBA)),0);
}
return "";
}
public static String  _addlog(String _s) throws Exception{
DateTime.setTimeFormat("");
_loglist.Add(DateTime.Time(DateTime.getNow())+"|"+_s);
Common.LogImpl("",""+_s,0);
return "";
}
/**
 * Picks today at _alarmhour with random minute and second from Rnd, for example 22:23:41. With
 * _tomorrow and a time already past, it moves one day ahead. Without _tomorrow and a time already
 * past, it uses now plus Rnd(5,10) minutes as a retry.
 */
public static String  _schedulealarm(boolean _tomorrow) throws Exception{
_alarmtime = dateutils._setdateandtime(processBA,DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()),_alarmhour,Common.Rnd(20,25),Common.Rnd(0,60));
if (_tomorrow) { 
// Example: at 23:00 a pick of 22:23 today is not in the future, so the alarm becomes 22:23
// tomorrow. At 21:00 it stays today.
if (_alarmtime<=DateTime.getNow()) { 
_alarmtime = DateTime.Add(_alarmtime,0,0,1);}
 }else {
if (_alarmtime<=DateTime.getNow()) { 
_alarmtime = DateTime.getNow()+Common.Rnd(5,10)*60000L;}
 }
// Persisted so that a fresh process can still tell on start whether the alarm is due.
starter._keyvaluestore._put("alarmservice",_alarmtime);
Common.LogImpl("","DefinirHorario: Amanh\u00e3: "+BA.ObjectToString(_tomorrow)+" > "+dateutils._tickstostring(processBA,_alarmtime),0);
_agendarhorario();
return "";
}
// Parses "year;month;day;hour;minute;second;timezone" into ticks, adjusting the time zone if needed
public static long  _remontardatahora(String _s) throws Exception{
try {
// Expects seven ";"-separated fields; field 6 is the server's time-zone offset, for example "-3".
String[] _parts = Regex.Split(";",_s);
// Adopts and stores the server's time zone before converting, so the six date fields are read in
// that zone.
if (DateTime.getTimeZoneOffset()!=Double.parseDouble(_parts[6])) { 
starter._keyvaluestore._put("TimeZone",_parts[6]);
DateTime.SetTimeZone(Double.parseDouble(_parts[6]));
Common.LogImpl("","TimeZone:"+BA.NumberToString(DateTime.getTimeZoneOffset()),Colors.Blue);
 }
return dateutils._setdateandtime(processBA,(int) Double.parseDouble(_parts[0]),(int) Double.parseDouble(_parts[1]),(int) Double.parseDouble(_parts[2]),(int) Double.parseDouble(_parts[3]),(int) Double.parseDouble(_parts[4]),(int) Double.parseDouble(_parts[5]));
} 
catch (Exception e) {
// On a parse failure the error goes to the run log before returning.
processBA.setLastException(e);
_addlog("RemontarDataHora: "+BA.ObjectToString(Common.LastException(processBA)));
return (long) Double.parseDouble("Erro!");
}
}
public static void  _processloterias() throws Exception{
ResumableSub_ProcessoLoterias rsub = new ResumableSub_ProcessoLoterias(null);
rsub.resume(processBA, null);
}
// Downloads the status file and, when needed, the fixed and current lottery archives, then consolidates them
public static class ResumableSub_ProcessoLoterias extends BA.ResumableSub {
public ResumableSub_ProcessoLoterias(alarmloterias parent) {
this.parent = parent;
}
alarmloterias parent;
/**
 * Set by any failed download or unzip. It switches the final phase to the retry path, and later
 * steps are skipped while it is true.
 */
boolean _erro = false;
ArchiverPlusZip _zip = null;
String _serverpath = "";
boolean _success = false;
String _data = "";
String _concursospf = "";
Map _mapstatus = null;
boolean _okviastatus = false;
String _key = "";
Map _loterias = null;
gcombs._typeconcurso _ct = null;
gcombs._typeconcurso _uc = null;
List _lconcs = null;
boolean _okpf = false;
String _arq = "";
List _arqi1 = null;
List _arqi2 = null;
int _i = 0;
/**
 * Loop cursors for the three key or file iterations. They are fields so that iteration can resume
 * across Sleep and WaitFor suspensions.
 */
BA.IterableList statusKeys;
int statusKeysIndex;
int statusKeysCount;
BA.IterableList lotteryKeys;
int lotteryKeysIndex;
int lotteryKeysCount;
BA.IterableList cacheFiles;
int cacheFilesIndex;
int cacheFilesCount;
int removeStep;
int removeLimit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
// Exceptions thrown in a state with a non-zero catchState jump to that state. With catchState 0
// they propagate out of resume.
try {
while (true) {
switch (state) {
case -1:
return;

case 0:
state = 1;
continue;

case 1:
state = 6;
if (alarmloterias._processrunning) { 
state = 3;
}
continue;

case 3:
state = 6;
return;

case 6:
state = 7;
// Queues a purchase restore in the starter service before the run starts.
Common.CallSubDelayed(alarmloterias.processBA,starter.getObject(),"RestorePurchases");
_erro = false;
alarmloterias._loglist.Clear();
alarmloterias._processresult = 0;
// Resets the shared run state and marks the run as active before the first download.
alarmloterias._processrunning = true;
continue;

case 7:
state = 12;
// A visible main activity is told that an update is in progress, with status 0.
if (Common.Not(Common.IsPaused(alarmloterias.processBA,main.getObject()))) { 
state = 9;
}
continue;

case 9:
state = 12;
Common.CallSubDelayed2(alarmloterias.processBA,main.getObject(),"AtualizacaoStatus",0);
continue;

case 12:
state = 13;
_zip = new ArchiverPlusZip();
// Execution mode 1 lets UnZip return before finishing; completion is detected by polling the
// result code in the unzip states.
_zip.setZipExecutionMode((byte) 1);
alarmloterias._storagewrapper.Initialize("Storage","gs://lottery-app.example");
alarmloterias._addlog("Baixando status");
alarmloterias._storagewrapper.DownloadFile(alarmloterias.processBA,"/loterias/"+alarmloterias._statusfilename,File.getDirInternalCache(),alarmloterias._statusfilename);
// Suspends until the download event arrives. State 150 then stores the server path and success
// flag and continues at 13.
Common.WaitFor("storage_downloadcompleted", alarmloterias.processBA, this, null);
state = 150;
return;

case 13:
state = 127;
if (_success) { 
state = 15;
continue;
}
state = 126;
continue;

case 15:
state = 16;
_data = "";
_concursospf = "";
DateTime.setDateFormat("dd/MM/yyyy");
continue;

// States 18 through 30 run under catchState 32, so a missing or malformed status file falls
// through to the fallback in 32.
case 16:
state = 33;
catchState = 32;
state = 18;
continue;

case 18:
state = 19;
catchState = 32;
_mapstatus = new Map();
_mapstatus = File.ReadMap(File.getDirInternalCache(),alarmloterias._statusfilename);
// _data holds the status date as a tick count in text form; later steps compare it with the last
// check time as strings.
_data = BA.NumberToString(alarmloterias._remontardatahora(BA.ObjectToString(_mapstatus.Get("Data"))));
continue;

case 19:
state = 24;
if (Common.Not(Common.IsNumber(_data))) { 
state = 21;
}
continue;

case 21:
state = 24;
// A non-numeric date falls back to three days before now, which also makes it differ from the last
// check time.
_data = BA.NumberToString(DateTime.Add(DateTime.getNow(),0,0,-3));
continue;

case 24:
state = 25;
_concursospf = BA.ObjectToString(_mapstatus.Get("PF_Versao"));
continue;

case 25:
state = 30;
// A missing or non-numeric fixed-part version becomes "0".
if (Common.Not(Common.IsNumber(_concursospf))) { 
state = 27;
}
continue;

case 27:
state = 30;
_concursospf = BA.NumberToString(0);
continue;

case 30:
state = 33;
continue;

case 32:
state = 33;
catchState = 0;
Common.LogImpl("","Erro: "+_data,0);
// Same three-days-back fallback as above, used when reading or parsing the status file throws.
_data = BA.NumberToString(DateTime.Add(DateTime.getNow(),0,0,-3));
continue;

case 33:
state = 34;
catchState = 0;
alarmloterias._addlog("Loterias atualizadas em "+Common.SmartStringFormatter("",DateTime.Date((long)(Double.parseDouble(_data))))+" com parte fixa na vers\u00e3o "+Common.SmartStringFormatter("",_concursospf));
continue;

case 34:
state = 68;
// The status-only update is tried only for a new date on an alarm-triggered start.
if (!_data.equals(BA.NumberToString(geral._lastchecktime)) && alarmloterias._alarmfired) { 
state = 36;
}
continue;

case 36:
state = 37;
_okviastatus = true;
continue;

case 37:
state = 62;
catchState = 61;
state = 39;
continue;

case 39:
state = 40;
catchState = 61;
continue;

case 40:
state = 49;
// Copies status entries into the key-value store before the per-game draws are examined.
statusKeys = _mapstatus.Keys();
statusKeysIndex = 0;
statusKeysCount = statusKeys.getSize();
state = 151;
continue;

case 42:
state = 43;
continue;

case 43:
state = 48;
if (_key.contains("")) { 
state = 45;
}
continue;

case 45:
state = 48;
starter._keyvaluestore._put(_key,_mapstatus.Get(_key));
continue;

case 48:
state = 152;
continue;

case 49:
state = 50;
_loterias = new Map();
_loterias = Common.createMap(new Object[]{"",1,"",2,"",3,"",4,"",5,"",6,"",7,"",17,"",8,"",18,"SS",9,"MM",10});
continue;

case 50:
state = 59;
lotteryKeys = _loterias.Keys();
lotteryKeysIndex = 0;
lotteryKeysCount = lotteryKeys.getSize();
state = 153;
continue;

case 52:
state = 53;
// _ct is the draw carried in the status file for this game, and _uc is the latest draw stored
// locally.
_ct = gcombs._parseconcurso(alarmloterias.processBA,BA.ObjectToString(_mapstatus.Get(""+Common.SmartStringFormatter("",_key))),(int) (BA.ObjectToNumber(_loterias.Get(_key))));
_uc = gcombs.getConcurso(alarmloterias.processBA,(int) (BA.ObjectToNumber(_loterias.Get(_key))),true);
continue;

case 53:
state = 58;
// Exactly one draw ahead (for example, stored 2700 and status 2701) appends that draw's line to
// the game file. An equal number needs nothing. Any other gap clears _okviastatus and leaves the
// loop, forcing the full update.
if (_ct.N==_uc.N+1L) { 
state = 55;
continue;
}
if (_ct.N!=_uc.N) { 
state = 57;
}
continue;

case 55:
state = 58;
_lconcs = new List();
// Read, append, then write back the whole list, so the game file grows by exactly one line.
_lconcs = File.ReadList(geral._datadirpath,geral._getlotteryfilename(alarmloterias.processBA,(int) (BA.ObjectToNumber(_loterias.Get(_key)))));
_lconcs.Add(_mapstatus.Get(""+Common.SmartStringFormatter("",_key)));
File.WriteList(geral._datadirpath,geral._getlotteryfilename(alarmloterias.processBA,(int) (BA.ObjectToNumber(_loterias.Get(_key)))),_lconcs);
alarmloterias._addlog("Consolidado: "+Common.SmartStringFormatter("",_loterias.Get(_key))+" - "+Common.SmartStringFormatter("",_lconcs.getSize()));
continue;

case 57:
state = 58;
_okviastatus = false;
state = 59;
continue;

case 58:
state = 154;
continue;

case 59:
state = 62;
continue;

case 61:
state = 62;
catchState = 0;
_okviastatus = false;
Common.LogImpl("",BA.ObjectToString(Common.LastException(alarmloterias.processBA)),0);
continue;

case 62:
state = 67;
catchState = 0;
// Either path only logs here; a true _okviastatus makes the next check skip the full update.
if (_okviastatus) { 
state = 64;
continue;
}
state = 66;
continue;

case 64:
state = 67;
alarmloterias._addlog("Atualiza\u00e7\u00e3o via status completa");
continue;

case 66:
state = 67;
alarmloterias._addlog("Iniciando processo de atualiza\u00e7\u00e3o completa");
continue;

case 67:
state = 68;
continue;

case 68:
state = 124;
// The full update runs only when the date is new and the status-only path did not cover it.
if (!_data.equals(BA.NumberToString(geral._lastchecktime)) && Common.Not(_okviastatus)) { 
state = 70;
continue;
}
state = 123;
continue;

case 70:
state = 71;
alarmloterias._addlog("Atualizar | Data:"+Common.SmartStringFormatter("",DateTime.Date((long)(Double.parseDouble(_data))))+" - "+Common.SmartStringFormatter("",DateTime.Time((long)(Double.parseDouble(_data))))+""+Common.SmartStringFormatter("",DateTime.Date(geral._lastchecktime))+" - "+Common.SmartStringFormatter("",DateTime.Time(geral._lastchecktime)));
continue;

case 71:
state = 96;
// The fixed part is refreshed only when the status version differs from the stored "ConcursosPF".
// With nothing stored, the default -1 makes it differ.
if (!_concursospf.equals(BA.ObjectToString(starter._keyvaluestore._getdefault("ConcursosPF",-1)))) { 
state = 73;
continue;
}
state = 95;
continue;

case 73:
state = 74;
_okpf = false;
continue;

case 74:
state = 79;
// An archive bundled in assets and named by the version is copied to cache instead of being
// downloaded.
if (File.Exists(File.getDirAssets(),alarmloterias._pfassetpattern.replace("*",_concursospf))) { 
state = 76;
continue;
}
state = 78;
continue;

case 76:
state = 79;
alarmloterias._addlog("Encontrado os concursos (parte fixa)");
File.Copy(File.getDirAssets(),alarmloterias._pfassetpattern.replace("*",_concursospf),File.getDirInternalCache(),alarmloterias._pfzipname);
_okpf = true;
continue;

case 78:
state = 79;
alarmloterias._addlog("Baixando concursos (parte fixa)");
// Waits for the download. State 155 sets _okpf from the success flag and resumes at 79.
alarmloterias._storagewrapper.DownloadFile(alarmloterias.processBA,"/loterias/"+alarmloterias._pfzipname,File.getDirInternalCache(),alarmloterias._pfzipname);
Common.WaitFor("storage_downloadcompleted", alarmloterias.processBA, this, null);
state = 155;
return;

case 79:
state = 93;
if (_okpf) { 
state = 81;
continue;
}
state = 92;
continue;

case 81:
state = 82;
alarmloterias._addlog("Descompactando (parte fixa)");
// The fixed part unpacks into the cache directory and is merged into the data directory later. The
// current part, by contrast, unpacks straight into the data directory.
_zip.UnZip(alarmloterias.processBA,File.Combine(File.getDirInternalCache(),alarmloterias._pfzipname),geral._cachedirpath,"ZIP");
continue;

case 82:
state = 85;
// Result code 1 means still running: the sub sleeps 500 ms and checks again until the code
// changes.
if (_zip.getZipResultCode()==1) { 
state = 84;
}
continue;

case 84:
state = 82;
Common.Sleep(alarmloterias.processBA,this,500);
state = 156;
return;

case 85:
state = 90;
if (_zip.getZipResultCode()==0) { 
state = 87;
continue;
}
state = 89;
continue;

case 87:
state = 90;
// The version is recorded only after a successful unzip, so a failure retries the fixed part on
// the next run.
starter._keyvaluestore._put("ConcursosPF",_concursospf);
File.Delete(File.getDirInternalCache(),alarmloterias._pfzipname);
continue;

case 89:
state = 90;
alarmloterias._addlog("N\u00e3o foi poss\u00edvel descompactar os concursos (parte fixa)");
_erro = true;
continue;

case 90:
state = 93;
continue;

case 92:
state = 93;
alarmloterias._addlog("N\u00e3o foi poss\u00edvel baixar os concursos (parte fixa). Tentar mais tarde.");
_erro = true;
continue;

case 93:
state = 96;
continue;

case 95:
state = 96;
alarmloterias._addlog("N\u00e3o \u00e9 necess\u00e1rio atualizar concursos (parte fixa).");
continue;

case 96:
state = 114;
// The current part is downloaded only if the fixed part gave no error.
if (Common.Not(_erro)) { 
state = 98;
}
continue;

case 98:
state = 99;
alarmloterias._addlog("Baixando concursos (parte atual)");
alarmloterias._storagewrapper.DownloadFile(alarmloterias.processBA,"/loterias/"+alarmloterias._currentzipname,File.getDirInternalCache(),alarmloterias._currentzipname);
Common.WaitFor("storage_downloadcompleted", alarmloterias.processBA, this, null);
state = 157;
return;

case 99:
state = 113;
if (_success) { 
state = 101;
continue;
}
state = 112;
continue;

case 101:
state = 102;
alarmloterias._addlog("Descompactando concursos (parte atual)");
_zip.UnZip(alarmloterias.processBA,File.Combine(File.getDirInternalCache(),alarmloterias._currentzipname),geral._datadirpath,"ZIP");
continue;

case 102:
state = 105;
if (_zip.getZipResultCode()==1) { 
state = 104;
}
continue;

case 104:
state = 102;
Common.Sleep(alarmloterias.processBA,this,500);
state = 158;
return;

case 105:
state = 110;
if (_zip.getZipResultCode()==0) { 
state = 107;
continue;
}
state = 109;
continue;

case 107:
state = 110;
// The downloaded archive is deleted only after it was unzipped successfully.
File.Delete(File.getDirInternalCache(),alarmloterias._currentzipname);
continue;

case 109:
state = 110;
alarmloterias._addlog("N\u00e3o foi poss\u00edvel descompactar os concursos (parte atual)");
_erro = true;
continue;

case 110:
state = 113;
continue;

case 112:
state = 113;
alarmloterias._addlog("N\u00e3o foi poss\u00edvel baixar os concursos (parte atual). Tentar mais tarde.");
_erro = true;
continue;

case 113:
state = 114;
continue;

case 114:
state = 121;
if (Common.Not(_erro)) { 
state = 116;
}
continue;

case 116:
state = 117;
alarmloterias._addlog("Consolidando loterias");
continue;

case 117:
state = 120;
// Every file unpacked into the cache is merged with the data file of the same name.
cacheFiles = File.ListFiles(geral._cachedirpath);
cacheFilesIndex = 0;
cacheFilesCount = cacheFiles.getSize();
state = 159;
continue;

case 119:
state = 160;
_arqi1 = new List();
_arqi1 = File.ReadList(geral._cachedirpath,_arq);
_arqi2 = new List();
_arqi2 = File.ReadList(geral._datadirpath,_arq);
// Cache lines come first, followed by the existing data lines, and the combined list replaces the
// data file.
_arqi1.AddAll(_arqi2);
File.WriteList(geral._datadirpath,_arq,_arqi1);
alarmloterias._addlog("Consolidado: "+Common.SmartStringFormatter("",_arq)+" - "+Common.SmartStringFormatter("",_arqi1.getSize()));
continue;

case 120:
state = 121;
continue;

case 121:
state = 124;
continue;

case 123:
state = 124;
alarmloterias._addlog("N\u00e3o \u00e9 necess\u00e1rio realizar o processo de atualiza\u00e7\u00e3o completo.");
continue;

case 124:
state = 127;
continue;

case 126:
state = 127;
alarmloterias._addlog("N\u00e3o foi poss\u00edvel baixar o status. Tentar mais tarde.");
_erro = true;
continue;

case 127:
state = 128;
alarmloterias._processrunning = false;
continue;

case 128:
state = 149;
// Errors lead to a result of -1, a notice to a visible main page and a short retry alarm. Success
// records the new date and schedules the next day's alarm.
if (_erro) { 
state = 130;
continue;
}
state = 138;
continue;

case 130:
state = 131;
alarmloterias._processresult = -1;
continue;

case 131:
state = 136;
if (Common.Not(Common.IsPaused(alarmloterias.processBA,main.getObject()))) { 
state = 133;
}
continue;

case 133:
state = 136;
b4xpages._mainpage(alarmloterias.processBA)._checkupdate(-1);
continue;

case 136:
state = 149;
// False schedules a retry a few minutes ahead when today's alarm time has passed.
alarmloterias._schedulealarm(false);
continue;

case 138:
state = 139;
// The new last check time is persisted as "upddia", so the next run with the same status date
// skips updating.
geral._lastchecktime = (long)(Double.parseDouble(_data));
starter._keyvaluestore._put("upddia",geral._lastchecktime);
alarmloterias._addlog("Removendo concursos manuais");
continue;

case 139:
state = 142;
// Counts from 1 to 20 with step 1, removing the keys "ConcManual-L1" through "ConcManual-L20".
removeStep = 1;
removeLimit = 20;
_i = 1;
state = 161;
continue;

case 141:
state = 162;
starter._keyvaluestore._remove("ConcManual-L"+BA.NumberToString(_i));
continue;

case 142:
state = 143;
// The summary runs after the data files are final, so it reads the newly merged draws.
alarmloterias._showlastresults();
alarmloterias._processresult = 1;
alarmloterias._servicealive = false;
continue;

case 143:
state = 148;
if (Common.Not(Common.IsPaused(alarmloterias.processBA,main.getObject()))) { 
state = 145;
continue;
}
state = 147;
continue;

case 145:
state = 148;
b4xpages._mainpage(alarmloterias.processBA)._checkupdate(1);
continue;

case 147:
state = 148;
// With the main activity paused, pending confirmations are processed here instead of refreshing
// the page.
geral._processpendingconfirmations(alarmloterias.processBA);
continue;

case 148:
state = 149;
alarmloterias._schedulealarm(true);
continue;

case 149:
state = -1;
continue;

// Resume point after a download. The event supplies the server path and success flag, which decide
// at state 13 whether the status file can be read.
case 150:
state = 13;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
continue;

case 151:
state = 49;
if (statusKeysIndex < statusKeysCount) {
state = 42;
_key = BA.ObjectToString(statusKeys.Get(statusKeysIndex));}
continue;

case 152:
state = 151;
statusKeysIndex++;
continue;

case 153:
state = 59;
if (lotteryKeysIndex < lotteryKeysCount) {
state = 52;
_key = BA.ObjectToString(lotteryKeys.Get(lotteryKeysIndex));}
continue;

case 154:
state = 153;
lotteryKeysIndex++;
continue;

case 155:
state = 79;
_serverpath = (String) result[0];
_okpf = _success = (Boolean) result[1];
continue;

case 156:
state = 82;
continue;

case 157:
state = 99;
_serverpath = (String) result[0];
_success = (Boolean) result[1];
continue;

case 158:
state = 102;
continue;

case 159:
state = 120;
if (cacheFilesIndex < cacheFilesCount) {
state = 119;
_arq = BA.ObjectToString(cacheFiles.Get(cacheFilesIndex));}
continue;

case 160:
state = 159;
cacheFilesIndex++;
continue;

case 161:
state = 142;
// The loop test supports both step directions; with step 1 it runs while _i is at most the limit.
if ((removeStep > 0 && _i <= removeLimit) || (removeStep < 0 && _i >= removeLimit)) {
state = 141;}
continue;

case 162:
state = 161;
_i = _i + 0 + removeStep;
continue;

default:
continue;
}
}
} 
catch (Exception e) {
// Reaching here with catchState 0 means no local handler, so the exception leaves the sub.
// Otherwise the state jumps to the handler and the last exception is recorded for it.
if (catchState == 0) throw e;
state = catchState;
alarmloterias.processBA.setLastException(e);
}
}
}
}
}
