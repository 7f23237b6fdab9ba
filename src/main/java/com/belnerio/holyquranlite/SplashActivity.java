/*
 * Routes each launch to the first-run wizard or the home screen from a stored launch count, then
 * finishes so the splash screen does not stay in the back stack.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.os.Bundle;

import com.belnerio.holyquranlite.util.PreferenceUtil;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        super.onCreate(savedInstanceState);

        int count = PreferenceUtil.getLaunchCount();
        Intent intent;
        if (count > 0) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, WizardActivity.class);
        }
        startActivity(intent);

        // The count stops growing at 5. Only whether it is above zero is read, so every launch
        // after the first goes to HomeActivity.
        if (count < 5) {
            count++;
            PreferenceUtil.setLaunchCount(count);
        }
        finish();
    }
}
