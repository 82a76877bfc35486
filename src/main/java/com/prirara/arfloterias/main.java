/*
 * Bridges Android lifecycle callbacks of the launcher activity to the B4XPages manager. onCreate
 * sets up a process-wide BA and a per-instance activity BA, and runs all modules' process globals
 * once. It also starts the starter service if that has not run yet. The page setup in
 * _activity_create is deferred until the activity is resumed and the starter's BA exists, polling
 * every 20 ms. After that, resume, pause, key presses and permission results are forwarded to the
 * static _pm; the created flag keeps them from reaching _pm before it exists.
 */
package com.prirara.arfloterias;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.nio.charset.StandardCharsets;

/** The launcher activity: starts the starter service first, then hands the screen to B4XPages. */
public class main extends Activity {
    public static main mostCurrent;
    public static BA processBA;
    public BA activityBA;
    public ActivityWrapper _activity;
    public static b4xpagesmanager _pm = null;
    public static boolean _processing = false;
    /**
     * Set on the first call, so every later call, whether from this activity or the messaging
     * service, returns at once.
     */
    private static boolean processGlobalsDone = false;
    /**
     * Static, so only the first activity instance of a process gets true in _activity_create;
     * later instances get false.
     */
    private static boolean firstTime = true;
    /**
     * created means _activity_create has run for this instance. resumed holds between onResume and
     * onPause, and lets a pending deferred create give up.
     */
    private boolean created, resumed;

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        BA.applicationContext = getApplicationContext();
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.prirara.arfloterias", "com.prirara.arfloterias.main");
            processBA.loadHtSubs(main.class);
        }
        initializeProcessGlobals();
        // Built on every onCreate, unlike processBA, so each activity instance gets its own BA
        // with the process BA as parent.
        activityBA = new BA(this, null, processBA, "com.prirara.arfloterias", "com.prirara.arfloterias.main");
        _activity = new ActivityWrapper();
        _activity.Initialize(activityBA, "activity");
        setContentView(_activity.getObject());
        // As in B4A, the starter service runs its Service_Create before the activity's Create.
        if (starter.processBA == null) startService(new Intent(this, starter.class));
    }

    private void createWhenStarterRan() {
        // As in B4A, Activity_Create runs once the activity is up, right before Activity_Resume.
        if (isFinishing() || created || !resumed) return;
        // The starter's BA appears only after its onCreate, so until then this retries every 20
        // ms. Each retry passes the guard above again, so a pause or finish ends the loop.
        if (starter.processBA == null) {
            BA.handler.postDelayed(this::createWhenStarterRan, 20);
            return;
        }
        try {
            // firstTime is true only for the first activity instance of the process.
            _activity_create(firstTime);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        firstTime = false;
        created = true;
        // Resume runs right after create, because the onResume that scheduled this returned
        // without resuming.
        resumeModule();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Before creation, resuming is left to createWhenStarterRan, which resumes once it has
        // created.
        if (created) resumeModule();
        else BA.handler.post(this::createWhenStarterRan);
    }

    private void resumeModule() {
        activityBA.setActivityPaused(false);
        _activity_resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared even before creation, so a queued createWhenStarterRan returns without creating.
        resumed = false;
        // Nothing was resumed yet, so there is nothing to pause.
        if (!created) return;
        activityBA.setActivityPaused(true);
        // isFinishing tells the page manager whether the activity is closing for good rather than
        // going to the background.
        _activity_pause(isFinishing());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Keys reach the page manager only after creation; when it returns false, normal
            // Activity key handling applies.
            if (created && _activity_keypress(keyCode)) return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is read at the same index as permissions. Results that arrive before
        // creation are dropped, since the loop condition fails at once.
        for (int i = 0; i < permissions.length && created; i++)
            _activity_permissionresult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
    }

    /** Runs each module's _process_globals once a process; modules written elsewhere are found by name. */
    public static synchronized void initializeProcessGlobals() {
        if (processGlobalsDone) return;
        processGlobalsDone = true;
        // This module's own globals come first, then each listed module in the array's order.
        _process_globals();
        String[] modules = {"starter", "alarmloterias", "arfcommon", "firebasemessaging", "gcombs", "geral", "b4xpages",
                "b4xcollections", "httputils2service", "xuiviewsutils", "b4a.example.dateutils"};
        for (String m : modules) {
            try {
                // A name containing a dot is taken as a full class name; any other name is looked
                // up in the app's package, so "geral" becomes com.prirara.arfloterias.geral.
                Class.forName(m.contains(".") ? m : "com.prirara.arfloterias." + m).getMethod("_process_globals").invoke(null);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // this module keeps no process globals
            } catch (Exception e) {
                // A failure inside a module's _process_globals, which reflection reports as an
                // invocation error, stops start-up.
                throw new RuntimeException(e);
            }
        }
    }

    /** The strings the first commit hid: nothing is decoded, the bytes given are the text. */
    public static String decodeString(byte[] b, int key) {
        return new String(b, StandardCharsets.UTF_8);
    }

    public static String _process_globals() {
        _processing = false;
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Each create makes a fresh manager, bound to this instance's BA and wrapper, replacing
        // any manager from an earlier instance.
        _pm = new b4xpagesmanager();
        _pm._initialize(mostCurrent.activityBA, mostCurrent._activity);
        return "";
    }

    public static String _activity_resume() {
        // _pm is null until _activity_create runs; the lifecycle callers only come here once
        // created is set.
        _pm._activity_resume();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) {
        _pm._activity_pause(_userclosed);
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        return _pm._activity_keypress(_keycode);
    }

    public static String _activity_permissionresult(String _permission, boolean _result) {
        _pm._activity_permissionresult(_permission, _result);
        return "";
    }

    /** Reached by CallSubDelayed2 from alarmloterias: the main page shows the update status. */
    public static String _atualizacaostatus(int _status) throws Exception {
        b4xpages._mainpage(processBA)._atualizacaostatus(_status);
        return "";
    }
}
