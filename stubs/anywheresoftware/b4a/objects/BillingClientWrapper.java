// Stand-in for B4A's GPBilling library (outside code): Play billing that answers unpaid - nothing owned, a launched purchase is never completed.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONObject;

/** Events <name>_connected, _purchasesquerycompleted, _skuquerycompleted, _consumecompleted and
 *  _acknowledgecompleted go (posted) to the BA passed to the call, with the returned object as sender;
 *  _purchasesupdated goes to the BA given to Initialize. */
public class BillingClientWrapper {
    public static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
    /** Price text of every product the stand-in store offers. */
    public static final String PRICE = "R$ 9,90";
    /** Owned purchases by token, and their types ("subs", "inapp"); only addPurchaseForTest puts one here. */
    private static final java.util.Map<String, Purchase> owned = new java.util.LinkedHashMap<>();
    private static final java.util.Map<String, String> typeOf = new java.util.HashMap<>();
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) { this.ba = ba; this.eventName = eventName.toLowerCase(Locale.ROOT); }

    private static BillingResultWrapper result(int code, String message) { return new BillingResultWrapper(code, message); }

    private Object answer(BA target, String event, Object... params) {
        Object sender = new Object();
        target.raiseEventFromUI(sender, eventName + event, params);
        return sender;
    }

    private static anywheresoftware.b4a.objects.collections.List list(java.util.List<?> items) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        for (Object o : items) l.Add(o);
        return l;
    }

    /**
     * Always reports OK at once, without contacting Google Play; the real library connects to the
     * Play billing service and can answer an error code instead, for example when billing is
     * unavailable on the device.
     */
    public Object ConnectIfNeeded(BA ba) { return answer(ba, "_connected", result(OK, "")); }

    public Object QueryPurchases(BA ba, String type) {
        java.util.List<Purchase> l = new ArrayList<>();
        synchronized (owned) { for (Purchase p : owned.values()) if (type.equals(typeOf.get(p.getPurchaseToken()))) l.add(p); }
        return answer(ba, "_purchasesquerycompleted", result(OK, ""), list(l));
    }

    /** Answers each asked sku as a product of the given type with the store's price. */
    public Object QuerySkuDetails(BA ba, String type, anywheresoftware.b4a.objects.collections.List skus) throws Exception {
        // Every asked sku gets the same price in BRL, even an id that no product has; Google Play
        // leaves out the ids it does not sell, so here the returned list is always as long as the
        // asked one.
        java.util.List<SkuDetails> found = new ArrayList<>();
        for (int i = 0; i < skus.getSize(); i++) {
            String sku = String.valueOf(skus.Get(i));
            JSONObject j = new JSONObject().put("productId", sku).put("type", type).put("price", PRICE)
                    .put("price_amount_micros", 9900000).put("price_currency_code", "BRL").put("title", sku).put("description", sku);
            if ("subs".equals(type)) j.put("subscriptionPeriod", "P6M").put("freeTrialPeriod", "P7D");
            found.add(new SkuDetails(j.toString()));
        }
        return answer(ba, "_skuquerycompleted", result(OK, ""), list(found));
    }

    /** There is no purchase screen: the flow ends cancelled, nothing is bought. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper sku) {
        BillingResultWrapper r = result(USER_CANCELED, "purchase of " + sku.getObject().getSku() + " not completed");
        this.ba.raiseEventFromUI(this, eventName + "_purchasesupdated", r, list(new ArrayList<>()));
        return r;
    }

    public Object Consume(BA ba, String token, String developerPayload) {
        boolean had;
        synchronized (owned) { had = owned.remove(token) != null; }
        return answer(ba, "_consumecompleted", had ? result(OK, "") : result(ITEM_NOT_OWNED, "not owned"));
    }

    public Object AcknowledgePurchase(BA ba, String token, String developerPayload) {
        Purchase p;
        synchronized (owned) {
            p = owned.get(token);
            if (p != null) owned.put(token, new Purchase(p.getSkus().get(0), token, p.getPurchaseState(), true));
        }
        return answer(ba, "_acknowledgecompleted", p != null ? result(OK, "") : result(ITEM_NOT_OWNED, "not owned"));
    }

    /** A purchase is genuine when the store holds it (the stand-in's purchases carry no signature to check with the key). */
    public boolean VerifyPurchase(PurchaseWrapper p, String base64PublicKey) {
        synchronized (owned) { return owned.containsKey(p.getPurchaseToken()); }
    }

    /** For tests only: makes the store own a product of the type ("subs" or "inapp"); no app code calls it. */
    public static Purchase addPurchaseForTest(String type, String sku, int purchaseState, boolean acknowledged) {
        Purchase p = new Purchase(sku, "token-" + java.util.UUID.randomUUID(), purchaseState, acknowledged);
        synchronized (owned) { owned.put(p.getPurchaseToken(), p); typeOf.put(p.getPurchaseToken(), type); }
        return p;
    }

    public static class BillingResultWrapper {
        private final int code;
        private final String message;

        BillingResultWrapper(int code, String message) { this.code = code; this.message = message; }

        public boolean getIsSuccess() { return code == OK; }

        public int getResponseCode() { return code; }

        public String getDebugMessage() { return message; }

        @Override
        public String toString() { return "BillingResult(" + code + ", " + message + ")"; }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() { return getObject().getSkus().get(0); }

        public int getPurchaseState() { return getObject().getPurchaseState(); }

        public String getPurchaseToken() { return getObject().getPurchaseToken(); }

        public boolean getIsAcknowledged() { return getObject().isAcknowledged(); }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<SkuDetails> {
    }
}
