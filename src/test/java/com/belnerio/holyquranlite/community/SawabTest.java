/*
 * Tests sawab requests: the open, completed and "mine" tabs, links that open a request, reading
 * zikar counted by the server, the add form's checks, and posting then deleting. Tabs are found by
 * fragment index, or by the pager's fragment tag once switched to. Lists are laid out before rows
 * are tapped. The signed-in test signs out and resets Util.RELOAD_DATA in finally, because both
 * are static state that outlives a test.
 */
package com.belnerio.holyquranlite.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Sawab;
import com.belnerio.holyquranlite.sawab.AddSawabActivity;
import com.belnerio.holyquranlite.sawab.ReadZikarActivity;
import com.belnerio.holyquranlite.sawab.SawabActivity;
import com.belnerio.holyquranlite.sawab.SingleSawabActivity;
import com.belnerio.holyquranlite.util.Util;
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

@RunWith(RobolectricTestRunner.class)
public class SawabTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Every tab fragment uses the same list id, so one helper serves them all.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.my_recycler_view);
    }

    @Test
    public void openAndCompletedTabsListTheirRequests() throws Exception {
        SawabActivity activity = Robolectric.buildActivity(SawabActivity.class).setup().get();
        RecyclerView open = list(activity.getSupportFragmentManager().getFragments().get(0));
        // The open tab holds 3 requests.
        StubBackend.waitFor(() -> open.getAdapter().getItemCount() == 3);

        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // The second fragment exists only after switching to it, so the test waits until the
        // manager holds at least two.
        StubBackend.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 2);
        RecyclerView completed = list(activity.getSupportFragmentManager().getFragments().get(1));
        // The completed tab holds 1 request.
        StubBackend.waitFor(() -> completed.getAdapter().getItemCount() == 1);
    }

    /**
     * The shared link opens the request; joining it opens the reader, whose Read tap is counted
     * by the server.
     */
    @Test
    public void linkOpensTheRequestAndReadingCountsOnTheServer() throws Exception {
        // The link ends with the id of request 104.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-vendor.example/sawab/104"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving a browsable VIEW intent checks that the manifest routes sawab links to
        // SingleSawabActivity.
        assertEquals(SingleSawabActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        SingleSawabActivity single = Robolectric.buildActivity(SingleSawabActivity.class, view).setup().get();
        TextView text = single.findViewById(R.id.txtText);
        // The text arrives from the backend, so the wait is on the label itself.
        StubBackend.waitFor(() -> text.getText().toString().equals("For my teacher who passed away."));
        assertEquals("Astaghfirullah", ((TextView) single.findViewById(R.id.txtZikarValue)).getText().toString());

        // Joining opens the reader for this request.
        single.findViewById(R.id.btnPrayer).performClick();
        Intent read = shadowOf(single).getNextStartedActivity();
        assertEquals(ReadZikarActivity.class.getName(), read.getComponent().getClassName());

        // The reader is built from the exact intent that the join started.
        ReadZikarActivity reader = Robolectric.buildActivity(ReadZikarActivity.class, read).setup().get();
        TextView count = reader.findViewById(R.id.txtCountValue);
        // The total starts at the request's 12.
        assertEquals("12", count.getText().toString());
        // Each Read tap shows the session count at once, 1 after the first tap.
        reader.findViewById(R.id.btnRead).performClick();
        assertEquals("1", ((TextView) reader.findViewById(R.id.txtCurrentCount)).getText().toString());
        Sawab sawab = (Sawab) read.getSerializableExtra("data");
        // The total comes from the server's answer: 12 plus this read makes 13, after which the
        // label shows it.
        StubBackend.waitFor(() -> sawab.getCountValue() == 13);
        assertEquals("13", count.getText().toString());
    }

    @Test
    public void readingStopsAtTheTarget() throws Exception {
        // Built directly, so the intent needs no browsable category here.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-vendor.example/sawab/103"));
        SingleSawabActivity single = Robolectric.buildActivity(SingleSawabActivity.class, view).setup().get();
        TextView target = single.findViewById(R.id.txtTargetValue);
        // Waiting for the target of 100 means the request has loaded before Join is tapped.
        StubBackend.waitFor(() -> target.getText().toString().equals("100"));
        single.findViewById(R.id.btnPrayer).performClick();
        assertEquals(single.getString(R.string.target_achieved_join_another), ShadowToast.getTextOfLatestToast());
        // The reached target shows a toast and starts no reader.
        assertEquals(null, shadowOf(single).getNextStartedActivity());
    }

    @Test
    public void addSawabListsZikarAndChecksTheForm() throws Exception {
        AddSawabActivity add = Robolectric.buildActivity(AddSawabActivity.class).setup().get();
        RecyclerView zikar = add.findViewById(R.id.recZikar);
        // The zikar choices come from the backend, 6 of them.
        StubBackend.waitFor(() -> zikar.getAdapter().getItemCount() == 6);

        // Posting with nothing chosen fails on the zikar check first.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
        assertEquals(add.getString(R.string.select_zikar_first), ShadowToast.getTextOfLatestToast());

        zikar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        zikar.layout(0, 0, 1080, 1920);
        // The list was laid out just above so that row 0 can be tapped to choose the first zikar.
        zikar.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((TextView) add.findViewById(R.id.edtTarget)).setText("0");
        // A target of 0 is outside the 1 to 1000000 range.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
        assertEquals("Target should be between 1 and 1000000", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.edtTarget)).setText("33");
        // With a valid zikar and a target of 33, only the login check is left.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
        assertEquals(add.getString(R.string.you_must_login_first), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The user the sign-in stand-in signs in posts a request, finds it on the "mine" tab and
     * deletes it there.
     */
    @Test
    public void signedInUserPostsARequestAndDeletesItFromMine() throws Exception {
        // Signs a user in for the whole flow; the finally block signs out again.
        FirebaseAuth.getInstance().signInOnDevice();
        try {
            AddSawabActivity add = Robolectric.buildActivity(AddSawabActivity.class).setup().get();
            RecyclerView zikar = add.findViewById(R.id.recZikar);
            // The zikar list must be filled before row 0 can be laid out and tapped.
            StubBackend.waitFor(() -> zikar.getAdapter().getItemCount() == 6);
            layout(zikar);
            zikar.findViewHolderForAdapterPosition(0).itemView.performClick();
            ((TextView) add.findViewById(R.id.edtTarget)).setText("33");
            add.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
            // The add screen finishes once the post has gone through.
            StubBackend.waitFor(add::isFinishing);

            // Page 2 of the pager is the "mine" tab, found below by its switcher tag.
            SawabActivity activity = Robolectric.buildActivity(SawabActivity.class).setup().get();
            ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
            RecyclerView mine = list(activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.container + ":2"));
            // The list is laid out before the ID token comes, as on a device; until the answer
            // it shows its one empty row.
            StubBackend.waitFor(() -> {
                // The list is laid out again on every poll so row 0 is rebound after the answer;
                // the empty row has no target view, so finding one means the request has arrived.
                layout(mine);
                return mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTargetValue) != null;
            });
            // Only the request just posted is in the list.
            assertEquals(1, mine.getAdapter().getItemCount());
            assertEquals("33", ((TextView) mine.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.txtTargetValue)).getText().toString());

            // The flag on the user's own request opens a confirmation dialog; its positive button
            // deletes the request.
            mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgFlag).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // After deleting, the list holds no rows at all.
            StubBackend.waitFor(() -> mine.getAdapter().getItemCount() == 0);
        } finally {
            FirebaseAuth.getInstance().signOut();
            // Reset to false because it is static and would otherwise carry into later tests.
            Util.RELOAD_DATA = false;
        }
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
}
