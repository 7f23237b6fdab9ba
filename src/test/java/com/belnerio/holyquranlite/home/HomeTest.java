/*
 * Tests the Home screen while the backend cannot be reached. Before each test, a free local port
 * is found and closed, and the backend URL property is pointed at it, so the home payload call
 * fails quickly. The offline cards are then listed anyway. openHome waits until those cards are in
 * the list. cardTypes reads each item's view type, tap() lays out the list and clicks a view
 * inside one card, and next() names the activity that the click started. The tests check card
 * presence, the targets of taps and menu items, the location wizard's return to Home, and the
 * notification prompt.
 */
package com.belnerio.holyquranlite.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.MoreActivity;
import com.belnerio.holyquranlite.PurchaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.SettingsActivity;
import com.belnerio.holyquranlite.WizardLocationActivity;
import com.belnerio.holyquranlite.adapters.HomeAdapter;
import com.belnerio.holyquranlite.models.cards.Card;
import com.belnerio.holyquranlite.models.cards.HomeCard;
import com.belnerio.holyquranlite.models.cards.JummaCard;
import com.belnerio.holyquranlite.models.cards.NativeAdFBCard;
import com.belnerio.holyquranlite.nearby.MosquesActivity;
import com.belnerio.holyquranlite.prayertimes.LocationFlowTest;
import com.belnerio.holyquranlite.supplications.SupplicationCategoryActivity;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.webservices.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Points the backend at a closed loopback port, so the home call fails at once. */
    @Before
    public void backendDown() throws Exception {
        // Binding port 0 gets a free port. Once the socket is closed nothing listens there, so
        // connections are refused at once instead of timing out.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(WebService.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/api/v1/");
    }

    @After
    public void backendBack() {
        System.clearProperty(WebService.BASE_URL_PROPERTY);
    }

    /**
     * Idles the main looper until the home payload call has answered (here it always fails) and
     * the offline cards that follow either answer are listed.
     */
    static HomeActivity openHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls up to 600 times at 25 ms, about 15 seconds. The Asma card showing up is the sign
        // that the offline cards are listed. Running out of rounds is not itself a failure.
        for (int i = 0; i < 600 && !cardTypes(home).contains(HomeCard.CARD_ASMA_UL_HUSNA); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeRefreshLayout);
        // After the failed call, the pull-to-refresh indicator must already be off.
        assertFalse(refresh.isRefreshing());
        return home;
    }

    /**
     * View types come back in list order and are compared with the HomeCard constants.
     */
    static List<Integer> cardTypes(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recHome);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * With no place saved, the prayer times card's Enable location finds one, without Skip, and
     * comes back to Home.
     */
    @Test
    @Config(shadows = LocationFlowTest.LahoreGeocoder.class)
    public void withTheBackendDownHomeStillListsItsLocalCardsAndEnableLocationReturnsHere() throws Exception {
        HomeActivity home = openHome();
        List<Integer> types = cardTypes(home);

        // The prayer times card must lead, because tap(home, 0, ...) below relies on that.
        assertEquals(HomeCard.CARD_PRAYER_TIMES, (int) types.get(0));
        assertTrue(types.toString(), types.contains(HomeCard.CARD_SHARE_APP));
        assertTrue(types.toString(), types.contains(HomeCard.CARD_ASMA_UL_HUSNA));
        assertTrue(types.toString(), types.contains(HomeCard.CARD_SUPPLICATION));
        // Unpaid, but the ads stand-in never delivers an ad.
        assertFalse(types.contains(HomeCard.CARD_NATIVE_AD_FB));

        // The permission is granted before the tap, so the wizard can read a location without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        // The GPS fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        tap(home, 0, R.id.btnEnableLocation);
        ActivityController<WizardLocationActivity> controller = Robolectric.buildActivity(
                WizardLocationActivity.class, shadowOf(home).getNextStartedActivity()).create();
        WizardLocationActivity locate = controller.get();
        // The fix is handed to the location service after create but before start and resume, so
        // it is there when the screen goes looking.
        shadowOf((LocationManager) locate.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        controller.start().resume();
        // When the wizard is opened from Home's card, it hides Skip.
        assertEquals(View.GONE, locate.findViewById(R.id.txtSkip).getVisibility());
        // Gives the wizard up to 20 rounds of 50 ms to resolve the city and finish.
        for (int i = 0; i < 20 && !locate.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The LahoreGeocoder shadow named in @Config turns any fix into the city name checked
        // here.
        assertEquals("Lahore", PreferenceUtil.getLocation().getCityName());
        assertTrue(locate.isFinishing());
        // It finishes without starting another screen, so the user lands back on Home beneath it.
        assertNull(shadowOf(locate).getNextStartedActivity());
    }

    @Test
    public void menuBottomBarAndSupplicationCardOpenTheirScreens() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.recHome);
        // The card's position is looked up by type rather than fixed.
        int supplication = cardTypes(home).indexOf(HomeCard.CARD_SUPPLICATION);
        list.scrollToPosition(supplication);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(supplication).itemView.findViewById(R.id.btnRead).performClick();
        assertEquals(SupplicationCategoryActivity.class.getName(), next(home));

        // The menu items are passed straight to onOptionsItemSelected, with no inflated menu
        // involved.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_buy));
        assertEquals(PurchaseActivity.class.getName(), next(home));
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), next(home));

        home.findViewById(R.id.btnMore).performClick();
        assertEquals(MoreActivity.class.getName(), next(home));
        // Home finishes after starting More rather than staying beneath it.
        assertTrue(home.isFinishing());
    }

    /** Lays the list out with the card at the given position on screen and taps one of its views. */
    private static void tap(HomeActivity home, int position, int viewId) {
        RecyclerView list = home.findViewById(R.id.recHome);
        // scrollToPosition only sets the target. The measure and layout pass binds the holder at
        // that position; without it, findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void fromTheThirdLaunchRatingOpensTheStoreAndTurnsTheRatePromptOffAndShareAppSendsText() throws Exception {
        // The launch count is set before Home is built, since the rating card depends on it.
        PreferenceUtil.setLaunchCount(3);
        HomeActivity home = openHome();
        List<Integer> types = cardTypes(home);
        assertTrue(types.toString(), types.contains(HomeCard.CARD_RATING));

        tap(home, types.indexOf(HomeCard.CARD_RATING), R.id.btnRate);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened through the market scheme with the app's package id.
        assertEquals(Uri.parse("market://details?id=com.belnerio.holyquranlite"), store.getData());
        // Tapping rate turns off the stored flag that shows the rate prompt.
        assertFalse(PreferenceUtil.getShowRate());

        tap(home, types.indexOf(HomeCard.CARD_SHARE_APP), R.id.btnShare);
        Intent share = shadowOf(home).getNextStartedActivity();
        // Sharing goes through a chooser: the started intent carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** The Friday card and the ad card, which the stand-ins never list, bound as Home binds them. */
    @Test
    public void jummaFindsMosquesAndTheAdCardsRemoveAdsOpensPurchase() throws Exception {
        HomeActivity home = openHome();
        // A hand-built adapter replaces Home's, holding the Friday card at position 0 and the ad
        // card at position 1, so the tap positions below refer to these two cards.
        HomeAdapter adapter = new HomeAdapter();
        adapter.setData(new ArrayList<Card>(Arrays.asList(new JummaCard(), new NativeAdFBCard())));
        ((RecyclerView) home.findViewById(R.id.recHome)).setAdapter(adapter);

        tap(home, 0, R.id.btnFindMosque);
        assertEquals(MosquesActivity.class.getName(), next(home));
        tap(home, 1, R.id.btnRemoveAds);
        assertEquals(PurchaseActivity.class.getName(), next(home));
    }

    /** The first launch asks for notifications; once they stay off, Home offers the settings page. */
    @Test
    public void withNotificationsBlockedHomeOffersThisAppsSystemSettings() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off before either Home is built.
        shadowOf(manager).setNotificationsEnabled(false);
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // On the first launch Home asks for POST_NOTIFICATIONS and shows no dialog.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowAlertDialog.getLatestDialog());

        // A second launch with notifications still off shows the dialog offering settings.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so that work posted by the button click runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is addressed to this app by a "package:" URI.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    private static String next(HomeActivity home) {
        // Takes the oldest started intent. If no activity was started, getComponent is called on
        // null and throws.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
