// Stand-in for the B4A File object (outside code): files in folders, and the app's assets under the folder name "AssetsDir".
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().toString(); }

    public static String Combine(String dir, String fileName) { return new java.io.File(dir, fileName).toString(); }

    public static boolean Exists(String dir, String fileName) {
        if (!ASSETS.equals(dir)) return new java.io.File(dir, fileName).exists();
        try (InputStream in = assets(fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String fileName) { return new java.io.File(dir, fileName).delete(); }

    public static long LastModified(String dir, String fileName) { return new java.io.File(dir, fileName).lastModified(); }

    /** The names of the files in a folder (or of the assets). */
    public static List ListFiles(String dir) throws IOException {
        String[] names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        if (names == null) throw new FileNotFoundException(dir);
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
        return l;
    }

    private static InputStream assets(String fileName) throws IOException {
        return BA.applicationContext.getAssets().open(fileName);
    }

    private static InputStream in(String dir, String fileName) throws IOException {
        return ASSETS.equals(dir) ? assets(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    public static byte[] ReadBytes(String dir, String fileName) throws IOException {
        try (InputStream in = in(dir, fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        byte[] b = ReadBytes(dirSource, fileSource);
        try (OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            out.write(b);
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        return new String(ReadBytes(dir, fileName), StandardCharsets.UTF_8);
    }

    private static Writer writer(String dir, String fileName) throws IOException {
        return new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
    }

    /** One item per line. */
    public static List ReadList(String dir, String fileName) throws IOException {
        java.util.List<Object> items = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in(dir, fileName), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) items.add(line);
        }
        List l = new List();
        l.setObject(items);
        return l;
    }

    public static void WriteList(String dir, String fileName, List list) throws IOException {
        try (Writer w = writer(dir, fileName)) {
            for (Object o : list.getObject()) w.write(BA.ObjectToString(o) + "\n");
        }
    }

    /** A properties text file; the values come back as strings, in the file's order. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        final Map m = new Map();
        m.Initialize();
        Properties p = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                m.Put(key, value);
                return null;
            }
        };
        try (InputStreamReader r = new InputStreamReader(in(dir, fileName), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return m;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
        try (Writer w = writer(dir, fileName)) {
            p.store(w, null);
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    /** Writes text lines (UTF-8) to a stream. */
    public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
        public void Initialize(OutputStream out) { setObject(new OutputStreamWriter(out, StandardCharsets.UTF_8)); }

        public void WriteLine(String text) throws IOException { getObject().write(text + "\n"); }

        public void Close() throws IOException { getObject().close(); }
    }
}
