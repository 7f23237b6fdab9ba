/*
 * Wizard step that asks for the device location through BaseLocationActivity. On success it either
 * continues to language selection or just closes, when it was opened for auto-detection. Options
 * arrive as intent extras read before super.onCreate, and the success path runs through the
 * locationListener assigned at the end of onCreate.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class WizardLocationActivity extends BaseLocationActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Reset to false on every creation; the extra overrides it only when present.
    autoDetect = false;

    Intent intent = getIntent();
    if (intent != null) {
      if (intent.hasExtra("EXTRA_AUTO_DETECT")) {
        autoDetect = intent.getBooleanExtra("EXTRA_AUTO_DETECT", false);
      }

      if (intent.hasExtra("EXTRA_ENABLE_SKIP")) {
        // Without the extra, enableSkip keeps whatever value it already had rather than being
        // reset here.
        enableSkip = intent.getBooleanExtra("EXTRA_ENABLE_SKIP", false);
      }
    }

    title = getString(R.string.location);
    rootLayout = R.id.root;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wizard_location);

    TextView txtHeading = (TextView) findViewById(R.id.txtHeading);
    TextView txtLocation = (TextView) findViewById(R.id.txtLocation);
    TextView txtSkip = (TextView) findViewById(R.id.txtSkip);
    // When skipping is not allowed the link is hidden, so finding a location is the only way
    // forward.
    if (!enableSkip) {
      txtSkip.setVisibility(View.GONE);
    }

    Button btnLocation = (Button) findViewById(R.id.btnLocation);

    txtHeading.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
    txtLocation.setTypeface(App.typeFaceAvenir);
    txtSkip.setTypeface(App.typeFaceAvenir);
    btnLocation.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

    btnLocation.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        getLocation(true);
      }
    });

    txtSkip.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        gotoMain();
      }
    });

    // Only errorCode 1 leads anywhere; any other code leaves the user on this screen to retry or,
    // if allowed, skip.
    locationListener = new BaseLocationActivity.LocationListener() {

      @Override
      public void locationStatus(String response, int errorCode) {
        // 1 signals a successfully resolved location
        if (errorCode == 1) {

          // In the wizard flow success moves to language selection; when launched for auto-detect
          // it just closes and returns to the caller. The intent is read, as onResume has
          // already cleared autoDetect.
          if (!getIntent().getBooleanExtra("EXTRA_AUTO_DETECT", false)) {
            gotoMain();
          } else {
            finish();
          }

        }
      }
    };

  }

  private void gotoMain() {
    Intent gotoIntent = new Intent(WizardLocationActivity.this,
        WizardLanguageActivity.class);
    startActivity(gotoIntent);
    // finish drops this step, so pressing back during language selection does not return here.
    finish();
  }

}
