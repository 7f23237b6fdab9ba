/*
 * Opens HomeActivity against the stub backend and checks that the home payload turns into cards in
 * its RecyclerView and stores one config value. Card kinds are read from the adapter's view types,
 * so no layout is needed to find them. The sawab card is the one waited for before the other kinds
 * are asserted. The list is then laid out at a fixed size so that the prayer card's view exists
 * and can be read.
 */
package com.belnerio.holyquranlite.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.cards.HomeCard;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePayloadTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Collects the view type of every adapter position in order. It works before anything is
     * drawn, because it asks only the adapter.
     */
    private static List<Integer> cardTypes(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * The payload's message, prayer, quote and sawab become cards, the prayer card shows the newest
     * prayer, and the makkah_live_url config is stored.
     */
    @Test
    public void homePayloadAddsTheCommunityCardsAndStoresTheConfig() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recHome);
        // The checks below assume that the message, prayer and quote cards are already present
        // once the sawab card has appeared.
        StubBackend.waitFor(() -> cardTypes(list).contains(HomeCard.CARD_SAWAB));
        List<Integer> types = cardTypes(list);
        assertTrue(types.toString(), types.contains(HomeCard.CARD_MESSAGE));
        assertTrue(types.toString(), types.contains(HomeCard.CARD_PRAYER));
        assertTrue(types.toString(), types.contains(HomeCard.CARD_DAILY_QUOTE));
        assertEquals("https://makkah-live.example/live/index.m3u8", PreferenceUtil.getMakkahLiveUrl());

        int prayer = types.indexOf(HomeCard.CARD_PRAYER);
        // Scrolling alone binds no holder; the exact 1080x1920 measure and layout that follow make
        // findViewHolderForAdapterPosition return the prayer row.
        list.scrollToPosition(prayer);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView text = list.findViewHolderForAdapterPosition(prayer).itemView.findViewById(R.id.txtText);
        // Same text as the first prayer that PrayersTest reads from the "all" list.
        assertEquals("Make dua for my grandmother, she is very weak.", text.getText().toString());
    }
}
