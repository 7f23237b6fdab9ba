/*
 * Finds the user's city and country and reports them through a LocationListener callback, using
 * one of the LOCATION_* status codes. On resume with autoDetect set, it reuses the location stored
 * by PreferenceUtil. Otherwise it asks for fine-location permission and reads the last fix from
 * the fused client, falling back to the platform LocationManager when that task fails. A fix is
 * reverse-geocoded, saved and followed by rescheduling all alarms. When there is no fix, a dialog
 * offers the Places autocomplete screen, and the place it returns is split into city and country,
 * saved and reported the same way. autoDetect, locationListener and rootLayout are protected
 * fields this class only reads (autoDetect it also clears), so subclasses decide whether detection
 * runs, who hears the result and where the denial snackbar is anchored.
 */
package com.belnerio.holyquranlite;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BaseLocationActivity extends BaseActivity {

    private final String TAG = BaseLocationActivity.class.getSimpleName();

    /**
     * Status codes passed as the second argument of locationStatus. With
     * LOCATION_ADDRESS_NOT_FOUND and both permission-denied codes the address is null.
     * LOCATION_NOT_FOUND passes whatever the address field last held.
     */
    public static final int LOCATION_FOUND = 1;
    public static final int LOCATION_NOT_FOUND = 2;
    public static final int LOCATION_ADDRESS_NOT_FOUND = 3;
    public static final int LOCATION_PERMISSION_DENIDED = 4;
    public static final int LOCATION_PERMISSION_DENIDED_FOREVER = 5;

    /**
     * Intent extra keys; this class does not read them itself.
     */
    public static final String EXTRA_AUTO_DETECT = "EXTRA_AUTO_DETECT";
    public static final String EXTRA_ENABLE_SKIP = "EXTRA_ENABLE_SKIP";
    public static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";

    /**
     * Receives the display address ("City, Country", city only or country only) together with one
     * of the status codes above.
     */
    public interface LocationListener {
        void locationStatus(String address, int status);
    }

    /**
     * One-shot flag: onResume clears it before doing any work, so detection runs once per time it
     * is set rather than on every resume.
     */
    protected boolean autoDetect = false;
    protected boolean enableSkip = true;
    /**
     * Layout id used as the snackbar anchor when permission is denied for good; -1 means unset,
     * and a toast is shown instead.
     */
    protected int rootLayout = -1;

    protected LocationListener locationListener;

    /**
     * Request code for the permission dialog, matched in onRequestPermissionsResult.
     */
    protected static final int REQUEST_LOCATION = 1;

    protected FusedLocationProviderClient mFusedLocationClient;

    /**
     * Last display address, shared by onResume, the fused-location callback and onActivityResult.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLocation checks this client for null, so a fix lookup does nothing until onCreate has
        // run.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Places has to be initialized before manualSearch builds the autocomplete intent.
        Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (autoDetect) {
            // Cleared first because the permission dialog pauses and resumes the activity; leaving
            // it set would start detection again on that resume.
            autoDetect = false;
            // A saved location is reported straight away without a new fix. City "Paris" and
            // country "France" give "Paris, France"; country alone gives "France"; with neither,
            // address keeps its previous value because it is not reset on this path.
            if (PreferenceUtil.getLocation() != null) {
                Location location = PreferenceUtil.getLocation();
                if (location.getCityName() != null) {
                    address = location.getCityName();

                    if (location.getCountryName() != null) {
                        address += ", " + location.getCountryName();
                    }
                } else if (location.getCountryName() != null) {
                    address = location.getCountryName();
                }

                if (locationListener != null) {
                    locationListener.locationStatus(address, LOCATION_FOUND);
                }
            } else {
                // No saved location yet, so take the permission-checked path to a fresh fix.
                getLocation(true);
            }
        }
    }

    /**
     * With requestPermission true and the permission missing, this only shows the system dialog
     * and returns; onRequestPermissionsResult then calls back with false, which skips the check
     * and goes straight to the fix lookup.
     */
    protected void getLocation(boolean requestPermission) {
        if (requestPermission && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else if (mFusedLocationClient != null) {
            final OnSuccessListener<android.location.Location> locationListenerFused = new OnSuccessListener<android.location.Location>() {
                @Override
                public void onSuccess(android.location.Location userLocation) {
                    if (userLocation != null) {
                        Location location = getAddress(userLocation.getLatitude(), userLocation.getLongitude());
                        // Reset so that a value from an earlier call is not reported; if it is
                        // still null after the branches below, the geocoder gave neither city nor
                        // country and LOCATION_ADDRESS_NOT_FOUND is sent.
                        address = null;
                        if (location.getCityName() != null) {
                            address = location.getCityName();

                            if (location.getCountryName() != null) {
                                address += ", " + location.getCountryName();
                            }
                        } else if (location.getCountryName() != null) {
                            address = location.getCountryName();
                        }


                        if (locationListener != null) {
                            if (address != null) {
                                locationListener.locationStatus(address, LOCATION_FOUND);

                                // An address naming Pakistan also stores prayer calculation method
                                // 1 and recomputes prayer times for this location.
                                if (address.contains("Pakistan") || address.contains("pakistan")) {
                                    PreferenceUtil.savePrayerCalcMethod(1);
                                    Util.getPrayerTimes(location);
                                }
                            } else {
                                locationListener.locationStatus(null, LOCATION_ADDRESS_NOT_FOUND);
                            }
                        }
                        // Runs for every non-null fix, even when there is no listener or no
                        // address was found.
                        Util.scheduleAllAlarms(true);
                    } else {
                        if (locationListener != null) {
                            locationListener.locationStatus(address, LOCATION_NOT_FOUND);
                        }

                        // When no fix is available, the dialog's only button opens the
                        // autocomplete search.
                        DialogInterface.OnClickListener buttonClicked = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    manualSearch();
                                    dialog.dismiss();
                                }
                            }
                        };
                        new AlertDialog.Builder(BaseLocationActivity.this).setMessage(R.string.unable_to_find_location_try_manual_search)
                                .setPositiveButton(R.string.search_manually, buttonClicked)
                                .show();
                    }
                }
            };
            // Without Google Play services the fused client fails. The platform's last known fix
            // then goes through the same steps.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, locationListenerFused)
                    .addOnFailureListener(this, e -> locationListenerFused.onSuccess(getLastKnownLocation()));
        }
    }

    /**
     * The newest of the last known fixes of the device's enabled location providers, or null
     * when there is none or the permission is missing.
     */
    private android.location.Location getLastKnownLocation() {
        android.location.Location best = null;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            try {
                // Only enabled providers are queried.
                for (String provider : locationManager.getProviders(true)) {
                    android.location.Location fix = locationManager.getLastKnownLocation(provider);
                    // Keeps the fix with the largest time, and on a tie keeps the earlier
                    // provider's fix. A fix at time 1000 from one provider and one at 2000 from
                    // another yields the second.
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                        best = fix;
                    }
                }
            } catch (SecurityException e) {
                // Without permission, whatever was found before the exception is returned; that is
                // null if the first query throws.
                Log.w(TAG, "No location permission");
            }
        }
        return best;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION) {
            // Exactly one permission was requested, so a single grant counts as success; an empty
            // result array is treated as a denial.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation(false);
            } else {
                // Below API 23 permissions are not requested at runtime, so a denial only shows a
                // toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A rationale is still offered when the user denied but can be asked again.
                    // The status report and the explanatory dialog both sit inside the listener
                    // check, so with no listener nothing is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                        if (locationListener != null) {
                            locationListener.locationStatus(null, LOCATION_PERMISSION_DENIDED);

                            DialogInterface.OnClickListener buttonClicked = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        dialog.dismiss();
                                    }
                                }
                            };
                            new AlertDialog.Builder(this).setMessage(R.string.app_needs_location_permission_to_show_prayer_times)
                                    .setPositiveButton(R.string.ok, buttonClicked)
                                    .show();
                        }
                    } else {
                        // No rationale after a denial means the system will not ask again, so the
                        // snackbar offers the app's settings screen instead.
                        if (locationListener != null) {
                            locationListener.locationStatus(null, LOCATION_PERMISSION_DENIDED_FOREVER);
                        }

                        if (rootLayout != -1) {
                            Snackbar snackbar = Snackbar.make(findViewById(rootLayout),
                                    R.string.app_needs_location_permission_to_show_prayer_times, Snackbar.LENGTH_LONG);
                            snackbar.setAction(R.string.open_settings, new SettingsClickListener());

                            snackbar.show();
                        } else {
                            Toast.makeText(this, "Root layout wasn't set", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Builds a Location from the coordinates and fills the city from the first geocoder result's
     * locality and the country from its country name. Any exception leaves both names null. The
     * location is saved in every case, so a failed lookup still stores the coordinates.
     */
    private Location getAddress(double latitude, double longitude) {
        Location location = new Location(latitude, longitude);
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one result.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                if (address != null) {
                    if (address.getLocality() != null) {
                        location.setCityName(address.getLocality());
                    }

                    if (address.getCountryName() != null) {
                        location.setCountryName(address.getCountryName());
                    }
                }
            } else {
                Log.w(TAG, "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "Cann't get Address!");
        }

        PreferenceUtil.saveLocation(location);

        return location;
    }

    /**
     * Opens this app's details page in system settings, where the location permission can be
     * granted by hand.
     */
    protected void openSettings() {
        Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                getPackageName(), null); // package:my.packagename
        settingsIntent.setData(uri);

        startActivity(settingsIntent);
    }

    /**
     * Snackbar action that opens the app's settings page.
     */
    public class SettingsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openSettings();
        }
    }


    /**
     * Matched in onActivityResult. It equals REQUEST_LOCATION, but permission results arrive
     * through onRequestPermissionsResult instead, so the two do not collide.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1;
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * Starts the full-screen Places autocomplete and asks for ID, address and coordinates; the
     * chosen place comes back in onActivityResult.
     */
    protected void manualSearch() {
        try {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(this);
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled here and returns without calling super; other request codes go to the
        // superclass.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId());

                String city = null;
                String country = null;
                if (place.getAddress() != null) {
                    address = place.getAddress().toString();
                    // Splits at the last comma. "Springfield, IL, USA" gives city "Springfield,
                    // IL" and country " USA", keeping the leading space because nothing is
                    // trimmed. With no comma both stay null, but the full address is still
                    // reported.
                    int comma = address.lastIndexOf(",");
                    if (comma != -1) {
                        city = address.substring(0, comma);
                        country = address.substring(comma + 1);
                    }
                }

                LatLng latLng = place.getLatLng();

                // Without coordinates nothing is saved, reported or rescheduled.
                if (latLng != null) {
                    Location location = new Location(latLng.latitude, latLng.longitude);

                    if (city != null) {
                        location.setCityName(city);
                    }

                    if (country != null) {
                        location.setCountryName(country);
                    }

                    PreferenceUtil.saveLocation(location);

                    if (locationListener != null) {
                        locationListener.locationStatus(address, LOCATION_FOUND);
                    }

                    Util.scheduleAllAlarms(true);
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                if (status != null && status.getStatusMessage() != null) {
                    Log.i(TAG, status.getStatusMessage());
                }
            }
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
