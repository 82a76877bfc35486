// Stand-in for B4X library SocialShare (outside code): shares a text through an ACTION_SEND chooser.
package com.prirara.arfloterias;

import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import java.util.HashMap;

/**
 * Sends a text through an ACTION_SEND chooser started from the page's activity, else the
 * callback's activity, else the application context as a new task.
 */
public class socialshare extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    private Object callback;
    private String chooserTitle;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.socialshare");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        chooserTitle = "Compartilhar via";
        return "";
    }

    /** callback: the module that shares; owner: the page it shares from. */
    public String _initialize(BA _ba, Object callback, Object owner) throws Exception {
        innerInitialize(_ba);
        this.callback = callback;
        return "";
    }

    public String _getchoosertitle() throws Exception {
        return chooserTitle;
    }

    public String _sharetext(String text, String title) throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        Context c = ba.activity;
        if (c == null && callback instanceof B4AClass && ((B4AClass) callback).getBA() != null)
            c = ((B4AClass) callback).getBA().activity;
        if (c == null) {
            c = BA.applicationContext;
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(chooser);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
