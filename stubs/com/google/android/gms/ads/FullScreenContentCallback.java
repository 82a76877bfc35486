// Stand-in for Google Mobile Ads' FullScreenContentCallback (outside code): told when a full-screen ad opens and closes.
package com.google.android.gms.ads;

/**
 * All methods are abstract here, whereas in the SDK they are optional overrides with empty bodies.
 */
public abstract class FullScreenContentCallback {
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);
}
