// Stand-in for B4X library FileProvider (outside code): a shared folder under the files folder and file Uris for Intents.
package com.prirara.arfloterias;

import android.net.Uri;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    /** The folder whose files can be shared (files/shared). */
    public String _sharedfolder = "";

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.fileprovider");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _sharedfolder = "";
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        File dir = new File(BA.applicationContext.getFilesDir(), "shared");
        dir.mkdirs();
        _sharedfolder = dir.getAbsolutePath();
        return "";
    }

    /** A Uri of the named file of the shared folder, for EXTRA_STREAM. */
    public Object _getfileuri(String fileName) throws Exception {
        return Uri.fromFile(new File(_sharedfolder, fileName));
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
