// Stand-in for the B4A runtime (outside code): Common, the language keywords (waiting subs, calls by name, services, numbers, strings, dialogs, sizes).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n", TAB = "\t", QUOTE = "\"";
    /**
     * Density stays fixed at 1 in this stub, unlike B4A's Density keyword, which gives the device
     * scale; DipToCurrent and GetDeviceLayoutValues below read the real density from the display
     * metrics.
     */
    public static float Density = 1;
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    public static final B4AApplication Application = new B4AApplication();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
    // File and Typeface only have static members: the fields just name the classes.
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;

    private static final Random random = new Random();

    /** The value a resumable sub gives back: it wraps the sub, which its caller waits for ("complete"). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- resumable subs

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resume(rs, ba, null), Math.max(0, milliseconds));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWait(event, ba, rs, sender);
    }

    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(() -> BA.resumeWaiting(null, rs, "complete", new Object[]{value}));
    }

    // ---- calls by name

    /** The BA that runs the subs of a component: a class instance, or a running activity/service module. */
    private static BA targetBA(Object component) {
        if (component instanceof BA) return (BA) component;
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        if (component instanceof Class) return BA.runningModule(((Class<?>) component).getName());
        return null;
    }

    private static Object callSub(Object component, String sub, Object... args) {
        BA t = targetBA(component);
        return t == null ? null : t.raiseEvent(null, sub, args);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(component, sub, arg1, arg2);
    }

    /** Calls the sub later on the main looper; a module that does not run yet gets it when it runs (a service is started). */
    private static void callSubDelayed(BA ba, final Object component, final String sub, final Object... args) {
        BA.handler.post(() -> {
            if (!(component instanceof Class)) {
                callSub(component, sub, args);
                return;
            }
            Class<?> cls = (Class<?>) component;
            // B4A's CallSubDelayed also brings a paused activity to the front to deliver the call,
            // but this stub starts only a service; an activity class that is not running is never
            // started here, so its sub runs only once that activity runs by some other path.
            boolean ran = BA.runWhenRunning(cls.getName(), () -> callSub(cls, sub, args));
            if (!ran && Service.class.isAssignableFrom(cls)) StartService(ba, cls);
        });
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA t = targetBA(component);
        return t != null && t.subExists(sub);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- components

    private static Class<?> componentClass(Object component) {
        return component instanceof Class ? (Class<?>) component : component.getClass();
    }

    public static void StartService(BA ba, Object component) {
        Context ctx = BA.applicationContext;
        ctx.startService(new Intent(ctx, componentClass(component)));
    }

    public static void StartServiceAtExact(BA ba, Object component, long time, boolean duringSleep) {
        Context ctx = BA.applicationContext;
        PendingIntent pi = PendingIntent.getService(ctx, 1, new Intent(ctx, componentClass(component)),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        int type = duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
        try {
            if (duringSleep) am.setExactAndAllowWhileIdle(type, time, pi);
            else am.setExact(type, time, pi);
        } catch (SecurityException e) { // exact alarms not allowed: an inexact one
            am.set(type, time, pi);
        }
    }

    public static boolean IsPaused(BA ba, Object component) {
        if (component instanceof B4AClass) return !((B4AClass) component).IsInitialized();
        return BA.runningModule(componentClass(component).getName()) == null;
    }

    public static void StartActivity(BA ba, Object o) {
        o = BA.unwrap(o);
        Context ctx = activityOf(ba);
        if (ctx == null) ctx = BA.applicationContext;
        Intent in = o instanceof Intent ? (Intent) o : new Intent(ctx, componentClass(o));
        if (!(ctx instanceof Activity)) in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(in);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and color are ignored, so every message is logged plainly through BA.Log, while
        // B4A's colored log calls keep the color.
        BA.Log(message);
    }

    // ---- numbers and strings

    public static boolean Not(boolean b) {
        return !b;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    /** A smart string's value: format "" is the plain value, "I.F" a number with I integer digits at least and F fractions at most. */
    public static String SmartStringFormatter(String format, Object value) {
        // This stub handles only the empty format and the "I.F" number form, while B4A's smart
        // strings also accept named formatters such as xml, date and time. With a numeric value,
        // such a named format reaches Integer.parseInt and throws NumberFormatException; with a
        // non-numeric value it comes back as the plain string.
        if (format.isEmpty() || !(value instanceof Number || value instanceof String && IsNumber((String) value)))
            return BA.ObjectToString(value);
        String[] p = format.split("\\.");
        return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0, 0, false);
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return !s.trim().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Ceil(double d) {
        return Math.ceil(d);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(array)));
        return l;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- sizes

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * metrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (metrics().widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (metrics().heightPixels * percent / 100);
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;

        public double getApproximateScreenSize() {
            return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try {
            b.Initialize(dir, fileName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try {
            b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return b;
    }

    // ---- dialogs

    /** The activity a dialog of this module shows on. */
    private static Activity activityOf(BA ba) {
        for (BA b = ba; b != null; b = b.processBA) {
            if (b.activity != null && !b.activity.isFinishing()) return b.activity;
            if (b.context instanceof Activity && !((Activity) b.context).isFinishing()) return (Activity) b.context;
        }
        return BA.lastActivity != null && !BA.lastActivity.isFinishing() ? BA.lastActivity : null;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows the dialog, or when no activity can show it answers CANCEL; answer(result) raises the event once. */
    private static Object showDialog(BA ba, AlertDialog.Builder b, boolean cancelable, String event, int[] answer, Runnable onAnswer) {
        final Object[] params = event.equals("inputmap_result") ? new Object[0] : null;
        if (b == null) {
            BA.handler.post(() -> ba.raiseEvent(null, event, params != null ? params : new Object[]{answer[0]}));
            return new Object();
        }
        b.setCancelable(cancelable);
        final AlertDialog d = b.create();
        d.setOnDismissListener(x -> {
            if (onAnswer != null) onAnswer.run();
            ba.raiseEvent(d, event, params != null ? params : new Object[]{answer[0]});
        });
        d.show();
        return d;
    }

    private static AlertDialog.Builder builder(BA ba, CharSequence title) {
        Activity a = activityOf(ba);
        if (a == null) return null;
        AlertDialog.Builder b = new AlertDialog.Builder(a);
        if (title != null && title.length() > 0) b.setTitle(title);
        return b;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Buttons: positive (-1), cancel (-3) and negative (-2); an empty text hides the button. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        AlertDialog.Builder b = builder(ba, title);
        final int[] answer = {-3};
        if (b != null) {
            b.setMessage(message);
            DialogInterface.OnClickListener l = (dlg, which) -> answer[0] = which;
            if (positive != null && !positive.isEmpty()) b.setPositiveButton(positive, l);
            if (cancel != null && !cancel.isEmpty()) b.setNeutralButton(cancel, l);
            if (negative != null && !negative.isEmpty()) b.setNegativeButton(negative, l);
            if (icon != null && icon.IsInitialized()) b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon.getObject()));
        }
        return showDialog(ba, b, cancelable, "msgbox_result", answer, null);
    }

    /** Raises inputlist_result with the chosen index, or CANCEL (-3). */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, BA ba, boolean cancelable) {
        AlertDialog.Builder b = builder(ba, title);
        final int[] answer = {-3};
        if (b != null) {
            CharSequence[] texts = new CharSequence[items.getSize()];
            for (int i = 0; i < texts.length; i++) texts[i] = BA.ObjectToCharSequence(items.Get(i));
            DialogInterface.OnClickListener l = (dlg, which) -> {
                answer[0] = which;
                dlg.dismiss();
            };
            if (checkedItem >= 0) b.setSingleChoiceItems(texts, checkedItem, l);
            else b.setItems(texts, l);
        }
        return showDialog(ba, b, cancelable, "inputlist_result", answer, null);
    }

    /** Check boxes for the map's keys; OK writes the ticks back as booleans. Raises inputmap_result. */
    public static Object InputMapAsync(final Map map, CharSequence title, BA ba, boolean cancelable) {
        AlertDialog.Builder b = builder(ba, title);
        final int[] answer = {-3};
        final int n = map.getSize();
        final boolean[] checked = new boolean[n];
        if (b != null) {
            CharSequence[] texts = new CharSequence[n];
            for (int i = 0; i < n; i++) {
                texts[i] = BA.ObjectToCharSequence(map.GetKeyAt(i));
                checked[i] = BA.ObjectToBoolean(map.GetValueAt(i));
            }
            b.setMultiChoiceItems(texts, checked, (dlg, which, isChecked) -> checked[which] = isChecked);
            b.setPositiveButton("OK", (dlg, which) -> answer[0] = which);
        }
        return showDialog(ba, b, cancelable, "inputmap_result", answer, () -> {
            if (answer[0] == -1) for (int i = 0; i < n; i++) map.Put(map.GetKeyAt(i), checked[i]);
        });
    }

    private static ProgressDialog progress;

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = activityOf(ba);
        if (a == null) return;
        progress = new ProgressDialog(a);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }
}
