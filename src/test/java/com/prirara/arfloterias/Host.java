/*
 * Drives the app inside Robolectric as a device would: start() resets the process-wide statics
 * through newProcess(), launches main, and calls settle() between lifecycle steps so that started
 * services run and posted tasks drain. The other helpers read the screen as text, find views by
 * exact text and click them. Every click or key press goes through settle() before it returns, so
 * a test may assert right after any call. The only state shared between calls is the map of
 * service controllers, which start() empties and settle() fills.
 */
package com.prirara.arfloterias;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;
import b4a.example3.customlistview;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    /**
     * One controller per service class, so a service started again reuses its controller and gets
     * another startCommand without a second create, as a running service does on a device.
     */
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
        // Controllers from an earlier start belong to the previous process; keeping them would
        // skip create for the services of the new one.
        services.clear();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), main.class);
        ActivityController<main> controller = Robolectric.buildActivity(main.class, launch);
        controller.create();
        // Lets services started during create, and the tasks they post, finish before the activity
        // is started and resumed.
        settle();
        controller.start().postCreate(null).resume().visible();
        // Runs what resume and the first layout posted, so the caller gets a screen with nothing
        // left pending.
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
        // Ends after three rounds in a row with nothing to do, or after 60 rounds in any case; one
        // busy round sets the quiet count back to zero.
        for (int quiet = 0, round = 0; quiet < 3 && round < 60; round++) {
            boolean busy = false;
            Intent intent;
            // Drains every pending start request, including any that a service sends while it
            // handles an earlier one.
            while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
                busy = true;
                try {
                    // The class comes from the intent's explicit component, so every started
                    // intent must name its class.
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
            // A non-zero next-task time means something is queued, delayed tasks included; idleFor
            // then moves the clock two seconds and runs what falls due, so a repeating timer keeps
            // every round busy until the 60-round cap.
            if (!looper.isIdle() || looper.getNextScheduledTaskTime().toMillis() > 0) {
                busy = true;
                looper.idleFor(Duration.ofSeconds(2));
            }
            if (busy) {
                quiet = 0;
            } else {
                // A quiet round sleeps briefly in real time, so work on other threads can post
                // back to the main looper before the next check.
                quiet++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag instead of dropping it, and the loop carries on.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** The texts shown on screen, top to bottom as the views are laid out. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth-first from the decor view: a parent before its children, and
        // children in index order.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view drops its whole subtree, because the recursion stops here.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are skipped, so blank labels add no empty lines to screen().
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has zero size, and a bitmap needs at least one pixel each way.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the folder must already exist for the
        // stream to open.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** As a new process: the app's once-a-process state (process BAs, process globals, running modules) is
     *  cleared, since the tests share one JVM. start() begins with it. */
    public static void newProcess() throws Exception {
        // Each of these classes must have a public static processBA field, because getField finds
        // only public fields.
        for (Class<?> c : new Class<?>[]{main.class, starter.class, alarmloterias.class, firebasemessaging.class})
            c.getField("processBA").set(null, null);
        for (String f : new String[]{"processGlobalsDone", "firstTime", "com.facebook.FacebookSdk.initialized"}) {
            // The dotted entry is the one field outside main; the others are main's declared
            // fields, private ones included.
            java.lang.reflect.Field field = f.contains(".") ? com.facebook.FacebookSdk.class.getDeclaredField("initialized") : main.class.getDeclaredField(f);
            field.setAccessible(true);
            // Only firstTime becomes true; the two done-flags become false, as in a fresh process.
            field.set(null, f.equals("firstTime"));
        }
        java.lang.reflect.Field progress = anywheresoftware.b4a.keywords.Common.class.getDeclaredField("progress");
        progress.setAccessible(true);
        progress.set(null, null); // a progress dialog an earlier test left open
        // These static collections of BA are emptied in place rather than replaced, and each must
        // hold either a Map or a Collection.
        for (String f : new String[]{"modules", "running", "pending", "waits"}) {
            java.lang.reflect.Field field = anywheresoftware.b4a.BA.class.getDeclaredField(f);
            field.setAccessible(true);
            Object o = field.get(null);
            if (o instanceof Map) ((Map<?, ?>) o).clear(); else ((java.util.Collection<?>) o).clear();
        }
    }

    /** Mega-Sena draw 2800 (13/12/2026, no winner): one line of megasena.inf. */
    public static final String DRAW_2800 = "\"2800\",\"13/12/2026\",\"04|15|23|37|41|58|\",\"58|04|23|15|41|37|\",\"1.234,56|45.678,90|0,00|\"\n";

    /** Writes a file (draws, a saved game) into the app's files folder, in UTF-8. */
    public static File write(String name, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Creates the file, or overwrites the whole file if it already exists.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The texts on screen, one a line, without the FontAwesome icons (private-use characters). */
    public static String screen(Activity activity) {
        // Joining with newlines lets tests match a run of adjacent views in tree order, such as
        // "\n[MS] MEGA SENA\n".
        return String.join("\n", texts(activity)).replaceAll("[\\uE000-\\uF8FF]", "");
    }

    /** The last shown view with exactly this text: the topmost, as a dialog comes after the page. */
    public static View find(View v, String text) {
        // Hidden views are skipped along with their children, as texts() skips them.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A view's own match wins before its children are searched.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        // Children are searched from last to first because a later child is drawn above its
        // siblings, so the first match found is the one on top; for a view that is not a
        // ViewGroup, i starts at -1 and the loop is skipped.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Clicks the topmost view showing this text (or its first clickable parent), as a finger does. */
    public static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // On failure the message lists the whole screen, to show what was there instead.
        if (v == null) throw new AssertionError("no view " + text + " in " + screen(activity));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Clicks a view, then lets the app run. */
    public static void click(View v) {
        // performClick runs the listener at once; whatever that listener posts or starts runs in
        // the settle() that follows.
        v.performClick();
        settle();
    }

    /** The panel of a list's item with this value (compared as text). */
    public static View item(customlistview list, Object value) {
        // Values are compared through String.valueOf, so 2 and "2" find the same row; the first
        // match wins.
        for (int i = 0; i < list._getsize(); i++)
            if (String.valueOf(list._getvalue(i)).equals(String.valueOf(value)))
                return (View) list._getrawlistitem(i).Panel.getObject();
        throw new AssertionError("no list item " + value);
    }

    /** Clicks a list's item with this value, then lets the app run. */
    public static void tapItem(customlistview list, Object value) {
        click(item(list, value));
    }

    /** As after today's update (the check time is now), taps the lottery's row: its panel opens online. */
    public static void openPanel(main activity, Object lottery) {
        // Set before the tap, because the row tap reads it when it opens the panel.
        geral._lastchecktime = DateTime.getNow();
        tapItem(b4xpages._mainpage(activity.activityBA)._cvloterias, lottery);
    }

    /** On the open panel: taps a menu tab (ANALISAR, COMBINAR, GERENCIAR), then its list entry. */
    public static void panelEntry(main activity, String menuTag, Object entry) {
        painel panel = b4xpages._mainpage(activity.activityBA)._painel;
        // The tab is found by its tag inside the panel's root view; the entry is then looked up in
        // the panel's list that the tab has filled.
        click(((View) panel.rootView.getObject()).findViewWithTag(menuTag));
        tapItem(panel._lista, entry);
    }

    /** Opens the main page's side menu (☰) and taps its entry with this tag. */
    public static void sideMenu(b4xmainpage page, String tag) {
        // The menu button is taken to be the first child of the title bar.
        click(((ViewGroup) page._ptitulo2.getObject()).getChildAt(0));
        // The entry is found by tag in the drawer's left panel, after the first click has opened
        // it.
        click(((View) page.drawer._getleftpanel().getObject()).findViewWithTag(tag));
    }

    /** Answers the latest Android alert dialog with this button (DialogInterface.BUTTON_...). */
    public static void answer(int button) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    /** Presses the back key, then lets the app run. */
    public static void back(Activity activity) {
        // Calls onKeyDown directly instead of dispatching through the window, so only the
        // activity's own key handler sees the key.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The B4XPage on top of the pages stack (the one shown). */
    public static Object top(main activity) throws Exception {
        // The manager's stack field is private, so reflection reads it; its last element is the
        // page shown most recently.
        java.lang.reflect.Field f = b4xpagesmanager.class.getDeclaredField("stack");
        f.setAccessible(true);
        List<?> stack = (List<?>) f.get(b4xpages._getmanager(activity.activityBA));
        return stack.get(stack.size() - 1);
    }
}
