package com.belnerio.holyquranlite.models;

/**
 * One notification sound choice. The id is what PreferenceUtil stores per prayer: 0 for none, 2
 * for the system's default notification sound, otherwise the R.raw id of the adhan.
 */
public class Adhan {

    private int id;
    private String name;

    public Adhan(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
