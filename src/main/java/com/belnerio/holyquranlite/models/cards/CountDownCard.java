/*
 * Builds a countdown card for an upcoming event from today's Hijri day and month, read through the
 * DateHijri singleton. The constructor stores the event code and runs load at once, which fills
 * the title, subtitle, message, display flag and, when days remain, a formatted Gregorian date.
 * Only the EVENT_RAMADAM branch computes a countdown; the EVENT_EID_ADHA branch sets only
 * eventDay, so after construction daysToGo stays -2 and display stays false.
 */
package com.belnerio.holyquranlite.models.cards;

import android.graphics.drawable.Drawable;

import com.belnerio.holyquranlite.util.DateHijri;
import com.belnerio.holyquranlite.util.Util;

import java.util.Calendar;

public class CountDownCard extends HomeCard {

    public static final int EVENT_RAMADAM = 1;
    public static final int EVENT_EID_ADHA = 2;

    private String date;
    /**
     * -2 means no countdown: it fails the display test (>= -1), so the card is hidden unless load
     * computes a value.
     */
    private int daysToGo = -2;
    private int event;
    private String eventTitle;
    private int eventDay;
    private Drawable image;
    private String message;
    private boolean display;

    public CountDownCard(int eve) {
        this.type = HomeCard.CARD_COUNT_DOWN;
        this.event = eve;
        load();
    }

    public void load() {
        // The returned string is discarded; the call comes before getDay and getMonth are read.
        DateHijri.getInstance().getIslamicDate();
        int day = DateHijri.getInstance().getDay();
        int month = DateHijri.getInstance().getMonth();

        switch(event) {
            case EVENT_RAMADAM:
                eventTitle = "Ramadan Kareem";
                eventDay = 1;

                // 8 is for Sha'baan. So, we go towards end of Sha'baan
                if (month == 8) {
                    // Example: Sha'baan 25 gives 30 - 25 = 5 days to go, and Sha'baan 30 gives 0.
                    daysToGo = 30 - day;
                } else if (month == 9) {
                    // 9 is for Ramadan. So, we go towards there.
                    daysToGo = -day;
                }

                // In Ramadan daysToGo is -day: day 1 gives -1, which passes this test and gets the
                // 'Ramadan is here' text, while day 2 onward gives -2 or less and hides the card.
                // Any other month leaves daysToGo as it was, -2 after construction.
                display = daysToGo >= -1;
                if (daysToGo == -1) {
                    title = eventTitle;
                    subTitle = "Ramadan is here";
                    message = "Wish you a very blessed month of Ramadan";
                } else {
                    title = "Ramadan is coming";
                    subTitle = "Estimated time remaining";
                    message = "";
                }

                // A date is only built for a positive count, so at 0 (Sha'baan 30) or -1 it stays
                // null. Otherwise midnight today moved forward daysToGo days, e.g. 5, is formatted
                // by Util.getFormattedDate.
                if (display && daysToGo > 0) {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.add(Calendar.DATE, daysToGo);
                    date = Util.getFormattedDate(c);
                }
                break;
            case EVENT_EID_ADHA:
                eventDay = 10;
                break;
        }

    }

    public String getDate() {
        return date;
    }

    public int getDaysToGo() {
        return daysToGo;
    }

    public int getEvent() {
        return event;
    }

    public int getEventDay() {
        return eventDay;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public Drawable getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDaysToGo(int daysToGo) {
        this.daysToGo = daysToGo;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setEventDay(int eventDay) {
        this.eventDay = eventDay;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
