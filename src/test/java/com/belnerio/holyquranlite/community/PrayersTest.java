/*
 * Covers the prayers feature against the stub backend: the paged list, ameen counts, shared links,
 * the per-user list, deleting and posting. Screen tests open PrayersActivity, wait for the first
 * page of 10 in the adapter, and lay the RecyclerView out at a fixed size so that row views exist
 * to tap. Service tests call WebService directly with ID tokens from StubBackend.token and collect
 * callbacks in a list, waiting on its size. The signed-in test signs out and resets
 * Util.RELOAD_DATA in finally, because both are static state that outlives a test.
 */
package com.belnerio.holyquranlite.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Page;
import com.belnerio.holyquranlite.models.Prayer;
import com.belnerio.holyquranlite.models.PrayerStats;
import com.belnerio.holyquranlite.prayers.AddPrayerActivity;
import com.belnerio.holyquranlite.prayers.PrayersActivity;
import com.belnerio.holyquranlite.prayers.SinglePrayerActivity;
import com.belnerio.holyquranlite.prayers.adapters.PrayerAdapter;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /** Opens the prayers screen and waits for the first page of the "all" tab. */
    private static RecyclerView openAllPrayers() throws Exception {
        // Fragment 0 is the "all" tab. The wait accepts only a non-null list of exactly 10, the
        // first page, before laying the list out.
        PrayersActivity activity = Robolectric.buildActivity(PrayersActivity.class).setup().get();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.my_recycler_view);
        PrayerAdapter adapter = (PrayerAdapter) list.getAdapter();
        StubBackend.waitFor(() -> adapter.getPrayers() != null && adapter.getPrayers().size() == 10);
        layout(list);
        return list;
    }

    /**
     * RecyclerView binds no holders until measured and laid out; the exact 1080x1920 size leaves
     * room for the first rows.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listShowsNewestFirstAndAmeenTakesTheServerCount() throws Exception {
        RecyclerView list = openAllPrayers();
        PrayerAdapter adapter = (PrayerAdapter) list.getAdapter();
        // The wait below polls this same object, so the ameen answer must update it in place for
        // the test to pass.
        Prayer newest = adapter.getPrayers().get(0);
        assertEquals("Make dua for my grandmother, she is very weak.", newest.getText());
        assertEquals(8, newest.getCountValue());

        // The tap sends the ameen to the server; the 9 waited for is the server's count, 8 plus
        // this tap.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPrayer).performClick();
        StubBackend.waitFor(() -> newest.getCountValue() == 9);
        // Laying out again rebinds row 0, so its label shows the new count.
        layout(list);
        TextView count = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCountValue);
        // The label begins with the number and a space, followed by words.
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("9 "));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        RecyclerView list = openAllPrayers();
        PrayerAdapter adapter = (PrayerAdapter) list.getAdapter();

        // Position 9 is the last row of the first page; laying out there brings the list to its
        // end and asks for page 2.
        list.scrollToPosition(9);
        layout(list);
        // 10 plus the 2 prayers of page 2 makes 12.
        StubBackend.waitFor(() -> adapter.getPrayers().size() == 12);
        assertEquals("Please pray for my mother's recovery from surgery.", adapter.getPrayers().get(11).getText());
    }

    @Test
    public void sharedLinkOpensTheSinglePrayer() throws Exception {
        RecyclerView list = openAllPrayers();
        // The share goes out as a chooser, read here from the application.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is everything from the first "http" to the end of the shared text, so it must
        // be the last thing in it.
        String link = text.substring(text.indexOf("http"));
        assertEquals("http://app-vendor.example/prayer/12", link);

        // Resolving a browsable VIEW intent through the package manager checks that the manifest
        // routes this link to SinglePrayerActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SinglePrayerActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        // The activity gets the link intent itself, and its prayer field is set once the backend
        // answers, which the wait below relies on.
        SinglePrayerActivity single = Robolectric.buildActivity(SinglePrayerActivity.class, view).setup().get();
        TextView txtText = single.findViewById(R.id.txtText);
        StubBackend.waitFor(() -> single.prayer != null);
        assertEquals("Make dua for my grandmother, she is very weak.", txtText.getText().toString());
    }

    /**
     * Every ameen adds to the count, but a signed-in user is one person however often they tap,
     * and everyone not signed in together is one guest.
     */
    @Test
    public void ameenCountsEveryTapButEachPersonOnce() throws Exception {
        // An ID token for a seeded signed-in user, built by the backend helper.
        String omar = StubBackend.token("seed-omar", "Omar Farooq");
        List<PrayerStats> stats = new ArrayList<>();
        WebService webService = new WebService(RuntimeEnvironment.getApplication(), new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                stats.add((PrayerStats) object);
            }

            @Override
            public void onError(Object object) {
            }
        });
        // Two taps by the same user on prayer "1": the second answer has a count of 2 but still
        // only 1 user.
        webService.updatePrayerStats(omar, "1", false);
        StubBackend.waitFor(() -> stats.size() == 1);
        webService.updatePrayerStats(omar, "1", false);
        StubBackend.waitFor(() -> stats.size() == 2);
        assertEquals(2, stats.get(1).getCountValue());
        assertEquals(1, stats.get(1).getUserValue());

        // A null token is a guest. Tracing: tap 1 gives count 1 and users 1, tap 2 gives count 2
        // and users 1, and the guest tap gives count 3 and users 2.
        webService.updatePrayerStats(null, "1", false);
        StubBackend.waitFor(() -> stats.size() == 3);
        assertEquals(3, stats.get(2).getCountValue());
        assertEquals(2, stats.get(2).getUserValue());
    }

    /**
     * The "mine" list and deleting go by the ID token: a user sees and deletes only their own.
     */
    @Test
    public void mineListsOwnPrayersAndOnlyTheOwnerMayDelete() throws Exception {
        String omar = StubBackend.token("seed-omar", "Omar Farooq");
        String amina = StubBackend.token("seed-amina", "Amina Yusuf");
        List<Object> results = new ArrayList<>();
        WebService webService = new WebService(RuntimeEnvironment.getApplication(), new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                results.add(object);
            }

            @Override
            public void onError(Object object) {
                results.add("error");
            }
        });

        // With a token, page 1 of up to 10 holds only that user's prayers, newest first: ids 11,
        // 8, 5 and 2.
        webService.getPrayers(1, 10, omar);
        StubBackend.waitFor(() -> results.size() == 1);
        List<String> ids = new ArrayList<>();
        // The page content comes back untyped, hence the cast to a list of Prayer.
        for (Prayer prayer : (List<Prayer>) ((Page) results.get(0)).getContent()) {
            ids.add(prayer.getId());
        }
        assertEquals("[11, 8, 5, 2]", ids.toString());

        // Another user's token asks to delete prayer 11; the backend refuses, and the refusal
        // reaches onError.
        webService.deletePrayer("11", amina);
        StubBackend.waitFor(() -> results.size() == 2);
        assertEquals("error", results.get(1));

        // The owner's token succeeds, and the success result is the message string.
        webService.deletePrayer("11", omar);
        StubBackend.waitFor(() -> results.size() == 3);
        assertEquals("Prayer deleted", results.get(2));

        webService.getPrayers(1, 10, omar);
        StubBackend.waitFor(() -> results.size() == 4);
        // The owner's total drops from the four listed above to 3.
        assertEquals(3, ((Page) results.get(3)).getTotal());
    }

    @Test
    public void addPrayerAsksForTextThenForASignedInUser() {
        // Nobody is signed in here, so posting reaches the login check.
        AddPrayerActivity add = Robolectric.buildActivity(AddPrayerActivity.class).setup().get();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
        // Empty text is rejected first, before the login check.
        assertEquals(add.getString(R.string.please_type_a_prayer_first), ShadowToast.getTextOfLatestToast());

        TextView editText = add.findViewById(R.id.editText);
        editText.setText("Pray for rain");
        // The counter shows typed length over the 300 limit; "Pray for rain" is 13 characters.
        assertEquals("13/300", ((TextView) add.findViewById(R.id.txtLimit)).getText().toString());
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
        assertEquals(add.getString(R.string.you_must_login_first), ShadowToast.getTextOfLatestToast());
        // A refused post leaves the screen open.
        assertFalse(add.isFinishing());
    }

    /**
     * The user the sign-in stand-in signs in posts a prayer, finds it on the "mine" tab and
     * deletes it there.
     */
    @Test
    public void signedInUserPostsAPrayerAndDeletesItFromMine() throws Exception {
        // Signs a user in for the whole flow; the finally block signs out again.
        FirebaseAuth.getInstance().signInOnDevice();
        try {
            AddPrayerActivity add = Robolectric.buildActivity(AddPrayerActivity.class).setup().get();
            ((TextView) add.findViewById(R.id.editText)).setText("Pray for rain / snow");
            add.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
            // The add screen finishes once the post has gone through.
            StubBackend.waitFor(add::isFinishing);

            // Page 1 of the pager is the "mine" tab.
            PrayersActivity activity = Robolectric.buildActivity(PrayersActivity.class).setup().get();
            ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
            // The pager tags its fragments "android:switcher:<pager id>:<position>", so the "mine"
            // fragment is found by that tag.
            RecyclerView list = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.container + ":1").getView()
                    .findViewById(R.id.my_recycler_view);
            PrayerAdapter mine = (PrayerAdapter) list.getAdapter();
            StubBackend.waitFor(() -> mine.getPrayers() != null && mine.getPrayers().size() == 1);
            assertEquals("Pray for rain / snow", mine.getPrayers().get(0).getText());

            layout(list);
            // The flag on the user's own prayer opens a confirmation dialog; its positive button
            // deletes the prayer.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgFlag).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            StubBackend.waitFor(() -> mine.getPrayers().isEmpty());
        } finally {
            FirebaseAuth.getInstance().signOut();
            // Reset to false because it is static and would otherwise carry into later tests.
            Util.RELOAD_DATA = false;
        }
    }
}
