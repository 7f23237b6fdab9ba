// Stand-in for Firebase Auth's FirebaseAuth (the SDK is not served here). Sign-in services are
// not rebuilt: no one is ever signed in, so getCurrentUser() is always null and signOut() has
// nothing to do.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
    }
}
