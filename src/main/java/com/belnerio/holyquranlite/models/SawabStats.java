/*
 * Adds a string sawab id and a long target value to the user id and tallies inherited from Stats.
 */
package com.belnerio.holyquranlite.models;

public class SawabStats extends Stats {

    private String sawabId;

    /**
     * This is a long, like Sawab.targetValue, while the inherited tallies are int.
     */
    private long targetValue;

    public String getSawabId() {
        return sawabId;
    }

    public long getTargetValue() {
        return targetValue;
    }

    public void setSawabId(String sawabId) {
        this.sawabId = sawabId;
    }

    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }
}
