// Stand-in for B4A's FirebaseNotifications library (outside code): topic subscriptions are logged and recorded; deliver() hands a message to the app's messaging service.
package anywheresoftware.b4x.objects;

import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import com.prirara.arfloterias.firebasemessaging;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseNotificationsService {
    /** The topics subscribed so far. */
    public static final Set<String> subscribedTopics = Collections.synchronizedSet(new LinkedHashSet<>());
    private static int lastId;
    /** The messaging object the service initialized (the last one). */
    private static volatile FirebaseNotificationsService current;
    private BA ba;
    private String eventName;

    /** Messages arriving go to <eventName>_messagearrived(message) of ba's module. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(java.util.Locale.ROOT);
        current = this;
    }

    public static void SubscribeToTopic(String topic) {
        subscribedTopics.add(topic);
        BA.Log("FirebaseMessaging: subscribed to topic " + topic);
    }

    /** Host/test entry: a message with this data arrives (its "from" is the data's "from", if any).
     *  Starts the app's firebasemessaging service when no messaging object is initialized yet, then
     *  raises <eventName>_messagearrived(message) (the app's fm_messagearrived) on the BA given to
     *  Initialize, on the main looper, once there is one (it retries for 10 s). */
    public static void deliver(java.util.Map<String, String> data) {
        Message m = new Message("m" + (++lastId), data.getOrDefault("from", ""), "", System.currentTimeMillis(), data);
        FirebaseMessageWrapper w = new FirebaseMessageWrapper();
        w.setObject(m);
        if (current == null)
            BA.applicationContext.startService(new Intent(BA.applicationContext, firebasemessaging.class));
        BA.handler.post(new Runnable() {
            int tries;

            public void run() {
                FirebaseNotificationsService fm = current;
                if (fm != null) fm.ba.raiseEvent(null, fm.eventName + "_messagearrived", w);
                else if (++tries < 100) BA.handler.postDelayed(this, 100);
                else BA.Log("FirebaseMessaging: firebasemessaging did not start; message " + m.id + " dropped");
            }
        });
    }

    /** A received message. */
    public static final class Message {
        final String id, from, collapseKey;
        final long sentTime;
        final java.util.Map<String, String> data;

        Message(String id, String from, String collapseKey, long sentTime, java.util.Map<String, String> data) {
            this.id = id; this.from = from; this.collapseKey = collapseKey; this.sentTime = sentTime; this.data = data;
        }
    }

    public static class FirebaseMessageWrapper extends AbsObjectWrapper<Message> {
        public String getMessageId() { return getObject().id; }

        public String getFrom() { return getObject().from; }

        public String getCollapseKey() { return getObject().collapseKey; }

        public long getSentTime() { return getObject().sentTime; }

        /** The message's data as a B4A Map (a copy). */
        public anywheresoftware.b4a.objects.collections.Map GetData() {
            anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
            m.Initialize();
            for (java.util.Map.Entry<String, String> e : getObject().data.entrySet()) m.Put(e.getKey(), e.getValue());
            return m;
        }
    }
}
