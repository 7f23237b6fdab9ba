/*
 * Home card of type CARD_NATIVE_AD_FB that wraps one Google Mobile Ads NativeAd, null until
 * setNativeAd is called.
 */
package com.belnerio.holyquranlite.models.cards;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdFBCard extends HomeCard{
    private NativeAd nativeAd ;

    public NativeAdFBCard() {
        this.type = HomeCard.CARD_NATIVE_AD_FB;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
