// Stand-in for Google Mobile Ads' AdRequest (outside code): a request carrying its network extras (e.g. "npa" for non-personalized ads).
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private final Bundle extras;

    private AdRequest(Bundle extras) { this.extras = extras; }

    @Override
    public String toString() { return "AdRequest" + extras; }

    public static final class Builder {
        private final Bundle extras = new Bundle();

        /**
         * Merges a bare Bundle here, whereas the SDK keys extras by adapter class.
         */
        public Builder addNetworkExtras(Bundle b) { extras.putAll(b); return this; }

        public AdRequest build() { return new AdRequest(new Bundle(extras)); }
    }
}
