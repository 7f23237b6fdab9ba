package com.belnerio.holyquranlite.prayertimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.WizardLanguageActivity;
import com.belnerio.holyquranlite.WizardLocationActivity;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The place comes from the device's last fix (Play services are missing here, so the platform's
 * own) named by the geocoder, or from the place search when there is no fix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationFlowTest.LahoreGeocoder.class)
public class LocationFlowTest {

    /**
     * A geocoder that names every point Lahore, Pakistan.
     */
    @Implements(Geocoder.class)
    public static class LahoreGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality("Lahore");
            address.setCountryName("Pakistan");
            return Collections.singletonList(address);
        }
    }

    private Application app;

    /**
     * Runs the main thread until the fused client's answer, which comes from another thread, has
     * been handled.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * In the wizard a fix in Pakistan is saved with its names, switches to the Karachi method (1),
     * sets the alarms that are on and goes on to the language step.
     */
    @Test
    public void wizardSavesAFixInPakistanWithTheKarachiMethodAndGoesOn() throws Exception {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5204);
        fix.setLongitude(74.3587);
        fix.setTime(System.currentTimeMillis());
        PreferenceUtil.savePrayerCalcMethod(3);
        PreferenceUtil.savePrayerAlarm(SalahUtil.DHUHR, 1);

        WizardLocationActivity activity = Robolectric.buildActivity(WizardLocationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtSkip).getVisibility());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        activity.findViewById(R.id.btnLocation).performClick();
        settle();

        Location saved = PreferenceUtil.getLocation();
        assertEquals(31.5204, saved.getLatitude(), 1e-9);
        assertEquals("Lahore", saved.getCityName());
        assertEquals("Pakistan", saved.getCountryName());
        assertEquals(1, PreferenceUtil.getPrayerCalcMethod());
        AlarmManager alarms = (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals(WizardLanguageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * In the settings, with no fix at all, the location row offers a manual search; the place it
     * returns is saved, the address split at its last comma.
     */
    @Test
    public void settingsWithoutAFixSaveThePlaceOfTheManualSearch() throws Exception {
        PrayerTimeSettingsActivity activity = Robolectric.buildActivity(PrayerTimeSettingsActivity.class).setup().get();
        ListView settings = activity.findViewById(R.id.listView);
        settings.performItemClick(null, 0, 0);
        settle();

        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("place_address", "Lahore, Punjab, Pakistan")
                .putExtra("place_latitude", 31.52)
                .putExtra("place_longitude", 74.35));

        Location saved = PreferenceUtil.getLocation();
        assertEquals(31.52, saved.getLatitude(), 1e-9);
        assertEquals("Lahore, Punjab", saved.getCityName());
    }
}
