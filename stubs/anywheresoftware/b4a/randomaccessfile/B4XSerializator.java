// Stand-in for the B4A B4XSerializator (outside code): objects to bytes and back, in a tagged binary format of its own.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Format (big-endian, as DataOutputStream writes): one tag byte, then the value.
 * 0 null; 1 String (int byte count, UTF-8 bytes); 2 int; 3 long; 4 double; 5 float; 6 boolean (byte);
 * 7 byte; 8 short; 9 char; 10 List (int count, items); 11 Map (int count, key then value each);
 * 12 array (class name of the component as a String value without tag, int count, items);
 * 13 byte[] (int count, bytes); 14 B4A type: an object with public fields (class name, int count,
 * then per field its name and value).
 */
public class B4XSerializator {
    /**
     * The bytes are not compressed, unlike B4A's B4XSerializator, which compresses its output, so
     * neither class can read bytes that the other wrote.
     */
    public byte[] ConvertObjectToBytes(Object o) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);
        write(out, o);
        out.flush();
        return b.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] bytes) throws Exception {
        return read(new DataInputStream(new ByteArrayInputStream(bytes)));
    }

    private static void str(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String str(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static void write(DataOutputStream out, Object o) throws Exception {
        while (o instanceof ObjectWrapper) o = ((ObjectWrapper<?>) o).getObject();
        if (o == null) out.writeByte(0);
        else if (o instanceof String) { out.writeByte(1); str(out, (String) o); }
        else if (o instanceof Integer) { out.writeByte(2); out.writeInt((Integer) o); }
        else if (o instanceof Long) { out.writeByte(3); out.writeLong((Long) o); }
        else if (o instanceof Double) { out.writeByte(4); out.writeDouble((Double) o); }
        else if (o instanceof Float) { out.writeByte(5); out.writeFloat((Float) o); }
        else if (o instanceof Boolean) { out.writeByte(6); out.writeBoolean((Boolean) o); }
        else if (o instanceof Byte) { out.writeByte(7); out.writeByte((Byte) o); }
        else if (o instanceof Short) { out.writeByte(8); out.writeShort((Short) o); }
        else if (o instanceof Character) { out.writeByte(9); out.writeChar((Character) o); }
        else if (o instanceof java.util.List) {
            java.util.List<?> l = (java.util.List<?>) o;
            out.writeByte(10);
            out.writeInt(l.size());
            for (Object x : l) write(out, x);
        } else if (o instanceof java.util.Map) {
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            out.writeByte(11);
            out.writeInt(m.size());
            for (java.util.Map.Entry<?, ?> e : m.entrySet()) { write(out, e.getKey()); write(out, e.getValue()); }
        } else if (o instanceof byte[]) {
            out.writeByte(13);
            out.writeInt(((byte[]) o).length);
            out.write((byte[]) o);
        } else if (o.getClass().isArray()) {
            int n = Array.getLength(o);
            out.writeByte(12);
            str(out, o.getClass().getComponentType().getName());
            out.writeInt(n);
            for (int i = 0; i < n; i++) write(out, Array.get(o, i));
        } else {
            java.util.List<Field> fields = new ArrayList<>();
            for (Field f : o.getClass().getFields()) if (!Modifier.isStatic(f.getModifiers())) fields.add(f);
            out.writeByte(14);
            str(out, o.getClass().getName());
            out.writeInt(fields.size());
            for (Field f : fields) { str(out, f.getName()); write(out, f.get(o)); }
        }
    }

    private static Object read(DataInputStream in) throws Exception {
        int tag = in.readByte();
        switch (tag) {
            case 0: return null;
            case 1: return str(in);
            case 2: return in.readInt();
            case 3: return in.readLong();
            case 4: return in.readDouble();
            case 5: return in.readFloat();
            case 6: return in.readBoolean();
            case 7: return in.readByte();
            case 8: return in.readShort();
            case 9: return in.readChar();
            case 10: {
                int n = in.readInt();
                java.util.List<Object> l = new ArrayList<>(n);
                for (int i = 0; i < n; i++) l.add(read(in));
                return l;
            }
            case 11: {
                int n = in.readInt();
                Map.MyMap m = new Map.MyMap();
                for (int i = 0; i < n; i++) m.put(read(in), read(in));
                return m;
            }
            case 12: {
                Class<?> c = componentClass(str(in));
                int n = in.readInt();
                Object a = Array.newInstance(c, n);
                for (int i = 0; i < n; i++) Array.set(a, i, read(in));
                return a;
            }
            case 13: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case 14: {
                Class<?> c = Class.forName(str(in));
                Object o = c.getDeclaredConstructor().newInstance();
                int n = in.readInt();
                for (int i = 0; i < n; i++) c.getField(str(in)).set(o, read(in));
                return o;
            }
            default: throw new IOException("unknown tag " + tag);
        }
    }

    private static Class<?> componentClass(String name) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "double": return double.class;
            case "float": return float.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }
}
