/*
 * Tests the mosque and halal place lists against a local NearbySearchStub server that serves eight
 * fixed places. Before each test, the server starts on a free port, the "holyquranlite.places"
 * property points the app at it, and the user's location is saved at the Haram Mosque's
 * coordinates. listed() waits for the search answer and returns the names shown, top first. The
 * tests then check which places pass the type and distance filters and the nearest-first order.
 */
package com.belnerio.holyquranlite.devotions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.models.Place;
import com.belnerio.holyquranlite.nearby.HalalPlacesActivity;
import com.belnerio.holyquranlite.nearby.MosquesActivity;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.stubs.places.NearbySearchStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    /**
     * A new server is built for each test and stopped in stopPlaces.
     */
    private NearbySearchStub places;

    /** Held farthest first, so the list order shows the app's own sort. */
    @Before
    public void startPlaces() throws Exception {
        // Each place has a name, an area, a latitude and longitude, and a type that the screens
        // filter on.
        places = new NearbySearchStub(Arrays.asList(
                new NearbySearchStub.Place("Far Mosque", "Mina", 21.4133, 39.8933, "", "mosque"),
                new NearbySearchStub.Place("Jinn Mosque", "Al Maabdah", 21.4369, 39.8297, "", "mosque"),
                new NearbySearchStub.Place("Haram Mosque", "Al Haram", 21.4225, 39.8262, "", "mosque"),
                new NearbySearchStub.Place("Shajarah Mosque", "Ajyad", 21.4151, 39.8263, "", "mosque"),
                new NearbySearchStub.Place("Jeddah Halal Grill", "Jeddah", 21.5433, 39.1728, "", "restaurant"),
                new NearbySearchStub.Place("Burger Stop", "Ajyad", 21.4160, 39.8290, "", "restaurant"),
                new NearbySearchStub.Place("Ajyad Halal Kitchen", "Ajyad", 21.4190, 39.8240, "", "restaurant"),
                new NearbySearchStub.Place("Madinah Halal House", "Madinah", 24.4672, 39.6111, "", "restaurant")));
        // Port 0 lets the system pick a free port; url() then reports the port actually bound.
        places.start(0);
        System.setProperty("holyquranlite.places", places.url());
        // The saved location equals the Haram Mosque's coordinates, so that mosque lies at
        // distance zero and must be listed first.
        PreferenceUtil.saveLocation(new Location(21.4225, 39.8262));
    }

    @After
    public void stopPlaces() {
        System.clearProperty("holyquranlite.places");
        places.stop();
    }

    /** Waits for the search to answer and returns the names listed, top first. */
    private static List<String> listed(Activity screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lstPlaces);
        // Polls up to 400 times at 25 ms, about ten seconds, idling the main looper so the answer
        // can be delivered; the adapter stays null until then. If it never arrives, the loop below
        // throws instead of asserting.
        for (int i = 0; i < 400 && list.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Place) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void mosquesWithin2KmAreListedNearestFirstAndATapOpensDirections() throws Exception {
        MosquesActivity screen = Robolectric.buildActivity(MosquesActivity.class).setup().get();
        // Far Mosque is about 0.067 degrees of longitude east, roughly 7 km, so it falls outside 2
        // km. Shajarah lies about 0.8 km away and Jinn about 1.6 km, which gives this order.
        // Restaurants are dropped by type.
        assertEquals(Arrays.asList("Haram Mosque", "Shajarah Mosque", "Jinn Mosque"), listed(screen));

        ListView list = screen.findViewById(R.id.lstPlaces);
        // Position 1 is Shajarah Mosque, and the directions address carries its coordinates as
        // daddr.
        list.performItemClick(null, 1, 1);
        // No maps app here, so the directions go to whatever opens the web address.
        Intent directions = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?daddr=21.4151,39.8263", directions.getDataString());
    }

    @Test
    public void halalPlacesAreRestaurantsNamedHalalWithin100Km() throws Exception {
        HalalPlacesActivity screen = Robolectric.buildActivity(HalalPlacesActivity.class).setup().get();
        // Burger Stop lacks Halal in its name. Madinah Halal House is about 3 degrees north, over
        // 300 km away. Ajyad Halal Kitchen is about 0.5 km away and Jeddah Halal Grill about 69
        // km, so they are listed in that order.
        assertEquals(Arrays.asList("Ajyad Halal Kitchen", "Jeddah Halal Grill"), listed(screen));
    }
}
