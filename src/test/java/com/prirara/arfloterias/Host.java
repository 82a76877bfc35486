package com.prirara.arfloterias;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part that Robolectric leaves out: it runs each service the app starts (build, create,
 * startCommand) and lets the main looper run until nothing more is due. Alarms are not fired.
 */
public final class Host {
    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private Host() {
    }

    /** Launches `main` as the launcher does and lets the start run. */
    public static ActivityController<main> start() {
        try {
            newProcess();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        services.clear();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), main.class);
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launch);
        controller.create();
        settle();
        controller.start().postCreate(null).resume().visible();
        settle();
        return controller;
    }

    /**
     * Runs started services and due tasks (background threads get a moment to post back) until quiet,
     * for at most 60 rounds of two seconds, so that a repeating timer cannot hold it forever.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void settle() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int quiet = 0, round = 0; quiet < 3 && round < 60; round++) {
            boolean busy = false;
            Intent intent;
            while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
                busy = true;
                try {
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                    ServiceController controller = services.get(cls);
                    if (controller == null) {
                        controller = Robolectric.buildService(cls, intent).create();
                        services.put(cls, controller);
                    }
                    controller.withIntent(intent).startCommand(0, services.size());
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            if (!looper.isIdle() || looper.getNextScheduledTaskTime().toMillis() > 0) {
                busy = true;
                looper.idleFor(Duration.ofSeconds(2));
            }
            if (busy) {
                quiet = 0;
            } else {
                quiet++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** The texts shown on screen, top to bottom as the views are laid out. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** As a new process: the app's once-a-process state (process BAs, process globals, running modules) is
     *  cleared, since the tests share one JVM. start() begins with it. */
    public static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{main.class, starter.class, alarmloterias.class, firebasemessaging.class})
            c.getField("processBA").set(null, null);
        for (String f : new String[]{"processGlobalsDone", "firstTime", "com.facebook.FacebookSdk.initialized"}) {
            java.lang.reflect.Field field = f.contains(".") ? com.facebook.FacebookSdk.class.getDeclaredField("initialized") : main.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, f.equals("firstTime"));
        }
        for (String f : new String[]{"modules", "running", "pending", "waits"}) {
            java.lang.reflect.Field field = anywheresoftware.b4a.BA.class.getDeclaredField(f);
            field.setAccessible(true);
            Object o = field.get(null);
            if (o instanceof Map) ((Map<?, ?>) o).clear(); else ((java.util.Collection<?>) o).clear();
        }
    }
}
