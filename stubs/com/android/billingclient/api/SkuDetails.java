// Stand-in for Google Play Billing's SkuDetails (outside code): a product's details as JSON; its text is "SkuDetails: " + the JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    private final JSONObject parsed;

    public SkuDetails(String json) throws JSONException { this.json = json; parsed = new JSONObject(json); }

    public String getSku() { return parsed.optString("productId"); }

    public String getOriginalJson() { return json; }

    @Override
    public String toString() { return "SkuDetails: " + json; }
}
