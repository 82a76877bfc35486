// Stand-in for B4A's FirebaseNotifications library (outside code): topic subscriptions are logged and recorded; deliver() starts the app's messaging service with a message, which HandleIntent raises.
package anywheresoftware.b4x.objects;

import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import com.prirara.arfloterias.firebasemessaging;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseNotificationsService {
    /** The topics subscribed so far. */
    public static final Set<String> subscribedTopics = Collections.synchronizedSet(new LinkedHashSet<>());
    private static int lastId;
    /** The action of an intent that carries a message. */
    private static final String MESSAGE_ACTION = "com.google.firebase.MESSAGING_EVENT";
    private BA ba;
    private String eventName;

    /** Messages arriving go to <eventName>_messagearrived(message) of ba's module. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(java.util.Locale.ROOT);
    }

    public static void SubscribeToTopic(String topic) {
        // Only records and logs the topic, where the real library subscribes this device to the
        // topic with Firebase Cloud Messaging.
        subscribedTopics.add(topic);
        BA.Log("FirebaseMessaging: subscribed to topic " + topic);
    }

    /** Host/test entry: a message with this data arrives (its "from" is the data's "from", if any).
     *  As with the real library, it starts the app's firebasemessaging service with the message in its
     *  intent; the service hands that intent to HandleIntent. */
    public static void deliver(java.util.Map<String, String> data) {
        Intent intent = new Intent(MESSAGE_ACTION, null, BA.applicationContext, firebasemessaging.class);
        intent.putExtra("id", "m" + (++lastId));
        intent.putExtra("sentTime", System.currentTimeMillis());
        intent.putExtra("data", new java.util.HashMap<>(data));
        BA.applicationContext.startService(intent);
    }

    /** Raises <eventName>_messagearrived(message) (the app's fm_messagearrived) on the BA given to
     *  Initialize when the intent carries a message; returns whether it did. */
    @SuppressWarnings("unchecked")
    public boolean HandleIntent(IntentWrapper intent) {
        Intent i = intent.getObject();
        if (!MESSAGE_ACTION.equals(i.getAction())) return false;
        java.util.Map<String, String> data = (java.util.Map<String, String>) i.getSerializableExtra("data");
        FirebaseMessageWrapper w = new FirebaseMessageWrapper();
        // The sender is read from the data's "from" key and the collapse key is always empty,
        // where a real Firebase message carries its sender and collapse key apart from its data.
        w.setObject(new Message(i.getStringExtra("id"), data.getOrDefault("from", ""), "", i.getLongExtra("sentTime", 0), data));
        ba.raiseEvent(null, eventName + "_messagearrived", w);
        return true;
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
