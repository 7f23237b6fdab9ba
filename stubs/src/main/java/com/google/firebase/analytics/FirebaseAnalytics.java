// Stand-in for Firebase Analytics' FirebaseAnalytics (the SDK is not served here): nothing is
// recorded or sent; every call is accepted and does nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }

    /** Names of the standard events. */
    public static class Event {

        public static final String LOGIN = "login";

        protected Event() {
        }
    }
}
