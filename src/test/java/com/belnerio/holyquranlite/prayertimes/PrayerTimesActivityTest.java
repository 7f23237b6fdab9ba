/*
 * Drives the prayer-times screen under Robolectric. The test searches the equator for a longitude
 * whose current prayer is Maghrib, saves that place, launches PrayerTimesActivity, and reads each
 * of its three fragment pages through the page helper. The search changes the JVM default time
 * zone, so the zone captured when the test instance is built is restored after each test. The
 * expected values come from the same utilities the screen uses (Util, DateHijri, SalahUtil), so
 * the checks cover what is displayed and how it is wired rather than the astronomy.
 */
package com.belnerio.holyquranlite.prayertimes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.WebViewActivity;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.prayertimes.fragments.HolyDaysFragment;
import com.belnerio.holyquranlite.prayertimes.fragments.MonthFragment;
import com.belnerio.holyquranlite.prayertimes.fragments.TodayFragment;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.DateHijri;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesActivityTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Returns the root view of the first attached fragment of the given class. It fails with the
     * class name instead of returning null, so later findViewById calls never run on a missing
     * page.
     */
    private static View page(PrayerTimesActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * The screen opens on today's page: the Hijri date, the current and next prayer and the day's
     * times for the saved place, here one where it is now between Maghrib and Isha. The month page
     * has a row per day, and a holy day's info button opens its page.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void todayShowsTheTimesOfTheSavedPlaceAndAHolyDayOpensItsPage() throws Exception {
        // Each degree of longitude is 4 minutes of sun time, so some place on the equator is now
        // in the hour after Maghrib. The device clock takes that place's zone, so that its day's
        // times run in order.
        Location place = null;
        // Steps one degree at a time and stops at the first match. If no longitude matches, place
        // stays null and null is saved.
        for (int longitude = -180; longitude < 180 && place == null; longitude++) {
            Location candidate = new Location(0, longitude);
            // The offset is the longitude over 15, rounded to whole hours and formatted with a
            // sign and two digits. Longitude 37 gives 2.47, rounded to 2, so GMT+02:00; longitude
            // -100 gives -6.67, rounded to -7, so GMT-07:00.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", Math.round(longitude / 15f))));
            if (Util.getCurrentPrayer(candidate) == SalahUtil.MAGHRIB) {
                place = candidate;
            }
        }
        PreferenceUtil.saveLocation(place);
        // setup() runs the activity through create, start, resume and visible, so the fragments
        // are attached before the looper is idled.
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        // Runs work posted to the main thread, such as layout, so the pages' views and row holders
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        View today = page(activity, TodayFragment.class);
        assertEquals(DateHijri.getInstance().getIslamicDate(),
                ((TextView) today.findViewById(R.id.txtIslamicDate)).getText().toString());
        assertEquals(activity.getString(R.string.maghrib), ((TextView) today.findViewById(R.id.txtNowValue)).getText().toString());
        assertEquals(activity.getString(R.string.isha), ((TextView) today.findViewById(R.id.txtNextValue)).getText().toString());
        RecyclerView list = today.findViewById(R.id.list);
        // Adapter positions follow the SalahUtil indices, so the Dhuhr row is at SalahUtil.DHUHR.
        // The tall h2000dp screen lets every row be laid out, so this lookup does not return null.
        View dhuhr = list.findViewHolderForAdapterPosition(SalahUtil.DHUHR).itemView;
        String time24 = Util.getPrayerTimes(place).get(SalahUtil.DHUHR);
        // The list shows 12-hour times while getPrayerTimes returns HH:mm, so the expected text is
        // reformatted: 13:05 becomes 01:05 followed by the locale's PM marker.
        String time12 = new SimpleDateFormat("hh:mm a", Locale.getDefault())
                .format(new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time24));
        assertEquals(time12, ((TextView) dhuhr.findViewById(R.id.txtPrayerTime)).getText().toString());

        RecyclerView month = page(activity, MonthFragment.class).findViewById(R.id.list);
        // One row per day of the current month: 30 in April, 29 in a leap-year February.
        assertEquals(java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DATE),
                month.getAdapter().getItemCount());
        // Position 0 shows the prayer names in its Fajr and Isha columns.
        View firstDay = month.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.fajar), ((TextView) firstDay.findViewById(R.id.textFajar)).getText().toString());
        assertEquals(activity.getString(R.string.isha), ((TextView) firstDay.findViewById(R.id.textIsha)).getText().toString());

        RecyclerView holyDays = page(activity, HolyDaysFragment.class).findViewById(R.id.list);
        // Clicking the first holy day's info icon is expected to start WebViewActivity with the
        // URL at the same index of holy_days_urls. Robolectric records that start instead of
        // performing it.
        holyDays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgInfo).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(activity.getResources().getStringArray(R.array.holy_days_urls)[0], web.getStringExtra("EXTRA_URL"));
    }
}
