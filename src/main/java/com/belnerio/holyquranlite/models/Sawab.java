/*
 * Community item that pairs a long target count with a Zikar. It keeps both the Zikar object and
 * an integer zikar id as separate fields.
 */
package com.belnerio.holyquranlite.models;

public class Sawab extends BaseCommunity {
    private static final long serialVersionUID = 1L;

    private long targetValue;
    private Zikar zikar;
    /**
     * This is set independently of zikar, and the setters do not keep the two fields in step.
     */
    private int zikarId;

    public long getTargetValue() {
        return targetValue;
    }

    public Zikar getZikar() {
        return zikar;
    }

    public int getZikarId() {
        return zikarId;
    }

    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }

    public void setZikar(Zikar zikar) {
        this.zikar = zikar;
    }

    public void setZikarId(int zikarId) {
        this.zikarId = zikarId;
    }
}
