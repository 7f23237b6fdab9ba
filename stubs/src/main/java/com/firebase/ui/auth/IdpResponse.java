// Stand-in for FirebaseUI Auth's IdpResponse (FirebaseUI needs Firebase Auth, which is not served
// here): the response of a sign-in flow. The stand-in flow is always cancelled, so none is ever
// created.
package com.firebase.ui.auth;

public class IdpResponse {

    private IdpResponse() {
    }
}
