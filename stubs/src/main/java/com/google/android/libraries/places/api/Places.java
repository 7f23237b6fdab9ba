// Stand-in for the Places SDK's Places (the SDK is not served here): there is no Places service,
// so initialize only accepts the key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }
}
