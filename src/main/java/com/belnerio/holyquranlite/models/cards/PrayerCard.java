/*
 * Home card of type CARD_PRAYER wrapping one Prayer model object, which stays null until setPrayer
 * supplies it.
 */
package com.belnerio.holyquranlite.models.cards;

import com.belnerio.holyquranlite.models.Prayer;

public class PrayerCard extends HomeCard {

    private Prayer prayer;

    public PrayerCard() {
        this.type = HomeCard.CARD_PRAYER;
    }

    public Prayer getPrayer() {
        return prayer;
    }

    public void setPrayer(Prayer prayer) {
        this.prayer = prayer;
    }
}
