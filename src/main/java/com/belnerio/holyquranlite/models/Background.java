package com.belnerio.holyquranlite.models;

/**
 * A background image for greeting cards, with the text colour (such as "#FFFFFF") that reads well
 * on it.
 */
public class Background {

    private String url;
    private String color;

    public String getUrl() {
        return url;
    }

    public String getColor() {
        return color;
    }
}
