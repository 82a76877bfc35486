// Stand-in for B4A's FirebaseAnalytics library (outside code): events are logged (android.util.Log) and dropped.
package anywheresoftware.b4a.objects;

import android.util.Log;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    private static final String TAG = "FirebaseAnalytics";

    public void Initialize() { Log.i(TAG, "initialized (stand-in: events are logged and dropped)"); }

    public void SendEvent(String eventName, Map parameters) {
        Log.i(TAG, "event " + eventName + " " + (parameters == null || !parameters.IsInitialized() ? "{}" : parameters.getObject()));
    }
}
