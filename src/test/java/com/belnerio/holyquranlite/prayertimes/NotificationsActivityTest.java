/*
 * Checks the adhan picker for one prayer. The screen opens for Maghrib, the adapter row with the
 * Mecca raw id is ticked, and that id is stored as Maghrib's sound. A fresh row then shows the
 * tick, and its play button starts a preview through the media player.
 */
package com.belnerio.holyquranlite.prayertimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckedTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Adhan;
import com.belnerio.holyquranlite.prayertimes.adapters.NotificationAdapter;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    /**
     * Ticking an adhan stores its raw id as the sound of that prayer, and the list then shows it
     * ticked. Its play button previews that raw sound.
     */
    @Test
    public void choosingAnAdhanStoresItsRawIdForThePrayer() {
        // EXTRA_PRAYER_ID selects which prayer's sound a tick stores.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)
                .putExtra("EXTRA_PRAYER_ID", SalahUtil.MAGHRIB);
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lstNotifications);
        ListAdapter adapter = list.getAdapter();
        // Searches by raw id rather than a fixed position; the list must contain R.raw.mecca for
        // the loop to stop.
        int mecca = 0;
        while (((Adhan) adapter.getItem(mecca)).getId() != R.raw.mecca) {
            mecca++;
        }

        // getView with no recycled view builds a fresh row bound to the adapter's current state.
        adapter.getView(mecca, null, list).findViewById(R.id.chkAdhan).performClick();

        assertEquals(R.raw.mecca, PreferenceUtil.getNotificationSoiund(SalahUtil.MAGHRIB));
        // A second fresh row must show the stored choice as checked.
        assertTrue(((CheckedTextView) adapter.getView(mecca, null, list).findViewById(R.id.chkAdhan)).isChecked());

        Uri sound = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.mecca);
        // ShadowMediaPlayer needs media info for this exact resource URI, here 1000 ms long with
        // no preparation delay, before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        adapter.getView(mecca, null, list).findViewById(R.id.imgPlay).performClick();
        // isPlaying reports the row whose preview is running.
        assertTrue(((NotificationAdapter) adapter).isPlaying(mecca));
    }
}
