// Stand-in for the Facebook SDK's AppEventsLogger (outside code): app events are logged (android.util.Log) and dropped.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {}

    public static void activateApp(Context context) { Log.i(TAG, "activateApp"); }

    /**
     * The context is ignored in this stub, whereas the SDK's logger takes the app ID from it.
     */
    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(); }

    public void logEvent(String eventName) { Log.i(TAG, "event " + eventName); }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) { Log.i(TAG, "event " + eventName + " " + valueToSum + " " + parameters); }
}
