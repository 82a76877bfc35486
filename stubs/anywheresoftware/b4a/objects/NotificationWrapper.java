// Stand-in for B4A's Notification object (outside code): builds an android.app.Notification on a channel and posts it.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    public static final String CHANNEL = "default";
    private Notification.Builder builder;
    private boolean autoCancel;

    static NotificationManager manager() {
        NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm.getNotificationChannel(CHANNEL) == null) nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        return nm;
    }

    public void Initialize() {
        manager();
        builder = new Notification.Builder(BA.applicationContext, CHANNEL);
        int icon = BA.applicationContext.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info);
    }
    public void setAutoCancel(boolean b) { autoCancel = b; builder.setAutoCancel(b); }

    /** Title, body, and the tag that the activity (a Class or class name) receives in the extra "Notification_Tag" when tapped. */
    public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity) throws ClassNotFoundException {
        Context c = BA.applicationContext;
        Class<?> cls = activity instanceof Class ? (Class<?>) activity : Class.forName(String.valueOf(activity));
        Intent i = new Intent(c, cls).putExtra("Notification_Tag", String.valueOf(tag)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(title).setContentText(body)
                .setContentIntent(PendingIntent.getActivity(c, (int) System.nanoTime(), i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        setObject(builder.build());
    }

    public void Notify(int id) { manager().notify(id, getObject()); }
}
