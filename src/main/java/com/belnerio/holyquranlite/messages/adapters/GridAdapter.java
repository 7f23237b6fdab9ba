/*
 * Supplies an AdapterView with one image cell per Background in a list the adapter holds. getView
 * inflates one of two layouts, chosen by the isGrid flag fixed at construction. It caches the
 * cell's ImageView in a ViewHolder kept as the view tag and has Glide load the item's URL into it.
 * addDate appends items and triggers a redraw, while clear empties the list without one.
 */
package com.belnerio.holyquranlite.messages.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Background;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private final String TAG = GridAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<Background> backgrounds;
    private boolean isGrid;
    private LayoutInflater inflater;

    public GridAdapter(Context context, ArrayList<Background> backgrounds, boolean isGrid) {
        this.context = context;
        // The caller's list object itself is kept, so later changes to it, or clear() here, are
        // seen on both sides.
        this.backgrounds = backgrounds;
        this.isGrid = isGrid;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(backgrounds != null && backgrounds.size() > 0){
            return backgrounds.size();
        }else{
            return 0;
        }
    }

    @Override
    public Background getItem(int position) {
        // A position at or past the end gives null, which getView treats as nothing to load.
        if(backgrounds != null && backgrounds.size() > position){
            return backgrounds.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        ViewHolder holder = null;
        // A null v means there is no recycled cell to reuse; otherwise the holder saved in its tag
        // is reused, so findViewById runs once per cell.
        if (v == null) {
            if(isGrid){
                v = inflater.inflate(R.layout.background_item, parent, false);
            }else{
                v = inflater.inflate(R.layout.message_item, parent, false);
            }
            holder = new ViewHolder();
            holder.imgQuote = (ImageView) v.findViewById(R.id.imgQuote);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        Background background = getItem(position);
        // The imgQuote null check covers an inflated layout that has no view with that id.
        if(background != null && context != null && holder != null && holder.imgQuote != null){
            Glide
                    .with(context)
                    .load(background.getUrl())
                    .thumbnail(0.2f)
                    .placeholder(R.drawable.empty)
                    .error(R.drawable.error)
                    .centerCrop()
                    .into(holder.imgQuote);
        }

        return v;
    }

    public void addDate(ArrayList<Background> backgrounds){
        // With no list yet, the argument itself is adopted; once a list is held, the argument must
        // be non-null for addAll.
        if(this.backgrounds == null){
            this.backgrounds = backgrounds;
        }else{
            this.backgrounds.addAll(backgrounds);
        }
        notifyDataSetChanged();
    }

    public void clear(){
        if(backgrounds != null && backgrounds.size() > 0){
            // No notifyDataSetChanged here, so the view keeps showing old cells until the caller
            // refreshes it or calls addDate.
            backgrounds.clear();
        }
    }

    private void loadImageThumbnailRequest(){

    }

    private static class ViewHolder{
        private ImageView imgQuote;
    }
}
