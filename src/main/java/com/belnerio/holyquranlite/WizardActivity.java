/*
 * First step of the setup wizard: the user must tick an agreement checkbox before moving on to
 * location setup, and may open the terms and privacy pages in WebViewActivity. The checkbox state
 * lives only in the CheckedTextView, and the agree button reads it on each click.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

public class WizardActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme();
		title = getString(R.string.app_name);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wizard);

		TextView txtGreetings = (TextView) findViewById(R.id.txtGreetings);
		final CheckedTextView txtAgree = (CheckedTextView) findViewById(R.id.txtAgree);
		final Button btnAgree = (Button) findViewById(R.id.btnAgree);

		txtGreetings.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
		txtAgree.setTypeface(App.typeFaceAvenirLight);

		btnAgree.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

		TextView txtTerms = (TextView) findViewById(R.id.txtTerms);
		txtTerms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// WebViewActivity looks up exactly these two keys; a different key would leave it
				// with no URL and nothing loaded.
				Intent gotoIntent = new Intent(WizardActivity.this,
						WebViewActivity.class);
				gotoIntent.putExtra("EXTRA_URL",
						"http://app-vendor.example/terms-and-conditions/");
				gotoIntent.putExtra("EXTRA_TITLE", getString(R.string.terms));
				startActivity(gotoIntent);
			}
		});

		TextView txtPrivacyPolicy = (TextView) findViewById(R.id.txtPrivacyPolicy);
		txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent gotoIntent = new Intent(WizardActivity.this,
						WebViewActivity.class);
				gotoIntent.putExtra("EXTRA_URL",
						"http://app-vendor.example/privacy-policy/");
				gotoIntent.putExtra("EXTRA_TITLE", getString(R.string.privacy));
				startActivity(gotoIntent);

			}
		});

		txtAgree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A standalone CheckedTextView does not toggle itself on click, so the state is
				// flipped here. The button's activated state mirrors it for looks only, since the
				// agree handler checks the checkbox, not the button.
				txtAgree.setChecked(!txtAgree.isChecked());
				btnAgree.setActivated(txtAgree.isChecked());
			}
		});

		btnAgree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (txtAgree.isChecked()) {
					Intent gotoIntent = new Intent(WizardActivity.this,
							WizardLocationActivity.class);
					startActivity(gotoIntent);
					// finish removes this step from the back stack, so pressing back during
					// location setup does not return to the agreement.
					finish();
				} else {
					// Without agreement the user stays on this screen and sees a long toast.
					Toast.makeText(WizardActivity.this,
							R.string.you_must_agree_terms_privacy_policy,
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
