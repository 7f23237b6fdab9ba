/*
 * Works out at construction which prayer comes next for the saved location, its name, its time as
 * 12-hour text, and the milliseconds left until it. The current prayer index from the prayertimes
 * Util is advanced by one, Util.getPrayerTimeTodayOrTomorow supplies the Calendar for that index,
 * and the name is taken from SalahUtil's list at the same index.
 */
package com.belnerio.holyquranlite.models.cards;

import com.belnerio.holyquranlite.prayertimes.models.Salah;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PrayerTimesCard extends HomeCard {
    private String salaTime;
    public String getSalaTime() {
        return salaTime;
    }

    public void setSalaTime(String salaTime) {
        this.salaTime = salaTime;
    }

    private String backgroundUrl;
    private String salahName;

    private long timeInFuture;

    public void nextPrayerTime() {
        int nextPrayer = Util.getCurrentPrayer(PreferenceUtil.getLocation());

        // A result of -1 leaves every field unset, so timeInFuture stays 0.
        if (nextPrayer != -1) {
            nextPrayer++;
            // Indexes run 0 to 6: after the last slot, 6 becomes 7 and wraps to 0.
            if (nextPrayer > 6) {
                nextPrayer = 0;
            }

            Calendar c = Util.getPrayerTimeTodayOrTomorow(nextPrayer);

            if (c != null) {
                SimpleDateFormat GMT_Format = new SimpleDateFormat("hh:mm a", Locale.getDefault());

                SalahUtil salahUtil = new SalahUtil();
                ArrayList<Salah> salahs = salahUtil.getSalahs();
                if (salahs != null && salahs.size() > 0) {
                    this.salahName = salahs.get(nextPrayer).getSalahName();
                    this.salaTime = GMT_Format.format(c.getTime());
                }

                // timeInFuture is the gap from now to the target, e.g. a prayer 90 minutes away
                // gives 5,400,000 ms; it is set even when the Salah list is empty.
                Calendar calNow = Calendar.getInstance();
                calNow.setTimeInMillis(System.currentTimeMillis());
                this.timeInFuture = c.getTimeInMillis() - calNow.getTimeInMillis();
            }
        }
    }

    public PrayerTimesCard() {
        this.type = HomeCard.CARD_PRAYER_TIMES;
        nextPrayerTime();
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getSalahName() {
        return salahName;
    }

    public long getTimeInFuture() {
        return timeInFuture;
    }

    public void setTimeInFuture(long timeInFuture) {
        this.timeInFuture = timeInFuture;
    }

    public void setSalahName(String salahName) {
        this.salahName = salahName;
    }
}
