// Stand-in for Google Mobile Ads' NativeAd (the SDK is not served here): the assets of a loaded
// native ad. The stand-in AdLoader never loads one, so nothing here subclasses it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

public abstract class NativeAd {

    public NativeAd() {
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract MediaContent getMediaContent();

    public abstract AdChoicesInfo getAdChoicesInfo();

    public abstract void destroy();

    /** Called when a native ad has loaded; the stand-in never calls it. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset of a native ad. */
    public abstract static class Image {

        public Image() {
        }

        public abstract Drawable getDrawable();
    }

    /** The AdChoices information of a native ad. */
    public abstract static class AdChoicesInfo {

        public AdChoicesInfo() {
        }
    }
}
