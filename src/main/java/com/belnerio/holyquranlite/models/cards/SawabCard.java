/*
 * Home card of type CARD_SAWAB wrapping a single Sawab model object, null until setSawab supplies
 * it.
 */
package com.belnerio.holyquranlite.models.cards;

import com.belnerio.holyquranlite.models.Sawab;

public class SawabCard extends HomeCard {

    private Sawab sawab;

    public SawabCard() {
        this.type = HomeCard.CARD_SAWAB;
    }

    public Sawab getSawab() {
        return sawab;
    }

    public void setSawab(Sawab sawab) {
        this.sawab = sawab;
    }
}
