// Stand-in for Google Play Billing's Purchase (outside code): one owned product (sku, token, state, acknowledged).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String sku, token;
    private final int state;
    private final boolean acknowledged;

    /**
     * Play Billing builds a Purchase from JSON and signature, not these fields.
     */
    public Purchase(String sku, String token, int state, boolean acknowledged) {
        this.sku = sku; this.token = token; this.state = state; this.acknowledged = acknowledged;
    }

    public List<String> getSkus() { return Collections.singletonList(sku); }

    public String getPurchaseToken() { return token; }

    public int getPurchaseState() { return state; }

    public boolean isAcknowledged() { return acknowledged; }

}
