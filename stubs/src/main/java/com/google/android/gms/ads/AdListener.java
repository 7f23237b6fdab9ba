// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): ad lifecycle
// callbacks, all empty by default. The stand-in AdLoader only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public AdListener() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
