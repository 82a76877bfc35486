// Stand-in for Google Mobile Ads' RewardedInterstitialAd (outside code): loads at once; shown, it opens, grants one reward and closes, on the main looper.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import anywheresoftware.b4a.BA;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        BA.Log("RewardedInterstitialAd.load " + adUnitId + " " + request);
        // Loading always succeeds here, so onAdFailedToLoad is never called.
        BA.handler.post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        BA.handler.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            // Every show grants a fixed reward of 1 here, while the SDK grants the ad unit's
            // configured reward only after the ad is watched.
            listener.onUserEarnedReward(new RewardItem(1, "reward"));
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
