/*
 * Tests the quotes screen. The first tab lists server quotes. The second lists favourites held by
 * the QuotesUtil singleton, which are written to a JSON file in the app's files when the screen
 * pauses. quotesList picks a tab's fragment by index and lays out its RecyclerView so that row
 * views can be tapped. The share test checks that the quote image is saved under the backgrounds
 * path and offered under the FileProvider authority.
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
import com.belnerio.holyquranlite.models.Quote;
import com.belnerio.holyquranlite.quotes.QuotesActivity;
import com.belnerio.holyquranlite.quotes.adapters.QuotesAdapter;
import com.belnerio.holyquranlite.quotes.util.QuotesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * The fragment index is the tab index. Each call lays the list out again, so rows reflect the
     * latest adapter state.
     */
    private static RecyclerView quotesList(QuotesActivity activity, int tab) {
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(tab)
                .getView().findViewById(R.id.recQuotes);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * A favourite added on the server tab shows on the favourites tab after switching to it, is
     * written to the app's files when the screen pauses, and a second tap removes it.
     */
    @Test
    public void favouriteShowsOnTheSecondTabIsStoredAndToggles() throws Exception {
        // QuotesUtil is a singleton that outlives a test, so favourites left from earlier runs are
        // cleared first.
        QuotesUtil.getInstance().getQuotes().clear();
        ActivityController<QuotesActivity> controller = Robolectric.buildActivity(QuotesActivity.class).setup();
        QuotesActivity activity = controller.get();
        QuotesAdapter server = (QuotesAdapter) quotesList(activity, 0).getAdapter();
        StubBackend.waitFor(() -> server.getQuotes() != null && server.getQuotes().size() == 10);

        // Calling quotesList again lays the list out, so row 0's holder exists.
        TextView fav = quotesList(activity, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFav);
        fav.performClick();
        // The favourite state is checked on the singleton, not on the button.
        Quote first = server.getItem(0);
        assertEquals("quote-01.png", first.getName());
        assertTrue(QuotesUtil.getInstance().isFavorite(first));

        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        QuotesAdapter favourites = (QuotesAdapter) quotesList(activity, 1).getAdapter();
        // The favourites tab fills only after switching to it, so the test waits until its first
        // item exists.
        StubBackend.waitFor(() -> favourites.getItem(0) != null);
        assertEquals("quote-01.png", favourites.getItem(0).getName());

        // The check that follows looks only for the quote's name somewhere in
        // favourite_quotes.json, not at the file's format.
        controller.pause();
        File stored = new File(activity.getFilesDir(), "favourite_quotes.json");
        assertTrue(new String(Files.readAllBytes(stored.toPath())).contains("quote-01.png"));

        // A second tap on the same row turns the favourite off again.
        quotesList(activity, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFav).performClick();
        assertFalse(QuotesUtil.getInstance().isFavorite(first));
    }

    @Test
    public void shareSavesTheQuoteImageAndOffersItThroughTheFileProvider() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        QuotesAdapter server = (QuotesAdapter) quotesList(activity, 0).getAdapter();
        StubBackend.waitFor(() -> server.getQuotes() != null && server.getQuotes().size() == 10);

        // Row 1 is the second quote, quote-02.png.
        quotesList(activity, 0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnShare).performClick();
        // The image is saved before the chooser starts, so the test waits for a start queued on
        // the application.
        StubBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belnerio.holyquranlite.provider", image.getAuthority());
        assertTrue(image.getPath(), image.getPath().endsWith("/quote-02.png"));
        // The saved copy under Util.getBackgroundsPath must hold bytes, not just exist.
        assertTrue(new File(com.belnerio.holyquranlite.util.Util.getBackgroundsPath(), "quote-02.png").length() > 0);
    }
}
