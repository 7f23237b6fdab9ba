/*
 * Keeps an ordered list of seven Salah slots, Fajr through Isha, whose list positions equal the
 * int constants, so each constant addresses its slot by position. The constructor takes the names
 * from string resources through App.getContext(), so the application context must exist first.
 * Times are then written one at a time with setTime or all together with setSalahTimes, and read
 * back in the same order.
 */
package com.belnerio.holyquranlite.prayertimes.util;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.models.Salah;

import java.util.ArrayList;

public class SalahUtil {

    /**
     * These values are list positions in salahs and also the per-prayer keys Util passes to
     * PreferenceUtil.getManualCorrection.
     */
    public static final int FAJAR = 0;
    public static final int SUNRISE = 1;
    public static final int DHUHR = 2;
    public static final int ASR = 3; // Asr
    public static final int SUNSET = 4;
    public static final int MAGHRIB = 5; // Maghrib
    public static final int ISHA = 6; // Isha

    private String date;
    private ArrayList<Salah> salahs;

    public SalahUtil() {
        super();
        // The field has no initializer, so this check always creates the list here.
        if (salahs == null) {
            salahs = new ArrayList<>();
        }
        salahs.add(new Salah(FAJAR, App.getContext().getString(R.string.fajar)));
        salahs.add(new Salah(SUNRISE, App.getContext().getString(R.string.sunrise)));
        salahs.add(new Salah(DHUHR, App.getContext().getString(R.string.dhuhr)));
        salahs.add(new Salah(ASR, App.getContext().getString(R.string.asr)));
        salahs.add(new Salah(SUNSET, App.getContext().getString(R.string.sunset)));
        salahs.add(new Salah(MAGHRIB, App.getContext().getString(R.string.maghrib)));
        salahs.add(new Salah(ISHA, App.getContext().getString(R.string.isha)));
    }

    /**
     * The index is a list position; values outside 0 to 6 throw IndexOutOfBoundsException.
     */
    public void setTime(String time, int index) {
        salahs.get(index).setSalahTime(time);
    }

    /**
     * Reads one entry per slot, so salahTimes needs at least seven elements or an
     * ArrayIndexOutOfBoundsException follows; extra entries are ignored.
     */
    public void setSalahTimes(String[] salahTimes) {
        for (int i = 0; i < salahs.size(); i++) {
            salahs.get(i).setSalahTime(salahTimes[i]);
        }
    }

    public String getTime(int index) {
        return salahs.get(index).getSalahTime();
    }

    /**
     * Returns a new array in slot order, with null for any slot never given a time.
     */
    public String[] getSalahTimes() {
        String[] timesStr = new String[salahs.size()];
        for (int i = 0; i < salahs.size(); i++) {
            timesStr[i] = salahs.get(i).getSalahTime();
        }
        return timesStr;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this object's slots.
     */
    public ArrayList<Salah> getSalahs() {
        return salahs;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
