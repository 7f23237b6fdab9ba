// Stand-in for Firebase Auth's FirebaseAuth (the SDK is not served here). Sign-in services are
// not rebuilt: the stand-in sign-in flow (FirebaseUI's contract) signs in one local user on this
// device, who stays signed in until signOut().
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Called by the stand-in sign-in flow: the local user of this device is signed in. */
    public void signInOnDevice() {
        if (currentUser == null) {
            currentUser = new LocalUser("local-" + UUID.randomUUID(), "Local user");
        }
    }

    /** The device's user. Its ID token has Firebase's form, unsigned, naming the user. */
    private static final class LocalUser extends FirebaseUser {
        private final String uid;
        private final String name;

        LocalUser(String uid, String name) {
            this.uid = uid;
            this.name = name;
        }

        @Override public String getUid() { return uid; }
        @Override public String getDisplayName() { return name; }
        @Override public String getEmail() { return null; }
        @Override public String getPhoneNumber() { return null; }
        @Override public Uri getPhotoUrl() { return null; }

        @Override
        public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            String payload = "{\"user_id\":\"" + uid + "\",\"name\":\"" + name + "\"}";
            return Tasks.forResult(new GetTokenResult(part("{\"alg\":\"none\"}") + "." + part(payload) + "." + part("unsigned")));
        }

        private static String part(String json) {
            return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        }
    }
}
