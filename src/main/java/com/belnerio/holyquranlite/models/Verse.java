/*
 * Identifies a Quran verse by surah id and verse number, with a separately set day-of-year value
 * that defaults to 0. It also builds a short text label for notifications.
 */
package com.belnerio.holyquranlite.models;

import com.belnerio.holyquranlite.util.Util;

public class Verse {
    private int dayOfYear;
    private int surahId;
    private int verseNo;

    public Verse() {

    }

    public Verse(int surahId, int verseNo) {
        this.surahId = surahId;
        this.verseNo = verseNo;

    }

    /**
     * This puts verseNo before surahId and appends the surah name from Util.getSurahName. For
     * example, surah 2 verse 255 gives "255:2 ( name ) ", ending with a trailing space.
     */
    public String getSummaryForNotification() {
        return verseNo + ":" + surahId + " ( " + Util.getSurahName(surahId) + " ) ";
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public int getSurahId() {
        return surahId;
    }

    public int getVerseNo() {
        return verseNo;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public void setSurahId(int surahId) {
        this.surahId = surahId;
    }

    public void setVerseNo(int verseNo) {
        this.verseNo = verseNo;
    }
}
