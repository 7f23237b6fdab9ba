// Stand-in for FirebaseUI Auth's FirebaseAuthUIActivityResultContract (FirebaseUI needs Firebase
// Auth, which is not served here). The sign-in screens are not rebuilt, so launching this contract
// starts no activity: it signs in the device's local user and answers at once with RESULT_OK and
// an IdpResponse, delivered by the androidx result registry on the main thread.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.firebase.auth.FirebaseAuth;

public class FirebaseAuthUIActivityResultContract
        extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {

    public FirebaseAuthUIActivityResultContract() {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public SynchronousResult<FirebaseAuthUIAuthenticationResult> getSynchronousResult(
            Context context, Intent input) {
        FirebaseAuth.getInstance().signInOnDevice();
        return new SynchronousResult<>(
                new FirebaseAuthUIAuthenticationResult(Activity.RESULT_OK, new IdpResponse()));
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        return new FirebaseAuthUIAuthenticationResult(resultCode, null);
    }
}
