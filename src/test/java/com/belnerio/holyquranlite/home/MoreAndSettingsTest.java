/*
 * Checks that each row of the More grid and of the Settings list starts the expected activity, in
 * row order. tapAll clicks every adapter position in turn and takes the intent that each click
 * started, recording null when nothing started. The compared lists must therefore match the
 * adapters in both length and order. classOf turns an intent's component name back into a class
 * for comparison.
 */
package com.belnerio.holyquranlite.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.belnerio.holyquranlite.AboutActivity;
import com.belnerio.holyquranlite.AppLanguageActivity;
import com.belnerio.holyquranlite.MoreActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.SettingsActivity;
import com.belnerio.holyquranlite.TasbihActivity;
import com.belnerio.holyquranlite.ThemesActivity;
import com.belnerio.holyquranlite.UserProfileActivity;
import com.belnerio.holyquranlite.asmaulhusna.AsmaHomeActivity;
import com.belnerio.holyquranlite.compass.CompassActivity;
import com.belnerio.holyquranlite.messages.MessagesActivity;
import com.belnerio.holyquranlite.nearby.HalalPlacesActivity;
import com.belnerio.holyquranlite.nearby.MosquesActivity;
import com.belnerio.holyquranlite.prayers.PrayersActivity;
import com.belnerio.holyquranlite.prayertimes.PrayerTimeSettingsActivity;
import com.belnerio.holyquranlite.prayertimes.PrayerTimesActivity;
import com.belnerio.holyquranlite.quotes.QuotesActivity;
import com.belnerio.holyquranlite.quran.QuranMainActivity;
import com.belnerio.holyquranlite.quran.QuranSettingsActivity;
import com.belnerio.holyquranlite.sawab.SawabActivity;
import com.belnerio.holyquranlite.supplications.SupplicationCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreAndSettingsTest {

    /** Taps every row of the list and names the screen each tap started. */
    private static List<Class<?>> tapAll(Activity activity, int listId) {
        // AbsListView covers both the grid on More and the list on Settings.
        AbsListView list = activity.findViewById(listId);
        List<Class<?>> started = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The click passes no view; position and id are both the row index.
            list.performItemClick(null, i, i);
            // The oldest started intent is taken off the shadow's queue, so each round reads what
            // its own click started if the click starts one activity.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // A row that starts nothing leaves null in the result, so the comparison shows which
            // row is dead instead of stopping there.
            started.add(intent == null ? null : classOf(intent));
        }
        return started;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // The class is loaded by its name; a missing class becomes an AssertionError, so the
            // helper needs no throws clause.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachListedModuleOpensItsScreen() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Twelve modules, in grid order.
        assertEquals(Arrays.asList(PrayerTimesActivity.class, QuranMainActivity.class,
                CompassActivity.class, PrayersActivity.class, SawabActivity.class,
                MessagesActivity.class, QuotesActivity.class, SupplicationCategoryActivity.class,
                MosquesActivity.class, HalalPlacesActivity.class, AsmaHomeActivity.class,
                TasbihActivity.class), tapAll(more, R.id.gridView));
    }

    @Test
    public void eachSettingOpensItsScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Six settings, in list order.
        assertEquals(Arrays.asList(UserProfileActivity.class, QuranSettingsActivity.class,
                PrayerTimeSettingsActivity.class, ThemesActivity.class, AppLanguageActivity.class,
                AboutActivity.class), tapAll(settings, R.id.listView));
    }
}
