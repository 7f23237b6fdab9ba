package com.belnerio.holyquranlite.util;

import java.util.Calendar;

/**
 * Today's date in the arithmetical (tabular) Islamic calendar: 30-year cycles of 10,631 days in
 * which years 2, 5, 7, 10, 13, 16, 18, 21, 24, 26 and 29 have 355 days and the rest 354, months
 * alternating 30 and 29 days (the twelfth gets 30 in a long year), counted from 1 Muharram 1 AH =
 * Julian day number 1,948,440 (16 July 622, Julian calendar). The day correction the user picks in
 * the prayer time settings (PreferenceUtil.getHijriDays, -2 to +2) moves the result by that many
 * days, since the sighted month can start a day or two off the table.
 *
 * getIslamicDate works out the date and keeps its day and month, which getDay and getMonth then
 * return; callers call getIslamicDate first.
 */
public class DateHijri {

    /**
     * Julian day number of 1 Muharram 1 AH.
     */
    private static final int EPOCH = 1948440;

    private static final String[] MONTHS = {"Muharram", "Safar", "Rabi' al-Awwal", "Rabi' al-Thani",
            "Jumada al-Ula", "Jumada al-Akhirah", "Rajab", "Sha'ban", "Ramadan", "Shawwal",
            "Dhu al-Qi'dah", "Dhu al-Hijjah"};

    private static DateHijri instance;

    private int day;
    private int month;

    private DateHijri() {
        getIslamicDate();
    }

    public static DateHijri getInstance() {
        if (instance == null) {
            instance = new DateHijri();
        }
        return instance;
    }

    /**
     * Today's Hijri date, for example "1 Ramadan 1445 AH".
     */
    public String getIslamicDate() {
        return getIslamicDate(Calendar.getInstance());
    }

    /**
     * The Hijri date of the calendar's day, with the stored day correction applied.
     */
    public String getIslamicDate(Calendar cal) {
        int jdn = julianDayNumber(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH)) + PreferenceUtil.getHijriDays();

        int year = (int) Math.floor((30.0 * (jdn - EPOCH) + 10646) / 10631);
        month = Math.min(12, (int) Math.ceil((jdn - 29 - hijriToJdn(year, 1, 1)) / 29.5) + 1);
        day = jdn - hijriToJdn(year, month, 1) + 1;

        return day + " " + MONTHS[month - 1] + " " + year + " AH";
    }

    /**
     * Day of the month, 1 to 30.
     */
    public int getDay() {
        return day;
    }

    /**
     * Month, 1 for Muharram to 12 for Dhu al-Hijjah; 9 is Ramadan.
     */
    public int getMonth() {
        return month;
    }

    /**
     * Julian day number of a Hijri date: the months before it (ceil(29.5 * (m - 1)) gives 30, 59,
     * 89 ...), the years before it at 354 days, and one leap day for each long year so far, which
     * floor((3 + 11y) / 30) counts.
     */
    static int hijriToJdn(int y, int m, int d) {
        return d + (int) Math.ceil(29.5 * (m - 1)) + (y - 1) * 354
                + (int) Math.floor((3 + 11 * y) / 30.0) + EPOCH - 1;
    }

    /**
     * Julian day number of a Gregorian date (month 1 to 12), by whole-number division.
     */
    static int julianDayNumber(int y, int m, int d) {
        int a = (14 - m) / 12;
        int yy = y + 4800 - a;
        int mm = m + 12 * a - 3;
        return d + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
    }
}
