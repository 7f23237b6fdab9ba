/*
 * Computes, when constructed, the values shown on the fasting card: today's Islamic date, the Fajr
 * time, an optional imsak time before it, and the iftar time. Prayer times for the saved location
 * come from the prayertimes Util as a list of strings; index 0 is used as Fajr and index 5 as
 * iftar, each parsed into hour and minute on today's date and formatted as 12-hour text in the
 * default locale. If the list is null or empty, only the date is set and the three time fields
 * stay null.
 */
package com.belnerio.holyquranlite.models.cards;

import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.DateHijri;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FastingCard extends HomeCard {

    private String date;
    private String imsak;
    private String fajr;
    private String iftar;


    public FastingCard() {
        this.type = HomeCard.CARD_FASTING;

        calculate();
    }

    public void calculate() {
        this.date = DateHijri.getInstance().getIslamicDate();
        ArrayList<String> prayerTime = Util.getPrayerTimes(PreferenceUtil.getLocation());


        SimpleDateFormat mFormat= new SimpleDateFormat("hh:mm a", Locale.getDefault());

        if (prayerTime != null && prayerTime.size() > 0) {
            int[] timeSet ;
            timeSet= Util.getParsedPrayerTime(prayerTime.get(0));

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, timeSet[0]);
            mCalendar.set(Calendar.MINUTE, timeSet[1]);
            mCalendar.set(Calendar.SECOND, 0);
            this.fajr = mFormat.format(mCalendar.getTime());

            // Imsak is Fajr minus the preferred offset in minutes, e.g. Fajr 04:50 with an offset
            // of 10 gives 04:40 AM; with an offset of 0 or less imsak stays null.
            if (PreferenceUtil.getImsakTime() > 0) {
                mCalendar.add(Calendar.MINUTE, -PreferenceUtil.getImsakTime());
                this.imsak = mFormat.format(mCalendar.getTime());
            }

            timeSet= Util.getParsedPrayerTime(prayerTime.get(5));

            // A fresh Calendar is needed because the one above may have been moved back by the
            // imsak offset.
            mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, timeSet[0]);
            mCalendar.set(Calendar.MINUTE, timeSet[1]);
            mCalendar.set(Calendar.SECOND, 0);
            this.iftar = mFormat.format(mCalendar.getTime());
        }



    }

    public String getDate() {
        return date;
    }

    public String getFajr() {
        return fajr;
    }

    public String getIftar() {
        return iftar;
    }

    public String getImsak() {
        return imsak;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFajr(String fajr) {
        this.fajr = fajr;
    }

    public void setIftar(String iftar) {
        this.iftar = iftar;
    }

    public void setImsak(String imsak) {
        this.imsak = imsak;
    }
}
