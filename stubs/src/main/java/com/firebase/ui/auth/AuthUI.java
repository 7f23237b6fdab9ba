// Stand-in for FirebaseUI Auth's AuthUI (FirebaseUI needs Firebase Auth, which is not served
// here). The sign-in intent it builds is a plain Intent that names the chosen providers and points
// at no activity; FirebaseAuthUIActivityResultContract signs in the local user.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {

    /** Action of the sign-in intent; no activity handles it. */
    private static final String ACTION_SIGN_IN = "com.firebase.ui.auth.action.SIGN_IN";
    /** String-list extra of the sign-in intent: the provider ids offered. */
    private static final String EXTRA_PROVIDERS = "providers";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in provider: email/password or Google. */
    public static final class IdpConfig {

        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static final class EmailBuilder {

            public EmailBuilder() {
            }

            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static final class GoogleBuilder {

            public GoogleBuilder() {
            }

            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }
    }

    public final class SignInIntentBuilder {

        private final ArrayList<String> providerIds = new ArrayList<>();

        private SignInIntentBuilder() {
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providerIds.clear();
            for (IdpConfig config : idpConfigs) {
                providerIds.add(config.providerId);
            }
            return this;
        }

        /** Accepted and ignored: there is no credential store here. */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(ACTION_SIGN_IN);
            intent.putStringArrayListExtra(EXTRA_PROVIDERS, new ArrayList<>(providerIds));
            return intent;
        }
    }
}
