/*
 * Checks where the splash screen sends each launch and how far the stored launch count grows. Each
 * launch builds a fresh SplashActivity, and the test reads back the activity that launch started.
 */
package com.belnerio.holyquranlite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the intent that the splash screen started is returned; the built activity itself is
        // not used.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensTheWizardAndLaterLaunchesOpenHomeWhileTheCountStopsAtFive() {
        assertEquals(WizardActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, PreferenceUtil.getLaunchCount());
        // Launches 2 to 7 are six more, seven in all, yet the count reads 5 afterwards, so it
        // stops growing at five.
        for (int i = 2; i <= 7; i++) {
            assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        }
        assertEquals(5, PreferenceUtil.getLaunchCount());
    }
}
