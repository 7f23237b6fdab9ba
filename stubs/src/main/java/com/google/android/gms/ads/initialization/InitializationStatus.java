// Stand-in for Google Mobile Ads' InitializationStatus (the SDK is not served here): handed to
// OnInitializationCompleteListener; it carries no adapter states because no adapters exist.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
