// Stand-in for the Facebook SDK (outside code): initialization is only recorded and logged; nothing is sent.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static volatile boolean initialized;

    public static boolean isFullyInitialized() { return initialized; }

    /**
     * The context is ignored here, whereas the SDK reads its app settings from it.
     */
    public static void sdkInitialize(Context context) {
        initialized = true;
        Log.i("FacebookSdk", "initialized (stand-in: events are logged and dropped)");
    }
}
