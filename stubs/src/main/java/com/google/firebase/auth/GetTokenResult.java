// Stand-in for Firebase Auth's GetTokenResult (the SDK is not served here): the result of
// FirebaseUser.getIdToken, holding the ID token.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
