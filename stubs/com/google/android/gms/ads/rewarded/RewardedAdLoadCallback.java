// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (outside code): receives the loaded rewarded ad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public abstract void onAdLoaded(RewardedAd ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
