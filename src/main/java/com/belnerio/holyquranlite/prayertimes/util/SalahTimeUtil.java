package com.belnerio.holyquranlite.prayertimes.util;

import com.belnerio.holyquranlite.prayertimes.models.CalcMethod;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Works out one day's times for a place from the sun's position: Fajr, sunrise, Dhuhr, Asr,
 * sunset, Maghrib and Isha, in the SalahUtil id order. Each time is "HH:mm" (or "hh:mm am" in
 * 12-hour form), or "-----" when the sun never reaches the needed angle that day.
 *
 * Dhuhr is the sun's transit (12:00 minus the equation of time, in local mean solar time).
 * Sunrise and sunset are when the sun's upper edge meets the horizon, 0.833 degrees below it once
 * refraction is counted. Fajr and Isha are when the sun is the method's angle below the horizon,
 * Isha being instead a number of minutes after Maghrib for methods whose value is 90 or more. Asr
 * is when a thing's shadow is its noon shadow plus once (standard) or twice (Hanafi) its length.
 * Times in local solar time become clock times by adding the time zone minus longitude / 15, and
 * the daylight saving setting (-1, 0 or +1 hour) on top of the zone passed in.
 */
public class SalahTimeUtil {

    public static final int TIME_24 = 0;
    public static final int TIME_12 = 1;

    /**
     * Indexes of R.array.asar_calc_methods: standard (Shafi'i, Maliki, Hanbali) and Hanafi.
     */
    public static final int ASR_STANDARD = 0;
    public static final int ASR_HANAFI = 1;

    /**
     * Indexes of R.array.high_lat_adjustment_fajar_isha. Where Fajr or Isha is missing or further
     * from sunrise / sunset than a part of the night, it is put at that part: half the night, a
     * seventh of it, or angle / 60 of it.
     */
    public static final int HIGH_LAT_NONE = 0;
    public static final int HIGH_LAT_MID_NIGHT = 1;
    public static final int HIGH_LAT_ONE_SEVENTH = 2;
    public static final int HIGH_LAT_ANGLE_BASED = 3;

    /**
     * Method id whose angles are the user's, stored under the Fajr (0) and Isha (6) indexes.
     */
    public static final int METHOD_CUSTOM = 7;

    public static final String INVALID_TIME = "-----";

    private static final int FAJR = 0;
    private static final int SUNRISE = 1;
    private static final int DHUHR = 2;
    private static final int ASR = 3;
    private static final int SUNSET = 4;
    private static final int MAGHRIB = 5;
    private static final int ISHA = 6;

    /**
     * Depression of the sun's centre at sunrise and sunset: 34' of refraction and 16' of
     * semi-diameter.
     */
    private static final double SUNRISE_ANGLE = 0.833;

    private int timeFormat = TIME_24;
    // University of Islamic Sciences, Karachi until a method is set.
    private double fajrAngle = 18;
    private double ishaValue = 18;
    private boolean ishaMinutes = false;
    /**
     * 0 puts Maghrib at sunset. The Shia Ithna Ashari (0) and Tehran (6) methods wait until the sun
     * is this far below the horizon.
     */
    private double maghribAngle = 0;
    private int asrFactor = 1;
    private int adjustHighLats = HIGH_LAT_NONE;
    private int[] offsets = new int[7];

    private double latitude;
    private double longitude;
    private double julianDate;

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * Takes the Fajr angle and the Isha angle or minutes of the method with that id from the list
     * PrayerCalcMethodActivity shows (Util.getPrayerCalcuationMethods). For the custom method the
     * angles come from the preferences. An unknown id keeps the angles set before.
     */
    public void setCalcMethod(int id) {
        CalcMethod method = Util.getPrayerMethodName(id);
        if (method != null) {
            fajrAngle = method.getAngleFajr();
            ishaValue = method.getAngleIsha();
            if (id == METHOD_CUSTOM) {
                fajrAngle = PreferenceUtil.getCustomAngle(FAJR);
                ishaValue = PreferenceUtil.getCustomAngle(ISHA);
            }
            ishaMinutes = ishaValue >= 90;
            maghribAngle = id == 0 ? 4 : id == 6 ? 4.5 : 0;
        }
    }

    /**
     * ASR_HANAFI waits for a shadow twice the length; any other value is the standard once.
     */
    public void setAsrJuristic(int method) {
        asrFactor = method == ASR_HANAFI ? 2 : 1;
    }

    public void setAdjustHighLats(int method) {
        adjustHighLats = method;
    }

    /**
     * Minutes added to each time, in SalahUtil id order. Missing entries count as 0.
     */
    public void tune(int[] offsetTimes) {
        offsets = new int[7];
        if (offsetTimes != null) {
            System.arraycopy(offsetTimes, 0, offsets, 0, Math.min(7, offsetTimes.length));
        }
    }

    /**
     * The seven times of the calendar's date at the given latitude and longitude (degrees, north
     * and east positive), timezone being hours ahead of UTC.
     */
    public ArrayList<String> getPrayerTimes(Calendar cal, double latitude, double longitude, double timezone) {
        return new ArrayList<>(Arrays.asList(getMonthPrayerTimes(cal, latitude, longitude, timezone)));
    }

    /**
     * The same times as getPrayerTimes, as an array, for one row of the month table.
     */
    public String[] getMonthPrayerTimes(Calendar cal, double latitude, double longitude, double timezone) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Julian date of the day's 0h UT, moved to the place's local midnight.
        julianDate = julianDayNumber(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH)) - 0.5 - longitude / (15 * 24.0);

        double[] times = computeDayTimes(timezone + PreferenceUtil.getDayLightSaving());

        String[] result = new String[times.length];
        for (int i = 0; i < times.length; i++) {
            result[i] = format(times[i]);
        }
        return result;
    }

    /**
     * Clock hours of the seven times. The sun's position is taken at a first guess of each time
     * and then again at the time found, which is well within a minute.
     */
    private double[] computeDayTimes(double timezone) {
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        for (int i = 0; i < 2; i++) {
            times = computeTimes(times);
        }

        for (int i = 0; i < times.length; i++) {
            times[i] += timezone - longitude / 15;
        }

        if (maghribAngle == 0) {
            times[MAGHRIB] = times[SUNSET];
        }
        if (ishaMinutes) {
            times[ISHA] = times[MAGHRIB] + ishaValue / 60;
        }
        if (adjustHighLats != HIGH_LAT_NONE) {
            adjustHighLatTimes(times);
        }

        for (int i = 0; i < times.length; i++) {
            times[i] += offsets[i] / 60.0;
        }
        return times;
    }

    /**
     * Local solar hours of the times, the sun's position taken at the given hours.
     */
    private double[] computeTimes(double[] hours) {
        double[] t = new double[7];
        t[FAJR] = sunAngleTime(fajrAngle, hours[FAJR] / 24, true);
        t[SUNRISE] = sunAngleTime(SUNRISE_ANGLE, hours[SUNRISE] / 24, true);
        t[DHUHR] = midDay(hours[DHUHR] / 24);
        t[ASR] = asrTime(hours[ASR] / 24);
        t[SUNSET] = sunAngleTime(SUNRISE_ANGLE, hours[SUNSET] / 24, false);
        t[MAGHRIB] = sunAngleTime(maghribAngle, hours[MAGHRIB] / 24, false);
        t[ISHA] = ishaMinutes ? 18 : sunAngleTime(ishaValue, hours[ISHA] / 24, false);
        return t;
    }

    /**
     * For example at 60 degrees north in June the sun stays above 18 degrees below the horizon all
     * night, so Fajr and Isha have no time; with the night (sunset to sunrise) 6 hours long and the
     * one-seventh rule, Fajr is put 51 minutes before sunrise.
     */
    private void adjustHighLatTimes(double[] times) {
        double night = fixHour(times[SUNRISE] - times[SUNSET]);

        double fajrPortion = nightPortion(fajrAngle) * night;
        if (Double.isNaN(times[FAJR]) || fixHour(times[SUNRISE] - times[FAJR]) > fajrPortion) {
            times[FAJR] = times[SUNRISE] - fajrPortion;
        }

        if (!ishaMinutes) {
            double ishaPortion = nightPortion(ishaValue) * night;
            if (Double.isNaN(times[ISHA]) || fixHour(times[ISHA] - times[SUNSET]) > ishaPortion) {
                times[ISHA] = times[SUNSET] + ishaPortion;
            }
        }

        if (maghribAngle != 0) {
            double maghribPortion = nightPortion(maghribAngle) * night;
            if (Double.isNaN(times[MAGHRIB]) || fixHour(times[MAGHRIB] - times[SUNSET]) > maghribPortion) {
                times[MAGHRIB] = times[SUNSET] + maghribPortion;
            }
        }
    }

    private double nightPortion(double angle) {
        switch (adjustHighLats) {
            case HIGH_LAT_MID_NIGHT:
                return 1 / 2.0;
            case HIGH_LAT_ONE_SEVENTH:
                return 1 / 7.0;
            case HIGH_LAT_ANGLE_BASED:
            default:
                return angle / 60.0;
        }
    }

    /**
     * Local solar hour of the sun's transit; dayPart is the fraction of the day it is sought near.
     */
    private double midDay(double dayPart) {
        return fixHour(12 - sunPosition(julianDate + dayPart)[1]);
    }

    /**
     * Local solar hour at which the sun is angle degrees below the horizon, before or after
     * transit. The hour angle H solves cos H = (-sin angle - sin decl sin lat) / (cos decl cos
     * lat); with no solution (|cos H| > 1) the result is NaN.
     */
    private double sunAngleTime(double angle, double dayPart, boolean beforeNoon) {
        double decl = sunPosition(julianDate + dayPart)[0];
        double noon = midDay(dayPart);
        double cosH = (-dsin(angle) - dsin(decl) * dsin(latitude)) / (dcos(decl) * dcos(latitude));
        double hours = Math.toDegrees(Math.acos(cosH)) / 15;
        return noon + (beforeNoon ? -hours : hours);
    }

    /**
     * The shadow of a stick of length 1 is its noon shadow, tan |lat - decl|, plus asrFactor, so the
     * sun's altitude is arccot(asrFactor + tan |lat - decl|).
     */
    private double asrTime(double dayPart) {
        double decl = sunPosition(julianDate + dayPart)[0];
        double altitude = Math.toDegrees(Math.atan(1 / (asrFactor + dtan(Math.abs(latitude - decl)))));
        return sunAngleTime(-altitude, dayPart, false);
    }

    /**
     * The sun's declination (degrees) and the equation of time (hours) at a Julian date, by the
     * low-precision formulas of the Astronomical Almanac (good to about a minute of time until
     * 2050): mean anomaly g, mean longitude q, ecliptic longitude L and obliquity e.
     */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * d);
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
        double e = 23.439 - 0.00000036 * d;

        double rightAscension = fixHour(Math.toDegrees(Math.atan2(dcos(e) * dsin(l), dcos(l))) / 15);
        double declination = Math.toDegrees(Math.asin(dsin(e) * dsin(l)));
        double equationOfTime = q / 15 - rightAscension;
        // q and the right ascension can sit on either side of 0h; the equation of time stays
        // within about 20 minutes.
        if (equationOfTime > 12) {
            equationOfTime -= 24;
        } else if (equationOfTime < -12) {
            equationOfTime += 24;
        }
        return new double[]{declination, equationOfTime};
    }

    /**
     * "HH:mm", or "hh:mm am" / "hh:mm pm" for TIME_12, rounded to the nearest minute, with Latin
     * digits whatever the locale so the app can parse it back.
     */
    private String format(double time) {
        if (Double.isNaN(time)) {
            return INVALID_TIME;
        }
        time = fixHour(time + 0.5 / 60);
        int hours = (int) Math.floor(time);
        int minutes = (int) Math.floor((time - hours) * 60);
        if (timeFormat == TIME_12) {
            String suffix = hours >= 12 ? "pm" : "am";
            hours = (hours + 11) % 12 + 1;
            return String.format(Locale.US, "%02d:%02d %s", hours, minutes, suffix);
        }
        return String.format(Locale.US, "%02d:%02d", hours, minutes);
    }

    /**
     * Julian day number of a Gregorian date (month 1 to 12); the Julian date of its 0h UT is half
     * a day less.
     */
    private static int julianDayNumber(int y, int m, int d) {
        int a = (14 - m) / 12;
        int yy = y + 4800 - a;
        int mm = m + 12 * a - 3;
        return d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
    }

    private static double dsin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double dcos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double dtan(double degrees) {
        return Math.tan(Math.toRadians(degrees));
    }

    private static double fixAngle(double a) {
        a = a - 360 * Math.floor(a / 360);
        return a < 0 ? a + 360 : a;
    }

    private static double fixHour(double h) {
        h = h - 24 * Math.floor(h / 24);
        return h < 0 ? h + 24 : h;
    }
}
