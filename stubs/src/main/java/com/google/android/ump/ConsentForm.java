// Stand-in for Google's User Messaging Platform ConsentForm (the UMP SDK is not served here).
// No consent form exists in this stand-in; only the dismissal listener type is kept.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        /** formError is null when the form was dismissed (or not needed) without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
