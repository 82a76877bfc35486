// Stand-in for the B4A runtime (outside code): ServiceHelper, a service module's helper (foreground notification, start intents, starter ordering).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;
    /** Shown while the service runs in the foreground; it stays in the background here (started with startService). */
    public Notification AutomaticForegroundNotification;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to prepare: each BA records the application context when it is made. */
    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitingForLayout = new ArrayList<>();

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> baClass) {
            context.startService(intent);
        }

        /** The service may raise Service_Create now (the starter service does not hold it back here). */
        public static boolean startFromServiceCreate(BA processBA, boolean starter) {
            return true;
        }

        /** Runs the start now; false would mean it waits (addWaitForLayout) for the starter service. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitingForLayout.add(r);
        }

        public static void removeWaitForLayout() {
            if (!waitingForLayout.isEmpty()) waitingForLayout.remove(0);
        }

        public static void runWaitForLayouts() {
            for (Runnable r : new ArrayList<>(waitingForLayout)) r.run();
        }

        /** The intent the service was started with (the receiver's intent when it came through one). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent in = intent;
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                in = intent.getParcelableExtra("b4a_internal_intent", Intent.class);
            IntentWrapper w = new IntentWrapper();
            w.setObject(in);
            return w;
        }
    }
}
