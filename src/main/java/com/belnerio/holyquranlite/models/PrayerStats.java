/*
 * Adds a string prayer id to the user id and tallies inherited from Stats.
 */
package com.belnerio.holyquranlite.models;

public class PrayerStats extends Stats {

    private String prayerId;

    public String getPrayerId() {
        return prayerId;
    }

    public void setPrayerId(String prayerId) {
        this.prayerId = prayerId;
    }
}
