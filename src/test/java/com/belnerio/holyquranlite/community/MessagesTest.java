/*
 * Drives the messages flow: the paged messages list, the backgrounds grid for a chosen message,
 * and the watermark screen that composes and shares a card. The list tests wait for a backend
 * page, fake a drag to the end to load the next page, then tap the first item and check the extras
 * handed to the next screen. The watermark test sends twice. The first send saves and shares. The
 * second runs with a directory sitting where the file must go, to show that a failed write offers
 * nothing.
 */
package com.belnerio.holyquranlite.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.messages.BackgroundsActivity;
import com.belnerio.holyquranlite.messages.MessagesActivity;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.views.LoadMoreGridView;
import com.belnerio.holyquranlite.views.LoadMoreListView;
import com.belnerio.holyquranlite.watermark.WatermarkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /** What the framework reports while the user drags the list to its end. */
    private static void dragToEnd(AbsListView list, AbsListView.OnScrollListener view) {
        // The list is passed as its own scroll listener, which both load-more views allow. A touch
        // scroll state comes first, then a window whose last row is the final one: for a count of
        // 16, rows 11 to 15 are visible.
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        view.onScroll(list, list.getCount() - 5, 5, list.getCount());
    }

    /**
     * 17 messages at 15 a page: the drag to the end loads page 2, and the next one, past the last
     * page, asks for nothing and closes the footer at once. A tap opens the backgrounds for the
     * message.
     */
    @Test
    public void messagesLoadUpToTheLastPageAndOpenBackgrounds() throws Exception {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        LoadMoreListView list = activity.findViewById(R.id.lstMessages);
        // The footer is a row of the list itself, so it is looked up inside the list, and list
        // counts include it.
        View footer = list.findViewById(R.id.load_more_progressBar);
        // one row more: the load-more footer
        StubBackend.waitFor(() -> list.getCount() == 16);

        dragToEnd(list, list);
        // The footer shows at once, while the page-2 request is still in flight.
        assertEquals(View.VISIBLE, footer.getVisibility());
        // 17 messages plus the footer make 18; once that page lands the footer hides again.
        StubBackend.waitFor(() -> list.getCount() == 18);
        assertEquals(View.GONE, footer.getVisibility());

        dragToEnd(list, list);
        // Checked with no wait, because no request is made that could change it later.
        assertEquals(View.GONE, footer.getVisibility());

        // A null view and position 0 go straight to the item click listener; the first message's
        // image URL travels on as messageUrl.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackgroundsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url("media/messages/message-01.png"), next.getStringExtra("messageUrl"));
    }

    @Test
    public void backgroundsPageAndOpenTheWatermarkScreen() throws Exception {
        Intent intent = new Intent().putExtra("messageUrl", backend.url("media/messages/message-03.png"));
        BackgroundsActivity activity = Robolectric.buildActivity(BackgroundsActivity.class, intent).setup().get();
        LoadMoreGridView grid = activity.findViewById(R.id.lstQuotes);
        // Waits for the first page, then one drag brings the next, growing the count by two.
        StubBackend.waitFor(() -> grid.getCount() == 25);
        dragToEnd(grid, grid);
        StubBackend.waitFor(() -> grid.getCount() == 27);

        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatermarkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url("media/backgrounds/background-01.png"), next.getStringExtra("backgroundUrl"));
        assertEquals(backend.url("media/messages/message-03.png"), next.getStringExtra("messageUrl"));
        // Besides both URLs, the grid passes a colour string for the watermark.
        assertEquals("#FFEB3B", next.getStringExtra("color"));
    }

    /**
     * Both images come from the backend; sending writes the composed card to the app's files and
     * offers it through the FileProvider.
     */
    @Test
    public void watermarkComposesSavesAndShares() throws Exception {
        // Supplies the same three extras that the backgrounds screen sends.
        Intent intent = new Intent()
                .putExtra("backgroundUrl", backend.url("media/backgrounds/background-02.png"))
                .putExtra("messageUrl", backend.url("media/messages/message-02.png"))
                .putExtra("color", "#FFFFFF");
        WatermarkActivity activity = Robolectric.buildActivity(WatermarkActivity.class, intent).setup().get();
        ImageView base = activity.findViewById(R.id.imgBase);
        ImageView top = activity.findViewById(R.id.imgTop);
        // Sending is tried only once both downloads have reached their ImageViews.
        StubBackend.waitFor(() -> base.getDrawable() != null && top.getDrawable() != null);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));
        // The card is written off the main thread, so the test waits until a start has been
        // queued.
        StubBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser that wraps the send intent under EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belnerio.holyquranlite.provider", card.getAuthority());
        // The expected name is the message's base name plus a fixed suffix, saved under the target
        // folder.
        File saved = new File(PreferenceUtil.getTargetFolder(), "message-02_ojeebu.png");
        assertTrue(card.getPath(), card.getPath().endsWith("/Cards/message-02_ojeebu.png"));
        assertTrue(saved.length() > 0);

        // A card that cannot be written is not offered.
        assertTrue(saved.delete() && saved.mkdir());
        // The saved file was just replaced by a directory of the same name, so this send's write
        // fails.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));
        // The send shows a progress dialog, and its closing marks the end of the attempt.
        Dialog progress = ShadowDialog.getLatestDialog();
        StubBackend.waitFor(() -> !progress.isShowing());
        // No chooser is queued after the failed write.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
