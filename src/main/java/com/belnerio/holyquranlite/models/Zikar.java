/*
 * Adds an Arabic text string to Message and declares Serializable itself.
 */
package com.belnerio.holyquranlite.models;

import java.io.Serializable;

public class Zikar extends Message implements Serializable {

    private String arabic;

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }
}
