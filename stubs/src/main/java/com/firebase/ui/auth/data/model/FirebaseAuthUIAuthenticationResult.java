// Stand-in for FirebaseUI Auth's FirebaseAuthUIAuthenticationResult (FirebaseUI needs Firebase
// Auth, which is not served here): the result code of the sign-in flow and its IdpResponse
// (null when the flow was cancelled, which in this stand-in it always is).
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.IdpResponse;

public class FirebaseAuthUIAuthenticationResult {

    private final Integer resultCode;
    private final IdpResponse idpResponse;

    public FirebaseAuthUIAuthenticationResult(Integer resultCode, IdpResponse idpResponse) {
        this.resultCode = resultCode;
        this.idpResponse = idpResponse;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public IdpResponse getIdpResponse() {
        return idpResponse;
    }
}
