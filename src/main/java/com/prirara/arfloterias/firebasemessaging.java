/*
 * Receives push messages for the app through a FirebaseNotificationsService kept in a static
 * field, and hands each message to the rest of the app. onCreate builds the shared process BA
 * once. That runs every module's _process_globals, which creates _fm, before the "service_create"
 * event initializes it. onStartCommand then passes each starting intent to _fm, and arrivals come
 * back as fm_messagearrived. That handler stores the body and its arrival time in the starter's
 * key-value store. It then either posts a notification or asks the main page to show the message,
 * depending on whether the main activity is paused.
 */
package com.prirara.arfloterias;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4x.objects.FirebaseNotificationsService;

/** Messaging service: subscribes to the app's topic and keeps the last message for the main page. */
public class firebasemessaging extends Service {
    static firebasemessaging mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is recorded both here and on processBA, so code running through the BA
        // reaches the live service; mostCurrent is cleared again in onDestroy.
        mostCurrent = this;
        // processBA is static and outlives onDestroy, so a recreated service skips this block and
        // keeps the globals already set up.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.prirara.arfloterias", "com.prirara.arfloterias.firebasemessaging");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (firebasemessaging) Create ***");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (firebasemessaging) Start **");
        if (intent != null) {
            IntentWrapper _startingintent = new IntentWrapper();
            _startingintent.setObject(intent);
            // _fm must already exist here, which onCreate guarantees by running the process
            // globals and service_create before any start command.
            _fm.HandleIntent(_startingintent);
        }
        processBA.raiseEvent(null, "service_start");
        // START_NOT_STICKY: if the system kills the service, it is not restarted until a new start
        // intent arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static FirebaseNotificationsService _fm = null;

    public static String _process_globals() throws Exception {
        _fm = new FirebaseNotificationsService();
        return "";
    }

    public static String _service_create() throws Exception {
        // The event name "fm" is the prefix that routes arrivals to _fm_messagearrived below.
        _fm.Initialize(processBA, "fm");
        return "";
    }

    // Called by starter's Service_Start through CallSubDelayed.
    public static String _subscribetotopics() throws Exception {
        FirebaseNotificationsService.SubscribeToTopic("general");
        return "";
    }

    // The main page's ExibirMensagemFCM reads "ultimamsg" and "ultimamsg-data" (ticks) from the key-value store.
    public static String _fm_messagearrived(FirebaseNotificationsService.FirebaseMessageWrapper _message) throws Exception {
        Map _data = _message.GetData();
        // A message whose data lacks "body" stores and shows an empty string rather than failing.
        String _body = BA.ObjectToString(_data.GetDefault("body", ""));
        starter._keyvaluestore._put("ultimamsg", _body);
        // Stored right after the body, so both keys describe the same message.
        starter._keyvaluestore._put("ultimamsg-data", DateTime.getNow());
        // When the main activity is paused, the user is told through the starter's notification
        // helper, with the title taken from the data. Otherwise the visible main page is asked,
        // once the current event is done, to re-read the stored message.
        if (Common.IsPaused(processBA, main.getObject())) {
            starter._createnotification(BA.ObjectToString(_data.GetDefault("title", "")), _body, "", "", 3000, false);
        } else {
            Common.CallSubDelayed(processBA, b4xpages._mainpage(processBA), "ExibirMensagemFCM");
        }
        return "";
    }
}
