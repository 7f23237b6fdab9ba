// Stand-in for FirebaseUI Auth's IdpResponse (FirebaseUI needs Firebase Auth, which is not served
// here): the response of a sign-in flow that went through.
package com.firebase.ui.auth;

public class IdpResponse {

    IdpResponse() {
    }
}
