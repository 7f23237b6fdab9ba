package com.belnerio.holyquranlite.models;

import java.io.Serializable;

/**
 * A greeting message: its English text, meaning and the url of its image. Serializable so a
 * Zikar built on it keeps these fields when a Sawab travels as an Intent extra.
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String english;
    private String meaning;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
