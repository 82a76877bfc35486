// Stand-in for the B4A Reflection library (outside code): calls methods and reads fields by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod works on. */
    public Object Target;

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    /** Calls a public no-argument method of Target. */
    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /** Calls a static method; types holds the parameters' class names ("int", "java.lang.String", ...). */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        int n = types == null ? 0 : types.length;
        Class<?>[] cls = new Class<?>[n];
        for (int i = 0; i < n; i++) cls[i] = classOf(types[i]);
        Method m = Class.forName(className).getMethod(method, cls);
        return m.invoke(null, args == null ? new Object[0] : args);
    }

    private static Class<?> classOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "short": return short.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }
}
