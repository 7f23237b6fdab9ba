/*
 * Feeds an ExpandableListView with bookmarks grouped by surah: each group is a Bookmarks entry and
 * its children are the Bookmark verses inside it. The list is taken from BookmarksUtil once, in
 * the constructor, and sorted by surah number; children are re-sorted by verse number whenever
 * getChildren is called. Clicks on verse text and delete icons go to the host context, which reads
 * the tags set on those views and can call deleteChild to remove an entry by position.
 */
package com.belnerio.holyquranlite.quran.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Bookmark;
import com.belnerio.holyquranlite.models.Bookmarks;
import com.belnerio.holyquranlite.quran.util.TranslationUtil;
import com.belnerio.holyquranlite.util.BookmarksUtil;
import com.belnerio.holyquranlite.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BookmarksAdapter extends BaseExpandableListAdapter {

    private final ArrayList<Bookmarks> bookmarks;
    private final Context context;
    private final boolean isSearch;

    private final TranslationUtil translationUtil;

    /**
     * Groups are sorted ascending by surah number, in place on the list returned by BookmarksUtil.
     * The context must implement View.OnClickListener because getChildView casts it to one.
     */
    public BookmarksAdapter(Context context, boolean isSearch) {
        translationUtil = new TranslationUtil();
        bookmarks = BookmarksUtil.getInstance().getBookmarks();
        Collections.sort(bookmarks, new Comparator<Bookmarks>() {
            @Override
            public int compare(Bookmarks lhs, Bookmarks rhs) {
                return lhs.getSurahNo() > rhs.getSurahNo() ? 1 : (lhs.getSurahNo() < rhs.getSurahNo() ? -1 : 0);
            }
        });
        this.context = context;
        this.isSearch = isSearch;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns null when the group or child position is out of range instead of throwing.
        ArrayList<Bookmark> bookmarks = (ArrayList<Bookmark>) getChildren(groupPosition);
        if (bookmarks != null && bookmarks.size() > childPosititon)
            return bookmarks.get(childPosititon);
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are verse numbers and group ids are surah numbers, with -1 for a missing
        // entry; hasStableIds reports these as stable.
        Bookmark bookmark = (Bookmark) getChild(groupPosition, childPosition);
        if (bookmark != null)
            return bookmark.getVerseNo();
        return -1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<Bookmark> bookmarks = (ArrayList<Bookmark>) getChildren(groupPosition);
        if (bookmarks != null)
            return bookmarks.size();
        return 0;
    }

    /**
     * Sorts the group's own child list ascending by verse number, in place, on each call, so the
     * positions used by getChild and deleteChild follow that order.
     */
    public Object getChildren(int groupPosition) {
        if (bookmarks != null && bookmarks.size() > groupPosition) {
            Bookmarks bookmark = bookmarks.get(groupPosition);
            if (bookmark != null && bookmark.getBookmarks() != null) {
                ArrayList<Bookmark> bookmarks = bookmark.getBookmarks();
                Collections.sort(bookmarks, new Comparator<Bookmark>() {
                    @Override
                    public int compare(Bookmark lhs, Bookmark rhs) {
                        return lhs.getVerseNo() > rhs.getVerseNo() ? 1 : (lhs.getVerseNo() < rhs.getVerseNo() ? -1 : 0);
                    }
                });
                return bookmarks;
            }
        }

        return null;
    }

    /**
     * Inflates a new row on every call. The verse text tag is "surahNo-verseNo", built from the
     * ids, while the delete icon tag is "groupPosition-childPosition", the form deleteChild takes;
     * for surah 2 verse 7 at group 0, child 3, the tags are "2-7" and "0-3".
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // inflated with the application context
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.expandable_child_list_item, null);
        TextView txtVerse = (TextView) view.findViewById(R.id.txtVerse);
        ImageView imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
        if (getChild(groupPosition, childPosition) != null) {
            Bookmarks bookmarks = (Bookmarks) getGroup(groupPosition);
            Bookmark bookmark = (Bookmark) getChild(groupPosition, childPosition);
            txtVerse.setText(translationUtil.getData(bookmarks.getSurahNo(), bookmark.getVerseNo()));
            txtVerse.setTag(getGroupId(groupPosition) + "-" + getChildId(groupPosition, childPosition));
            imgDelete.setTag(groupPosition + "-" + childPosition);
        } else {
            // A missing child is hidden rather than shown as an empty row.
            view.setVisibility(View.GONE);
            txtVerse.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        }
        txtVerse.setOnClickListener((View.OnClickListener) context);
        imgDelete.setOnClickListener((View.OnClickListener) context);
        // In search mode the delete icon is hidden, whatever the child state.
        if (isSearch)
            imgDelete.setVisibility(View.GONE);
        return view;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (bookmarks != null && bookmarks.size() > groupPosition)
            return bookmarks.get(groupPosition);
        return null;
    }

    @Override
    public int getGroupCount() {
        if (bookmarks != null && bookmarks.size() > 0)
            return bookmarks.size();
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        Bookmarks bookmarks = (Bookmarks) getGroup(groupPosition);
        if (bookmarks != null)
            return bookmarks.getSurahNo();
        return -1;
    }

    /**
     * Shows the surah name with its child count, using the records string when there is more than
     * one child and the record string otherwise, as in "Name ( 3 records )"; a group with no
     * children is hidden.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // inflated with the application context
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.expandable_parent_list_item, null);
        TextView txtSurahName = (TextView) view.findViewById(R.id.txtSurahName);
        if (getGroup(groupPosition) != null) {
            Bookmarks bookmarks = (Bookmarks) getGroup(groupPosition);
            if (bookmarks != null) {
                String record = "";
                if (getChildrenCount(groupPosition) > 1) {
                    record += App.getContext().getString(R.string.records);
                } else {
                    record += App.getContext().getString(R.string.record);
                }

                String surahName = Util.getSurahName(bookmarks.getSurahNo());
                txtSurahName.setText(surahName
                        + " ( " + getChildrenCount(groupPosition) + " " + record + " )");
            }

            if (getChildrenCount(groupPosition) == 0) {
                view.setVisibility(View.GONE);
                txtSurahName.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void dispose() {
    }

    /**
     * Sums the child bookmarks across all groups, skipping null groups and null or empty child
     * lists.
     */
    public int getTotalCount() {
        int count = 0;
        if (bookmarks != null && bookmarks.size() > 0) {
            for (Bookmarks bookmark : bookmarks) {
                if (bookmark != null && (bookmark.getBookmarks() != null && bookmark.getBookmarks().size() > 0)) {
                    count += bookmark.getBookmarks().size();
                }
            }
        }
        return count;
    }

    /**
     * Removes one child by the positions carried in the delete icon tag, and drops the whole group
     * once it is empty; out-of-range positions do nothing. It does not refresh the list itself.
     */
    public void deleteChild(int groupPosition, int childPosition) {
        Bookmarks group = (Bookmarks) getGroup(groupPosition);
        if (group != null && (group.getBookmarks() != null && group.getBookmarks().size() > childPosition)) {
            group.getBookmarks().remove(childPosition);
            if (group.getBookmarks().size() == 0) {
                bookmarks.remove(groupPosition);
            }
        }
    }
}
