package com.belnerio.holyquranlite.prayertimes;

import static com.belnerio.holyquranlite.prayertimes.util.SalahUtil.ASR;
import static com.belnerio.holyquranlite.prayertimes.util.SalahUtil.DHUHR;
import static com.belnerio.holyquranlite.prayertimes.util.SalahUtil.FAJAR;
import static com.belnerio.holyquranlite.prayertimes.util.SalahUtil.ISHA;
import static com.belnerio.holyquranlite.prayertimes.util.SalahUtil.MAGHRIB;
import static com.belnerio.holyquranlite.prayertimes.util.SalahUtil.SUNRISE;
import static com.belnerio.holyquranlite.prayertimes.util.SalahUtil.SUNSET;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.prayertimes.util.SalahTimeUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Prayer times on days and places whose answer follows from geometry: on the equator at the March
 * equinox the sun rises straight up at 15 degrees an hour, so it is a degrees below the horizon
 * 6 h + a / 15 h before and after its transit, and Dhuhr itself is the transit.
 */
@RunWith(RobolectricTestRunner.class)
public class SalahTimeUtilTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static ArrayList<String> times(int method, int asr, int highLats, int month, int day,
                                           double latitude, double longitude) {
        SalahTimeUtil util = new SalahTimeUtil();
        util.setTimeFormat(SalahTimeUtil.TIME_24);
        util.setCalcMethod(method);
        util.setAsrJuristic(asr);
        util.setAdjustHighLats(highLats);
        return util.getPrayerTimes(new GregorianCalendar(2024, month - 1, day), latitude, longitude, 0);
    }

    private static ArrayList<String> equinox(int method, int asr) {
        return times(method, asr, SalahTimeUtil.HIGH_LAT_NONE, 3, 20, 0, 0);
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Within a minute of the expected minutes after midnight, the clock going round at 24 h.
     */
    private static void assertAbout(double expected, String time) {
        double diff = ((minutes(time) - expected) % 1440 + 1440) % 1440;
        assertTrue(time + " is not " + expected + " min", diff <= 1 || diff >= 1439);
    }

    /**
     * On 3 November the equation of time is at its yearly high, about +16.4 min, so at Greenwich
     * (UTC) the sun crosses the meridian at 11:43.6; 15 degrees east it is an hour earlier by the
     * same clock.
     */
    @Test
    public void dhuhrIsAtTheSolarNoonOfThePlace() {
        assertEquals("11:44", times(3, 0, 0, 11, 3, 51.48, 0).get(DHUHR));
        assertEquals("10:44", times(3, 0, 0, 11, 3, 51.48, 15).get(DHUHR));

        SalahTimeUtil twelveHour = new SalahTimeUtil();
        twelveHour.setTimeFormat(SalahTimeUtil.TIME_12);
        ArrayList<String> times = twelveHour.getPrayerTimes(new GregorianCalendar(2024, 10, 3), 51.48, 0, 0);
        assertEquals("11:44 am", times.get(DHUHR));
        assertTrue(times.get(ISHA).endsWith(" pm"));
    }

    /**
     * Fajr at 18 degrees comes 7:12 before Dhuhr, Isha at 17 degrees 7:08 after, sunrise and sunset
     * (0.833 degrees) 6:03 from it. Asr is when a shadow equals its stick (sun at 45 degrees, 3 h
     * after) or twice it (Hanafi, atan(1/2) = 26.57 degrees, 4:14 after).
     */
    @Test
    public void eachMethodKeepsItsAnglesAndIntervals() {
        ArrayList<String> mwl = equinox(3, SalahTimeUtil.ASR_STANDARD);
        int dhuhr = minutes(mwl.get(DHUHR));
        assertAbout(dhuhr - 432, mwl.get(FAJAR));
        assertAbout(dhuhr - 363, mwl.get(SUNRISE));
        assertAbout(dhuhr + 180, mwl.get(ASR));
        assertAbout(dhuhr + 363, mwl.get(SUNSET));
        assertEquals(mwl.get(SUNSET), mwl.get(MAGHRIB));
        assertAbout(dhuhr + 428, mwl.get(ISHA));
        assertAbout(dhuhr + 254, equinox(3, SalahTimeUtil.ASR_HANAFI).get(ASR));
        // Karachi: Isha at 18 degrees too.
        assertAbout(dhuhr + 432, equinox(1, 0).get(ISHA));

        // Umm al-Qura: Fajr at 18.5 degrees, Isha 90 minutes after Maghrib.
        ArrayList<String> makkah = equinox(4, 0);
        assertAbout(dhuhr - 434, makkah.get(FAJAR));
        assertEquals(minutes(makkah.get(MAGHRIB)) + 90, minutes(makkah.get(ISHA)));

        // Jafari: Fajr 16, Isha 14, and Maghrib once the sun is 4 degrees down.
        ArrayList<String> jafari = equinox(0, 0);
        assertAbout(dhuhr - 424, jafari.get(FAJAR));
        assertAbout(dhuhr + 376, jafari.get(MAGHRIB));
        assertAbout(dhuhr + 416, jafari.get(ISHA));

        // Custom: the angles stored for Fajr and Isha.
        PreferenceUtil.saveCustomAngle(FAJAR, 12f);
        PreferenceUtil.saveCustomAngle(ISHA, 15f);
        ArrayList<String> custom = equinox(SalahTimeUtil.METHOD_CUSTOM, 0);
        assertAbout(dhuhr - 408, custom.get(FAJAR));
        assertAbout(dhuhr + 420, custom.get(ISHA));
    }

    /**
     * At 60 degrees north at midsummer the sun never gets 18 degrees down, so there is no Fajr or
     * Isha. The rules put them a part of the night (sunset to sunrise) from sunrise and sunset:
     * half of it, a seventh, or angle / 60 of it. Where the times exist within that part, as on
     * the equator, they stay.
     */
    @Test
    public void highLatitudeRulesTakeFajrAndIshaFromTheNight() {
        ArrayList<String> none = times(3, 0, SalahTimeUtil.HIGH_LAT_NONE, 6, 21, 60, 0);
        assertEquals(SalahTimeUtil.INVALID_TIME, none.get(FAJAR));
        assertEquals(SalahTimeUtil.INVALID_TIME, none.get(ISHA));
        int sunrise = minutes(none.get(SUNRISE));
        int sunset = minutes(none.get(SUNSET));
        int night = sunrise + 1440 - sunset;

        double[][] rules = {{SalahTimeUtil.HIGH_LAT_MID_NIGHT, 1 / 2.0, 1 / 2.0},
                {SalahTimeUtil.HIGH_LAT_ONE_SEVENTH, 1 / 7.0, 1 / 7.0},
                {SalahTimeUtil.HIGH_LAT_ANGLE_BASED, 18 / 60.0, 17 / 60.0}};
        for (double[] rule : rules) {
            ArrayList<String> adjusted = times(3, 0, (int) rule[0], 6, 21, 60, 0);
            assertAbout(sunrise - night * rule[1], adjusted.get(FAJAR));
            assertAbout(sunset + night * rule[2], adjusted.get(ISHA));
        }

        assertEquals(equinox(3, 0), times(3, 0, SalahTimeUtil.HIGH_LAT_ANGLE_BASED, 3, 20, 0, 0));

        // Near the pole some time is missing on every day; the current prayer passes over it.
        PreferenceUtil.saveFajarAdjustmentMethod(SalahTimeUtil.HIGH_LAT_NONE);
        assertTrue(Util.getCurrentPrayer(new Location(89, 0)) <= ISHA);
    }

    /**
     * Through the app's own path: each manual correction moves its time by its minutes, and the
     * daylight saving setting moves them all by an hour on top of the device's zone.
     */
    @Test
    public void correctionsAndDaylightSavingShiftTheTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Location place = new Location(0, 0);
        Calendar day = new GregorianCalendar(2024, 2, 20);
        ArrayList<String> plain = Util.getPrayerTimes(place, day);

        PreferenceUtil.saveManualCorrection(FAJAR, 5);
        PreferenceUtil.saveManualCorrection(ISHA, -3);
        ArrayList<String> corrected = Util.getPrayerTimes(place, day);
        assertEquals(minutes(plain.get(FAJAR)) + 5, minutes(corrected.get(FAJAR)));
        assertEquals(plain.get(DHUHR), corrected.get(DHUHR));
        assertEquals(minutes(plain.get(ISHA)) - 3, minutes(corrected.get(ISHA)));

        PreferenceUtil.saveDayLightSaving(1);
        assertEquals(minutes(plain.get(DHUHR)) + 60, minutes(Util.getPrayerTimes(place, day).get(DHUHR)));
    }
}
