// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here). The stand-in loaders
// (AdLoader, InterstitialAd) report every load as failed with code 3, "No fill."
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
