// Stand-in for Firebase Auth's FirebaseUser (the SDK is not served here): a signed-in user's
// profile. There is no token service: unless a user overrides it, getIdToken gives an already
// failed Task (real play-services-tasks).
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUser {

    public FirebaseUser() {
    }

    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forException(
                new IllegalStateException("ID tokens are not available: Firebase Auth is not part of this build"));
    }
}
