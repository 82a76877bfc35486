// Stand-in for B4A's FirebaseStorage library (outside code): the bucket is a local folder (system property arfloterias.storage.dir); downloads copy files from it.
package anywheresoftware.b4x.objects;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public class FirebaseStorageWrapper {
    private String eventName, bucket;

    public void Initialize(String eventName, String bucket) {
        this.eventName = eventName.toLowerCase(Locale.ROOT);
        this.bucket = bucket;
    }

    /** The folder serving the bucket: the system property arfloterias.storage.dir, else files/storage of the app. */
    public static File folder() {
        String dir = System.getProperty("arfloterias.storage.dir");
        return dir != null && !dir.isEmpty() ? new File(dir) : new File(BA.applicationContext.getFilesDir(), "storage");
    }

    /** Copies <folder>/<serverPath> to dir/fileName on a background thread, then raises
     *  <event>_DownloadCompleted(serverPath, success) on the main looper; a missing file fails. */
    public void DownloadFile(BA ba, String serverPath, String dir, String fileName) {
        new Thread(() -> {
            boolean ok = false;
            try {
                // Copies from a local folder, where the real library downloads the path from the
                // Firebase Storage bucket; here the bucket name is used only in the log lines.
                File src = new File(folder(), serverPath.replaceFirst("^/+", ""));
                if (src.isFile()) {
                    Files.copy(src.toPath(), new File(dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    ok = true;
                } else BA.Log("Storage " + bucket + ": no file " + serverPath);
            } catch (Exception e) {
                BA.Log("Storage " + bucket + ": download of " + serverPath + " failed: " + e);
            }
            ba.raiseEventFromUI(this, eventName + "_downloadcompleted", serverPath, ok);
        }).start();
    }
}
