// Stand-in for the B4A JavaObject library (outside code): calls methods and fields of any Java object by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Holds an object, or a Class after InitializeStatic (its static members are then reached). */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** The activity of the BA when it has one, else its context. */
    public JavaObject InitializeContext(BA ba) {
        Object c = ba.activity != null ? ba.activity : ba.context;
        setObject(c != null ? c : BA.applicationContext);
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (java.lang.reflect.Constructor<?> k : Class.forName(className).getDeclaredConstructors()) {
            Object[] c = convert(k.getParameterTypes(), a);
            if (c == null) continue;
            k.setAccessible(true);
            setObject(k.newInstance(c));
            return this;
        }
        throw new NoSuchMethodException(className + " constructor with " + a.length + " arguments");
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Object[] a = args == null ? new Object[0] : args;
        for (Class<?> c = isStatic ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(method) || isStatic != Modifier.isStatic(m.getModifiers())) continue;
                Object[] conv = convert(m.getParameterTypes(), a);
                if (conv == null) continue;
                try {
                    m.setAccessible(true);
                } catch (RuntimeException e) {
                    m = o.getClass().getMethod(method, m.getParameterTypes()); // through a public type
                }
                return m.invoke(isStatic ? null : o, conv);
            }
        }
        throw new NoSuchMethodException(method + " with " + a.length + " arguments");
    }

    /**
     * Unlike the library's JavaObject, this stub has no CreateEvent, CreateEventFromUI or
     * InitializeArray, so interface callbacks and Java arrays cannot be built through it.
     */
    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(method, args));
        return j;
    }

    public Object GetField(String field) throws Exception {
        Object o = getObject();
        return field(field).get(o instanceof Class ? null : o);
    }

    public void SetField(String field, Object value) throws Exception {
        Object o = getObject();
        Field f = field(field);
        f.set(o instanceof Class ? null : o, convert(new Class<?>[]{f.getType()}, new Object[]{value})[0]);
    }

    private Field field(String name) throws NoSuchFieldException {
        Object o = getObject();
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The arguments fitted to the parameter types (numbers converted between kinds), or null if they do not fit. */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return null;
        Object[] r = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a instanceof Number && t.isPrimitive() && t != boolean.class && t != char.class) {
                Number n = (Number) a;
                r[i] = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue()
                        : t == float.class ? (Object) n.floatValue() : t == double.class ? (Object) n.doubleValue()
                        : t == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            } else if (a == null ? !t.isPrimitive() : box(t).isInstance(a)) {
                r[i] = a;
            } else {
                return null;
            }
        }
        return r;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        return t == boolean.class ? Boolean.class : t == char.class ? Character.class : t == int.class ? Integer.class
                : t == long.class ? Long.class : t == float.class ? Float.class : t == double.class ? Double.class
                : t == short.class ? Short.class : Byte.class;
    }
}
