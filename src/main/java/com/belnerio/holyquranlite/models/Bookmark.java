/*
 * Holds one bookmarked verse number with optional free-text notes, and its equality depends on the
 * verse number alone.
 */
package com.belnerio.holyquranlite.models;

import java.io.Serializable;

public class Bookmark implements Serializable {

    private int verseNo;
    private String notes;

    public Bookmark(int verseNo) {
        this.verseNo = verseNo;
    }

    /**
     * Chains to the one-argument constructor, then sets notes, which may be null.
     */
    public Bookmark(int verseNo, String notes) {
        this(verseNo);
        this.notes = notes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bookmark bookmark = (Bookmark) o;

        // Notes are ignored, so Bookmark(5, "a") equals Bookmark(5, "b") and list contains or
        // remove match on the verse only.
        return verseNo == bookmark.verseNo;

    }

    @Override
    public int hashCode() {
        // Uses verseNo directly, which keeps the hash consistent with equals.
        return verseNo;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getVerseNo() {
        return verseNo;
    }

    public void setVerseNo(int verseNo) {
        this.verseNo = verseNo;
    }

}
