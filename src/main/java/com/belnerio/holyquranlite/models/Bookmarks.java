/*
 * Groups the bookmarks of one surah number and creates the list on the first add. Two groups are
 * equal when their surah numbers match, whatever bookmarks they hold.
 */
package com.belnerio.holyquranlite.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Bookmarks implements Serializable {

    private int surahNo;
    private ArrayList<Bookmark> bookmarks;

    public Bookmarks(int surahNo) {
        this.surahNo = surahNo;
    }

    public boolean addBookmark(Bookmark bookmark){
        if(bookmarks == null){
            bookmarks = new ArrayList<>();
        }
        // A null bookmark returns false, though the list has already been created; a repeated
        // bookmark is appended again, since ArrayList.add always returns true.
        return bookmark != null && bookmarks.add(bookmark);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Bookmarks bookmarks = (Bookmarks) o;

        return surahNo == bookmarks.surahNo;

    }

    @Override
    public int hashCode() {
        return surahNo;
    }

    public ArrayList<Bookmark> getBookmarks() {
        // Null until addBookmark or setBookmarks runs.
        return bookmarks;
    }

    public void setBookmarks(ArrayList<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public int getSurahNo() {
        return surahNo;
    }

    public void setSurahNo(int surahNo) {
        this.surahNo = surahNo;
    }
}
