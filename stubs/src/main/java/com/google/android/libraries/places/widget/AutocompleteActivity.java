// Stand-in for the Places SDK's AutocompleteActivity (the SDK is not served here). The
// autocomplete screen is not rebuilt; only its extra result code is kept.
package com.google.android.libraries.places.widget;

public final class AutocompleteActivity {

    /** Result code of an autocomplete that ended with an error. */
    public static final int RESULT_ERROR = 2;

    private AutocompleteActivity() {
    }
}
