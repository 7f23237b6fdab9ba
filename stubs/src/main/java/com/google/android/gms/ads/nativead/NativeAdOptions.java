// Stand-in for Google Mobile Ads' NativeAdOptions (the SDK is not served here): default options
// for a native ad request; none can be set.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
