package com.belnerio.holyquranlite.models;

/**
 * A section title row in a mixed list of headers and ListItem rows. Its id is 0, which no
 * translation or reciter uses, so a click on a header selects nothing.
 */
public class Header implements Item {

    private final String name;

    public Header(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getId() {
        return 0;
    }
}
