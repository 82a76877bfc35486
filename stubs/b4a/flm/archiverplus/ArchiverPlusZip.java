// Stand-in for the ArchiverPlus library's Zip (outside code): unzips for real with java.util.zip; result code 1 while running, 0 done, 2 failed.
package b4a.flm.archiverplus;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ArchiverPlusZip {
    private byte mode;
    private volatile int resultCode = -1;

    /** 1: the work runs on a background thread; otherwise it runs in the call. */
    public void setZipExecutionMode(byte mode) { this.mode = mode; }

    public int getZipResultCode() { return resultCode; }

    /** Extracts every entry of zipFile under destDir, then raises <event>_UnZipDone(success, number of files). */
    public void UnZip(BA ba, String zipFile, String destDir, String eventName) {
        resultCode = 1;
        Runnable work = () -> {
            int n = 0;
            boolean ok = false;
            try {
                n = extract(new File(zipFile), new File(destDir));
                ok = true;
            } catch (IOException e) {
                BA.Log("UnZip of " + zipFile + " failed: " + e);
            }
            resultCode = ok ? 0 : 2;
            ba.raiseEventFromUI(this, eventName.toLowerCase(Locale.ROOT) + "_unzipdone", ok, n);
        };
        if (mode == 1) new Thread(work).start(); else work.run();
    }

    private static int extract(File zip, File dest) throws IOException {
        int n = 0;
        String root = dest.getCanonicalPath() + File.separator;
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry e : java.util.Collections.list(z.entries())) {
                File f = new File(dest, e.getName());
                if (!f.getCanonicalPath().startsWith(root)) throw new IOException("entry outside the folder: " + e.getName());
                if (e.isDirectory()) { f.mkdirs(); continue; }
                f.getParentFile().mkdirs();
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING); }
                n++;
            }
        }
        return n;
    }
}
