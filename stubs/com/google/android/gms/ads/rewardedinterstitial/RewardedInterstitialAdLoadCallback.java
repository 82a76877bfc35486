// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback (outside code): receives the loaded rewarded interstitial ad.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public abstract void onAdLoaded(RewardedInterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
