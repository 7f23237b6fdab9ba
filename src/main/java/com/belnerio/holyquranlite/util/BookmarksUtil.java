package com.belnerio.holyquranlite.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.models.Bookmark;
import com.belnerio.holyquranlite.models.Bookmarks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The store of bookmarks and notes: one Bookmarks entry per surah with its bookmarked verses, kept
 * as JSON in the app's preferences. A note is the text of a bookmark, so adding a note bookmarks
 * the verse and removing the bookmark drops its note.
 */
public class BookmarksUtil {

    private static final String KEY_BOOKMARKS = "com.belnerio.holyquranlite.KEY_BOOKMARKS";

    private static BookmarksUtil instance;

    private final Context context;
    private final ArrayList<Bookmarks> bookmarks;

    private BookmarksUtil(Context context) {
        this.context = context;
        String json = preferences().getString(KEY_BOOKMARKS, null);
        ArrayList<Bookmarks> stored = null;
        if (json != null) {
            stored = new Gson().fromJson(json, new TypeToken<ArrayList<Bookmarks>>() {
            }.getType());
        }
        bookmarks = stored != null ? stored : new ArrayList<Bookmarks>();
    }

    /**
     * The store belongs to the context of the running app; under a new one (a new start of the
     * app) the stored bookmarks are read again.
     */
    public static synchronized BookmarksUtil getInstance() {
        if (instance == null || instance.context != App.getContext()) {
            instance = new BookmarksUtil(App.getContext());
        }
        return instance;
    }

    /**
     * The live list: BookmarksAdapter sorts it and deletes from it in place, and save() then
     * stores those changes.
     */
    public ArrayList<Bookmarks> getBookmarks() {
        return bookmarks;
    }

    public synchronized boolean isBookmark(int surahNo, int verseNo) {
        Bookmarks surah = find(surahNo);
        return surah != null && surah.getBookmarks() != null
                && surah.getBookmarks().contains(new Bookmark(verseNo));
    }

    /**
     * A verse that is already bookmarked keeps its place and takes the new notes, so adding a note
     * to a bookmark never makes a second one.
     */
    public synchronized void addBookmark(int surahNo, int verseNo, String notes) {
        Bookmarks surah = find(surahNo);
        if (surah == null) {
            surah = new Bookmarks(surahNo);
            bookmarks.add(surah);
        }
        int index = surah.getBookmarks() != null ? surah.getBookmarks().indexOf(new Bookmark(verseNo)) : -1;
        if (index >= 0) {
            surah.getBookmarks().get(index).setNotes(notes);
        } else {
            surah.addBookmark(new Bookmark(verseNo, notes));
        }
        save();
    }

    /**
     * A surah left without bookmarks is dropped, as BookmarksAdapter.deleteChild does.
     */
    public synchronized void removeBookmark(int surahNo, int verseNo) {
        Bookmarks surah = find(surahNo);
        if (surah != null && surah.getBookmarks() != null) {
            surah.getBookmarks().remove(new Bookmark(verseNo));
            if (surah.getBookmarks().isEmpty()) {
                bookmarks.remove(surah);
            }
            save();
        }
    }

    /**
     * One slot per verse of the surah (verse 1 at index 0) with its note, null where there is
     * none. Translation id 7 shows these in place of a translation.
     */
    public synchronized String[] getNotes(int surahNo) {
        String[] notes = new String[Util.getVerseCount(surahNo)];
        Bookmarks surah = find(surahNo);
        if (surah != null && surah.getBookmarks() != null) {
            for (Bookmark bookmark : surah.getBookmarks()) {
                notes[bookmark.getVerseNo() - 1] = bookmark.getNotes();
            }
        }
        return notes;
    }

    public synchronized void save() {
        preferences().edit().putString(KEY_BOOKMARKS, new Gson().toJson(bookmarks)).apply();
    }

    private Bookmarks find(int surahNo) {
        // Bookmarks are equal by surah number alone.
        int index = bookmarks.indexOf(new Bookmarks(surahNo));
        return index >= 0 ? bookmarks.get(index) : null;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PreferenceUtil.PREFS_PRIVATE, Context.MODE_PRIVATE);
    }
}
