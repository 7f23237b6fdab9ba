// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the SDK is not served here): told
// how InterstitialAd.load ended. In this stand-in it always ends with onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public InterstitialAdLoadCallback() {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
