/*
 * Home-screen card that holds one AsmaUlHusna object; the constructor fixes its type to
 * CARD_ASMA_UL_HUSNA, so HomeCard equality treats it by that type.
 */
package com.belnerio.holyquranlite.models.cards;

import com.belnerio.holyquranlite.models.AsmaUlHusna;

public class AsmaUlHusnaCard extends HomeCard{
    private AsmaUlHusna asmaUlHusna ;

    public AsmaUlHusnaCard() {
        this.type = HomeCard.CARD_ASMA_UL_HUSNA;
    }

    public AsmaUlHusna getAsmaUlHusna() {
        return asmaUlHusna;
    }

    public void setAsmaUlHusna(AsmaUlHusna asmaUlHusna) {
        this.asmaUlHusna = asmaUlHusna;
    }
}
