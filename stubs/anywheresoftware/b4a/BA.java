// Stand-in for the B4A runtime (outside code): BA, the per-module context that finds subs by name, raises events, resumes waiting subs and converts values.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class BA {
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The last activity that made a BA: dialogs raised from non-activity modules show on it. */
    public static Activity lastActivity;

    public Context context;
    public Activity activity;
    public BA processBA;
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Service service;
    public final String className;
    public ViewGroup vg;
    private Exception lastException;

    /** The BA of each static module (activity, service) by class name, and the ones not paused. */
    private static final HashMap<String, BA> modules = new HashMap<>();
    private static final HashSet<String> running = new HashSet<>();
    /** CallSubDelayed calls to a module that is not running yet, delivered when it runs. */
    private static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<>();
    private static final ArrayList<Waiting> waits = new ArrayList<>();

    private static final class Waiting {
        Object module, sender;
        String event;
        ResumableSub rs;
        BA ba;
    }

    public BA(Context context, ViewGroup vg, BA sharedProcessBA, String notUsed, String className) {
        if (applicationContext == null && context != null)
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = context;
        this.vg = vg;
        this.className = className;
        if (context != null) anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (context instanceof Activity) lastActivity = activity = (Activity) context;
        if (context instanceof Service) service = (Service) context;
        processBA = sharedProcessBA;
        if (sharedProcessBA != null) htSubs = sharedProcessBA.htSubs;
        modules.put(className, this);
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null) htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            String n = m.getName();
            if (n.length() < 2 || n.charAt(0) != '_') continue;
            m.setAccessible(true);
            htSubs.putIfAbsent(n.substring(1).toLowerCase(), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase());
    }

    private Object moduleKey() {
        return eventsTarget != null ? eventsTarget : className;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, true, event, false, params);
    }

    /**
     * allowDuringPause is ignored in this stub, so the event runs even while the module is paused.
     * B4A's BA drops such an event when allowDuringPause is false and the activity is paused.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase();
        if (resumeWaiting(this, sender, event, params)) return null;
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found in " + className);
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, adapt(m.getParameterTypes(), params));
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissing, params == null ? new Object[0] : params));
    }

    // ---- waiting resumable subs (Common.WaitFor / ReturnFromResumableSub)

    public static void addWait(String event, BA ba, ResumableSub rs, Object sender) {
        Waiting w = new Waiting();
        w.event = event.toLowerCase();
        w.ba = ba;
        w.rs = rs;
        w.sender = unwrap(sender);
        w.module = ba.moduleKey();
        synchronized (waits) {
            // a sub waits for one thing at a time, and a new wait for the same thing replaces the old
            waits.removeIf(o -> o.rs == rs || (o.event.equals(w.event) && o.module.equals(w.module) && o.sender == w.sender));
            waits.add(w);
        }
    }

    /** Resumes the sub waiting for this event (raised on raiser's module, or "complete" by sender). */
    public static boolean resumeWaiting(BA raiser, Object sender, String event, Object[] params) {
        Object s = unwrap(sender);
        Waiting found = null;
        synchronized (waits) {
            for (int i = waits.size() - 1; i >= 0 && found == null; i--) {
                Waiting w = waits.get(i);
                if (!w.event.equals(event)) continue;
                boolean match = event.equals("complete") ? w.sender != null && w.sender == s
                        : raiser != null && w.module.equals(raiser.moduleKey()) && (w.sender == null || w.sender == s || w.sender.equals(s));
                if (match) found = waits.remove(i);
            }
        }
        if (found == null) return false;
        senderHolder.set(sender);
        resume(found.rs, found.ba, params);
        return true;
    }

    public static void resume(ResumableSub rs, BA ba, Object[] params) {
        try {
            rs.resume(ba, params);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(Exception e) {
        Throwable t = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getCause() : e;
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    /** The object inside a wrapper (null for an uninitialized one). */
    public static Object unwrap(Object o) {
        while (o instanceof ObjectWrapper)
            o = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : ((ObjectWrapper<?>) o).getObject();
        return o;
    }

    /** Fits the event's values to the sub's parameters (count, numbers, wrappers). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object[] adapt(Class<?>[] types, Object[] params) throws Exception {
        if (params == null) params = new Object[0];
        Object[] r = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = i < params.length ? params[i] : null;
            if (a != null && !t.isInstance(a) && a instanceof ObjectWrapper && !ObjectWrapper.class.isAssignableFrom(t))
                a = unwrap(a);
            if (a != null && !t.isInstance(a) && ObjectWrapper.class.isAssignableFrom(t)) {
                ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
                a = AbsObjectWrapper.ConvertToWrapper(w, a);
            } else if (t.isPrimitive() && t != boolean.class && t != char.class) {
                double d = a == null ? 0 : ObjectToNumber(a);
                a = t == int.class ? (Object) (int) d : t == long.class ? (Object) (long) d : t == float.class ? (Object) (float) d
                        : t == short.class ? (Object) (short) d : t == byte.class ? (Object) (byte) d : (Object) d;
            } else if (t == boolean.class && !(a instanceof Boolean)) a = a != null && ObjectToBoolean(a);
            else if (t == String.class && a != null && !(a instanceof String)) a = ObjectToString(a);
            r[i] = a;
        }
        return r;
    }

    // ---- module state

    public void setActivityPaused(boolean paused) {
        ArrayList<Runnable> calls = null;
        synchronized (modules) {
            if (paused) running.remove(className);
            else {
                running.add(className);
                modules.put(className, this);
                calls = pending.remove(className);
            }
        }
        if (calls != null) for (Runnable r : calls) handler.post(r);
    }

    public boolean isActivityPaused() {
        synchronized (modules) {
            return !running.contains(className);
        }
    }

    /** The BA of a static module by its class name, when it runs (null otherwise). */
    public static BA runningModule(String className) {
        synchronized (modules) {
            return running.contains(className) ? modules.get(className) : null;
        }
    }

    /** Runs call now if the module runs, else when it next runs. Returns true if it ran now. */
    public static boolean runWhenRunning(String className, Runnable call) {
        synchronized (modules) {
            if (!running.contains(className)) {
                pending.computeIfAbsent(className, k -> new ArrayList<>()).add(call);
                return false;
            }
        }
        call.run();
        return true;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null) processBA.lastException = e;
    }

    public Exception getLastException() {
        return lastException != null ? lastException : processBA != null ? processBA.lastException : null;
    }

    /**
     * Always false in this stub; in B4A this is true when the app runs in rapid debug (shell)
     * mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** No hooks are installed; a hook would return true when it handled the call. */
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    // ---- logs and conversions

    public static void Log(String s) {
        android.util.Log.i("B4A", String.valueOf(s));
    }

    public static void LogInfo(String s) {
        android.util.Log.i("B4A", String.valueOf(s));
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return String.valueOf(d);
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        return new BigDecimal(d).round(new MathContext(15)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e7) return String.valueOf((long) f);
        return new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double) return NumberToString((double) (Double) o);
        if (o instanceof Float) return NumberToString((float) (Float) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return Double.parseDouble(String.valueOf(o));
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number && !(o instanceof Double || o instanceof Float)) return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) ObjectToNumber(o);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** Index of the first value equal to test (numbers compared as numbers), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test == null ? v == null : test.equals(v) || (v != null && ObjectToString(test).equals(ObjectToString(v))))
                return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 != null && s1.equalsIgnoreCase(s2);
    }

    /** "[field=value, ...]" of a B4A type's public fields. */
    public static String TypeToString(Object o, boolean clsModule) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=?");
            }
        }
        return sb.append(']').toString();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }
}
