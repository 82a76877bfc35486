// Stand-in for B4X library NB6 (outside code): builds a notification with android.app.Notification.Builder on a NotificationChannel.
package com.prirara.arfloterias;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.util.HashMap;

public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    private Notification.Builder builder;
    private Context ctx;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.nb6");
            if (htSubs == null) { ba.loadHtSubs(this.getClass()); htSubs = ba.htSubs; }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        return "";
    }

    /** importance: "HIGH", "DEFAULT", "LOW" or "MIN"; an empty channel id is the silent (low) channel. */
    public String _initialize(BA _ba, String channelId, String channelName, String importance) throws Exception {
        innerInitialize(_ba);
        ctx = BA.applicationContext;
        int imp;
        switch (importance.toUpperCase()) {
            case "HIGH": imp = NotificationManager.IMPORTANCE_HIGH; break;
            case "DEFAULT": imp = NotificationManager.IMPORTANCE_DEFAULT; break;
            case "MIN": imp = NotificationManager.IMPORTANCE_MIN; break;
            default: imp = NotificationManager.IMPORTANCE_LOW;
        }
        if (channelId.length() == 0) channelId = "silent";
        // NotificationChannel and the two-argument Notification.Builder exist only from API 26.
        // Nothing here checks the version, unlike NB6, which also builds notifications on older
        // Android versions.
        NotificationChannel ch = new NotificationChannel(channelId, channelName, imp);
        if (imp <= NotificationManager.IMPORTANCE_LOW) ch.setSound(null, null);
        ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
        builder = new Notification.Builder(ctx, channelId);
        return "";
    }

    public String _smallicon(CanvasWrapper.BitmapWrapper icon) throws Exception {
        builder.setSmallIcon(Icon.createWithBitmap(icon.getObject()));
        return "";
    }

    public String _bigtextstyle(Object title, Object summary, Object text) throws Exception {
        Notification.BigTextStyle s = new Notification.BigTextStyle();
        if (title != null) s.setBigContentTitle(BA.ObjectToCharSequence(title));
        if (summary != null) s.setSummaryText(BA.ObjectToCharSequence(summary));
        s.bigText(BA.ObjectToCharSequence(text));
        builder.setStyle(s);
        return "";
    }

    public String _autocancel(boolean value) throws Exception {
        builder.setAutoCancel(value);
        return "";
    }

    /** activity: the activity class (or instance) the notification opens; the tag goes in its Intent as "Notification_Tag". */
    public NotificationWrapper _build(String title, String content, String tag, Object activity) throws Exception {
        Class<?> target = activity instanceof Class ? (Class<?>) activity : activity.getClass();
        Intent in = new Intent(ctx, target);
        in.putExtra("Notification_Tag", tag);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(ctx, String.valueOf(tag).hashCode(), in,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title).setContentText(content).setContentIntent(pi);
        NotificationWrapper nw = new NotificationWrapper();
        nw.setObject(builder.build());
        return nw;
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
