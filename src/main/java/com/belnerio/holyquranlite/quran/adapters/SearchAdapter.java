/*
 * Feeds an expandable list in which each group is one string from surahs and its children are the
 * strings in verses at the same index. Group and child ids come from the number before the first
 * '-' in their text, and child rows carry those ids and their own positions as view tags for the
 * Context to read. The Context must implement View.OnClickListener, because verse and delete taps
 * go straight to it. deleteChild blanks a child in place and getChildView hides blank children;
 * setData replaces both arrays and dispose clears them.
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

public class SearchAdapter extends BaseExpandableListAdapter {

    private Context context;
    private String[] surahs;
    private String[][] verses;
    /**
     * When true, the delete icon is hidden on every child row.
     */
    private boolean isSearch;

    public SearchAdapter(Context context, String[] surahs,String[][] verses, boolean isSearch) {
        this.context = context;
        this.isSearch = isSearch;
        setData(surahs, verses);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are parsed from the number before the first '-' in each text. A verse that matches
        // in both translations gives the same id twice, so ids are not unique.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when verses is empty or the group has no children; a child index past the
        // group's array throws.
        if (verses != null && verses.length > 0){
            String[] child = (String[]) getChildren(groupPosition);

            if (child != null){
                return child[childPosition];
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        String childText = (String) getChild(groupPosition, childPosition);
        if (childText != null){
            // The text must start with a number before any '-', so "7 - ..." gives 7 and any other
            // prefix makes parseLong throw NumberFormatException; a null child, including a
            // deleted one, returns -1.
            String[] childIds = childText.split("-");
            return Long.parseLong(childIds[0].trim());
        }
        return -1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts array slots rather than entries: a child nulled by deleteChild still counts, so
        // group labels and getTotalCount go on including it.
        if (verses != null ){
            String[] child = verses[groupPosition];
            if (child != null && child.length > 0){
                return child.length;
            }
        }
        return 0;
    }

    public Object getChildren(int groupPosition) {
        if (verses != null ){
            String[] child = verses[groupPosition];
            if (child != null && child.length > 0){
                return child;
            }
        }
        return null;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so hiding one row never
        // affects another.
        LayoutInflater layoutInflater = LayoutInflater.from(App.getContext());
        View rowview = layoutInflater.inflate(R.layout.expandable_child_list_item, null);

        TextView txtVerse = rowview.findViewById(R.id.txtVerse);
        ImageView imgDelete = rowview.findViewById(R.id.imgDelete);
        if (getChild(groupPosition, childPosition) != null) {
            txtVerse.setText(getChild(groupPosition, childPosition).toString());
            // The verse tag joins the parsed ids, so a group text starting "2 -" and a child
            // starting "255 -" give "2-255"; the delete tag joins positions instead, such as
            // "0-3", matching the arguments of deleteChild.
            txtVerse.setTag(getGroupId(groupPosition) + "-" + getChildId(groupPosition, childPosition));
            imgDelete.setTag(groupPosition + "-" + childPosition);
        }else {
            // Deleted children stay in the array as null, so their rows are built but hidden.
            rowview.setVisibility(View.GONE);
            txtVerse.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        }
        // The cast is not checked, so a Context that is not a View.OnClickListener throws
        // ClassCastException here.
        txtVerse.setOnClickListener((View.OnClickListener)context);
        imgDelete.setOnClickListener((View.OnClickListener)context);

        if (isSearch){
            imgDelete.setVisibility(View.GONE);
        }
        return rowview;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (surahs != null  ){
            String surah = surahs[groupPosition];
            if (surah != null && surah.length() > 0){
                return surahs[groupPosition];
            }
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        // Returns 0 after dispose or for an empty array.
        if (surahs != null && surahs.length > 0){
            int count = 0;
            for (int i=0; i<surahs.length; i++){
                if (surahs[i] != null){
                    count ++;
                }
            }
            return count;
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        String groupText = (String) getGroup(groupPosition);
        if (groupText != null){
            String[] groupIds = groupText.split("-");
            return Long.parseLong(groupIds[0].trim());
        }
        return -1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(App.getContext());
        View rowview = layoutInflater.inflate(R.layout.expandable_parent_list_item, null);

        TextView txtSurahName = rowview.findViewById(R.id.txtSurahName);

        if (getGroup(groupPosition) != null) {
            // The label reads "<group> ( n <records> )" for n above 1 and uses the singular string
            // for 0 or 1, so 3 children give "( 3 " followed by the plural word and " )".
            txtSurahName.setText(getGroup(groupPosition).toString() + " ( "+getChildrenCount(groupPosition) + (getChildrenCount(groupPosition) > 1 ? (" " + App.getContext().getString(R.string.records) + " )") : (" " + App.getContext().getString(R.string.record) + " )")));
        }

        // Groups with no children are hidden rather than removed, so group positions still line up
        // with the arrays.
        if (getChildrenCount(groupPosition) == 0) {
            rowview.setVisibility(View.GONE);
            txtSurahName.setVisibility(View.GONE);
        }
        return rowview;
    }

    /**
     * Sums slots over every index, including groups whose name is null or blank.
     */
    public int getTotalCount(){
        int totalCount = 0;

        if(surahs != null)
        {
            for(int i = 0; i<surahs.length; i++)
            {
                totalCount += getChildrenCount(i);
            }
        }
        return totalCount;
    }

    /**
     * Only surahs is checked; verses must be set and both positions in range. The array is changed
     * in place and nothing is redrawn until the caller notifies the list.
     */
    public void deleteChild(int groupPosition, int childPosition){
        if (surahs != null && surahs[groupPosition] != null){
            String[] child = verses[groupPosition];
            if (child[childPosition] != null ){
                child[childPosition] = null;
            }
        }
    }

    public void setData(String[] surahs,String[][] verses){
        this.surahs = surahs;
        this.verses = verses;
    }

    /**
     * Afterwards every count is 0 and getChild returns null until setData is called again.
     */
    public void dispose(){
        surahs = null;
        verses = null;
    }
}
