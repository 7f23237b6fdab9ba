/*
 * Shows the signed-in Firebase user's photo, name and email, and starts the FirebaseUI sign-in
 * flow when nobody is signed in. onCreate either fills the views straight away or launches
 * signInLauncher, whose callback hands the result to postLogin. postLogin refreshes the views,
 * logs a login event, fetches a fresh ID token and passes it to WebService.submitUser. The three
 * view fields are assigned in onCreate and read by updateUI, so updateUI must not run before
 * setContentView and the lookups.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.util.Arrays;
import java.util.List;

public class UserProfileActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setTheme();
		title = getString(R.string.profile);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_profile);

		imgProfilePic = (ImageView) findViewById(R.id.imgProfilePic);
		txtName = (TextView) findViewById(R.id.txtName);
		txtEmail = (TextView) findViewById(R.id.txtEmail);
		Button btnLogout = (Button) findViewById(R.id.btnLogout);

		// An existing session skips the sign-in UI entirely; only a null user reaches the
		// launcher.
		FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
		if (firebaseUser != null) {
			updateUI(firebaseUser);
		} else {
			prepareAuthenticationIfNeeded();
		}

		btnLogout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sign-out comes before finish, so the next onCreate of this screen finds no
				// current user and starts the sign-in flow again.
				signOut();
				finish();
			}
		});
	}

	private void signOut() {
		FirebaseAuth.getInstance().signOut();
	}

	private void updateUI(FirebaseUser firebaseUser) {
		// Glide loads the photo URL into the image view; the name and email checks below leave the
		// layout's default text in place when the account has no value for them.
		Glide.with(this).load(firebaseUser.getPhotoUrl()).into(imgProfilePic);

		if (firebaseUser.getDisplayName() != null) {
			txtName.setText(firebaseUser.getDisplayName());
		}

		if (firebaseUser.getEmail() != null) {
			txtEmail.setText(firebaseUser.getEmail());
		}

	}

	@Override
	@SuppressWarnings("deprecation")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private static final int RC_SIGN_IN = 123;
	ImageView imgProfilePic;
	TextView txtName;
	TextView txtEmail;
	/**
	 * Registered in a field initializer so the launcher exists before the activity starts;
	 * AndroidX requires registerForActivityResult to be called before the STARTED state, so
	 * registering later, such as in a click handler, would throw.
	 */
	private final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
			new FirebaseAuthUIActivityResultContract(),
			new ActivityResultCallback<FirebaseAuthUIAuthenticationResult>() {

				@Override
				public void onActivityResult(FirebaseAuthUIAuthenticationResult result) {
					postLogin(result);
				}
			}
	);

	private void postLogin(FirebaseAuthUIAuthenticationResult result) {

		int resultCode = result.getResultCode();

		IdpResponse response = result.getIdpResponse();

		// A null IdpResponse means the sign-in screen was left without completing, for example by
		// pressing back; this activity then stays open with its views unfilled.
		if (response != null) {
			FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
			if (firebaseUser != null) {
				updateUI(firebaseUser);
				Bundle bundle = new Bundle();
				if (mFirebaseAnalytics != null) {
					mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
				}

				// Passing true forces a token refresh instead of using a cached one, so the server
				// receives a token for the session that was just created.
				firebaseUser.getIdToken(true)
						.addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
							@Override
							public void onComplete(@NonNull Task<GetTokenResult> task) {
								if (task.isSuccessful()) {
									String idToken = task.getResult().getToken();
									if (idToken != null) {
										WebService webService = new WebService(getApplicationContext(), new WebServiceListener() {
											@Override
											public void onSuccess(Object data) {
												Toast.makeText(UserProfileActivity.this, R.string.user_added_successfully, Toast.LENGTH_SHORT).show();
											}

											@Override
											public void onError(Object extras) {
												Toast.makeText(UserProfileActivity.this, R.string.user_not_saved, Toast.LENGTH_SHORT).show();
											}
										});
										// The submit outcome is reported only as a toast; the
										// profile views were already updated above whatever the
										// server answers.
										webService.submitUser(idToken);
									}
								} else {
									// The exception message, when present, is appended directly
									// after the string resource text, with no separator added
									// here.
									String errorMessage = getString(R.string.error_while_saving_user);
									if (task.getException() != null) {
										if (task.getException().getMessage() != null) {
											errorMessage += task.getException().getMessage();
										}
									}

									Toast.makeText(UserProfileActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
								}

							}
						});
			}

			// A response with a non-OK result code, such as a sign-in error, closes the screen;
			// this check runs even when the current user is null.
			if (resultCode != RESULT_OK) {
				finish();
			}
		}
	}

	private void prepareAuthenticationIfNeeded() {
		// The current user is checked again here so a call made once someone is signed in does not
		// reopen the flow.
		if (FirebaseAuth.getInstance().getCurrentUser() == null) {
			List<AuthUI.IdpConfig> providers = Arrays.asList(
					new AuthUI.IdpConfig.EmailBuilder().build(),
					new AuthUI.IdpConfig.GoogleBuilder().build());

			// Email and Google are the only offered providers, and Smart Lock is turned off so it
			// neither saves nor fills in credentials.
			Intent intent = AuthUI.getInstance()
					.createSignInIntentBuilder()
					.setAvailableProviders(providers)
					.setIsSmartLockEnabled(false)
					.build();

			signInLauncher.launch(intent);
		}
	}
}
