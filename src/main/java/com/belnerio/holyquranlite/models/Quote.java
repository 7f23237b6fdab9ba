package com.belnerio.holyquranlite.models;

/**
 * A quote image. name is the image's file name on the server; id is the server's key.
 */
public class Quote {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
