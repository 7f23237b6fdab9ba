/*
 * Lists halal restaurants near the location saved in preferences. onCreate fills the request URL
 * from the saved coordinates, sends it through WebService, and on success gives each returned
 * Place its straight-line distance from that location, then sorts the list and hands it to
 * HalalPlacesAdapter. The progress bar stands in for the list until rows arrive, and onError hides
 * it and shows a toast. Tapping a row opens that place in a maps app, which reads the row from the
 * adapter field the success callback sets.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.models.Place;
import com.belnerio.holyquranlite.nearby.adapters.HalalPlacesAdapter;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.util.ArrayList;
import java.util.Collections;

public class HalalPlacesActivity extends BaseActivity {
    /**
     * The two %s slots take latitude and longitude, and the key is appended after formatting.
     * Radius is in meters, so 100000 searches within 100 km. The system property
     * holyquranlite.places, when set, replaces the Places address (stubs/places).
     */
    private String url = System.getProperty("holyquranlite.places",
            "https://maps.googleapis.com/maps/api/place/nearbysearch/json") + "?" +
            "location=%s,%s&radius=100000&type=restaurant&keyword=halal&key=";
    private final int PLACE_PICKER_REQUEST = 2;

    /**
     * Set only inside the success callback; the click listener reads the tapped Place from it.
     */
    HalalPlacesAdapter mosquesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title=getString(R.string.halal_places);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halal_places);

        adViewAdmob=(AdView)findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The banner container is hidden when any of the three inherited flags is true and shown
        // otherwise, while the AdMob view inside it stays hidden either way.
        if (isFullVersion || isMonthly || isYearly)
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);

        final ListView lstPlace = (ListView) findViewById(R.id.lstPlaces);
        final ProgressBar pbMain = (ProgressBar) findViewById(R.id.progressBar);
        final TextView disclaimer=(TextView)findViewById(R.id.disclaimer);
        disclaimer.setTypeface(App.typeFaceAvenirLight);

        // While the list has no adapter or an empty one, ListView shows the progress bar in its
        // place, so the spinner doubles as the loading state.
        lstPlace.setEmptyView(pbMain);
        final Location location = PreferenceUtil.getLocation();
        if (location != null) {
            // With coordinates 21.42 and 39.83 the query reads
            // location=21.42,39.83&radius=100000&... before the key goes on the end.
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
                                    // Distances are filled in first so every Place carries its
                                    // meters before the list is sorted by Place's own ordering and
                                    // before the adapter prints them.
                                    place.setDistance(getDistance(location, place.getLatitude(), place.getLongitude()));
                                }

                                Collections.sort(places);

                                // Setting an adapter with rows makes the ListView swap the
                                // progress bar for the list.
                                mosquesAdapter = new HalalPlacesAdapter(places, getApplicationContext());
                                lstPlace.setAdapter(mosquesAdapter);
                            }
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // Hidden here because the list stays empty and its empty view would
                        // otherwise keep spinning.
                        pbMain.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Unable to load nearby places", Toast.LENGTH_LONG).show();
                    }
                }
        ).getNearByPlaces(url);

        lstPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Place place = mosquesAdapter.getItem(i);
                if (place != null) {
                    // The coordinates follow loc: with the name in parentheses as a label;
                    // latitude 51.5, longitude -0.12 and name Cafe give q=loc:51.5,-0.12 (Cafe).
                    final String geoUri = "http://maps.google.com/maps?q=loc:" + place.getLatitude() + "," + place.getLongitude() + " (" + place.getName() + ")";
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                    // Pinning the package limits the intent to the maps app, so resolveActivity
                    // returns null when that app has no matching activity.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    } else {
                        // Google Maps app not installed: fall back to any handler for the directions URL
                        final Intent gMapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + place.getLatitude() + "," + place.getLongitude()));
                        // startActivity throws ActivityNotFoundException when nothing handles the
                        // URL; catching it turns the tap into a no-op instead of a crash.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies both points into platform Location objects, whose provider strings are only labels,
     * and returns distanceTo in meters; two points 0.01 degrees of latitude apart come out near
     * 1,100 m.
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
