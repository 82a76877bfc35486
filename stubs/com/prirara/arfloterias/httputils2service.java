// Stand-in for B4X library HttpUtils2Service (outside code): code module; the app only holds a reference to it (no network).
package com.prirara.arfloterias;

public class httputils2service {
    public static String _tempfolder = "";

    /** Runs once a process: the folder where downloads would be kept (the cache folder). */
    public static String _process_globals() throws Exception {
        // Only the temp folder is set. The library module also sets up an HTTP client, which this
        // stub lacks.
        if (anywheresoftware.b4a.BA.applicationContext != null)
            _tempfolder = anywheresoftware.b4a.BA.applicationContext.getCacheDir().getAbsolutePath();
        return "";
    }
}
