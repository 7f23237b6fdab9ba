/*
 * Lists mosques within a small radius of the location saved in preferences. onCreate builds the
 * nearby-search URL from those coordinates, WebService fetches it, and the success callback stamps
 * each Place with its distance from the saved point, sorts the list and shows it through
 * MosquesAdapter. A progress bar fills the empty list until then, and a failed request hides it
 * behind a toast. Rows open the chosen mosque in a maps app.
 */
package com.belnerio.holyquranlite.nearby;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.models.Place;
import com.belnerio.holyquranlite.nearby.adapters.MosquesAdapter;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.util.ArrayList;
import java.util.Collections;

public class MosquesActivity extends BaseActivity {
    /**
     * The %s slots take latitude then longitude, and the key is appended after formatting. The
     * radius of 2000 meters keeps results within 2 km. The system property
     * holyquranlite.places, when set, replaces the Places address (stubs/places).
     */
    private String url = System.getProperty("holyquranlite.places",
            "https://maps.googleapis.com/maps/api/place/nearbysearch/json") + "?" +
            "location=%s,%s&radius=2000&type=mosque&key=";
    private final int PLACE_PICKER_REQUEST = 2;

    /**
     * Stays null until the success callback builds it; the item click handler pulls its Place from
     * here.
     */
    MosquesAdapter mosquesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title=getString(R.string.mosques);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosques);

        adViewAdmob=(AdView)findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        if (isFullVersion || isMonthly || isYearly)
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);

        final ListView lstPlace = (ListView) findViewById(R.id.lstPlaces);
        final ProgressBar pbMain = (ProgressBar) findViewById(R.id.progressBar);

        // ListView shows the progress bar whenever it has no rows, which covers the wait for the
        // request.
        lstPlace.setEmptyView(pbMain);
        final Location location = PreferenceUtil.getLocation();
        if (location != null) {
            // Latitude fills the first %s and longitude the second, e.g. 3.14 and 101.69 give
            // location=3.14,101.69.
            url = String.format(url, location.getLatitude(), location.getLongitude());
            final String key = "YOUR_PLACES_API_KEY";
            url = url + key;
        }

        new WebService(getApplicationContext(), new WebServiceListener() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response != null && response instanceof ArrayList) {
                            ArrayList<Place> places = (ArrayList<Place>) response;
                            if (places != null && places.size() > 0) {
                                for (Place place : places) {
                                    // Every Place gets its meters before sorting, so Place's own
                                    // ordering and the row text both see a filled-in distance.
                                    place.setDistance(getDistance(location, place.getLatitude(), place.getLongitude()));
                                }

                                Collections.sort(places);

                                mosquesAdapter = new MosquesAdapter(places, getApplicationContext());
                                // Once the adapter holds rows, the progress bar empty view
                                // disappears and taps can resolve to items.
                                lstPlace.setAdapter(mosquesAdapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // The list stays empty after a failure, so the bar is hidden explicitly to
                        // stop the endless spinner.
                        pbMain.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Could not load nearby mosques", Toast.LENGTH_LONG).show();
                    }
                }
        ).getNearByPlaces(url);

        lstPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Place place = mosquesAdapter.getItem(i);
                if (place != null) {
                    // Coordinates plus the name in parentheses form a labelled pin query, e.g.
                    // q=loc:3.14,101.69 (Masjid).
                    final String geoUri = "http://maps.google.com/maps?q=loc:" + place.getLatitude() + "," + place.getLongitude() + " (" + place.getName() + ")";
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // resolveActivity is null when the pinned maps package cannot take this
                    // intent, which sends control to the fallback.
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    } else {
                        // Google Maps app not installed: fall back to any handler for the directions URL
                        final Intent gMapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + place.getLatitude() + "," + place.getLongitude()));
                        // A URL no app can open raises ActivityNotFoundException; it is logged and
                        // the tap simply does nothing.
                        try {
                            startActivity(gMapIntent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Distance in meters between the saved location and the given point, via the platform's
     * distanceTo; the provider names passed to the constructors are only labels.
     */
    private float getDistance(Location location, double lat, double lng) {
        android.location.Location loc1 = new android.location.Location("Current Location");

        loc1.setLatitude(location.getLatitude());
        loc1.setLongitude(location.getLongitude());

        android.location.Location loc2 = new android.location.Location("point B");

        loc2.setLatitude(lat);
        loc2.setLongitude(lng);

        float distanceInMeters = loc1.distanceTo(loc2);
        return distanceInMeters;
    }
}
