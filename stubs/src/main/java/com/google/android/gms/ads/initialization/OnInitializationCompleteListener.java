// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the SDK is not served here):
// called by MobileAds.initialize when it is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
