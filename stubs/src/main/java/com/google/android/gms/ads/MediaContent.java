// Stand-in for Google Mobile Ads' MediaContent (the SDK is not served here): the media of a native
// ad. No native ad is ever loaded here, so nothing implements it.
package com.google.android.gms.ads;

public interface MediaContent {

    boolean hasVideoContent();
}
