/*
 * Lists Zikar entries as image-and-name rows and lets the user pick one. A click rebinds the
 * previously selected and the newly selected positions, and onBindViewHolder paints the selected
 * row with Util.getColor() and every other row white. getSelectedItem then reads the pick back by
 * index, returning null when nothing is selected or the index no longer fits the list.
 */
package com.belnerio.holyquranlite.sawab.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.util.Util;

import java.util.ArrayList;

public class ZikarAdapter extends RecyclerView.Adapter<ZikarAdapter.ZikarViewHolder> {

    private ArrayList<Zikar> zikars;
    /**
     * Index of the highlighted row, or -1 (RecyclerView.NO_POSITION) before any click. setData,
     * addData and clear leave it unchanged, so after the list changes it may point past the end or
     * at a different item.
     */
    private int selected_position = -1;

    private final String TAG = ZikarAdapter.class.getSimpleName();

    public ZikarAdapter() {
    }

    /**
     * Keeps the caller's list itself rather than copying it, so the caller's later changes to it
     * appear here after the next notify.
     */
    public void setData(ArrayList<Zikar> data) {
        this.zikars = data;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<Zikar> data) {
        if (zikars == null) {
            zikars = new ArrayList<>();
        }
        if (data != null && data.size() > 0) {
            zikars.addAll(data);
            notifyDataSetChanged();
        }

    }

    /**
     * Unlike setData and addData, it sends no change notification; the caller has to notify for
     * the rows to refresh.
     */
    public void clear() {
        if (zikars != null && zikars.size() > 0) {
            zikars.clear();
        }
    }


    @Override
    public ZikarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zikar_item, parent, false);
        return new ZikarViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ZikarViewHolder holder, final int position) {

        // Selection and background are set on every bind because rows are recycled; a reused row
        // that was highlighted must go back to white.
        holder.itemView.setSelected(selected_position == position);
        if (holder.itemView.isSelected()) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(Util.getColor()));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorWhite));
        }

        Zikar zikar = zikars.get(position);
        if (zikar != null) {
            holder.txtZikarName.setText(zikar.getEnglish());
            if (holder.itemView.getContext() != null && holder.imgZikar != null) {
                // Loads through the application context, showing the empty drawable while loading
                // and the error drawable when the load fails.
                Glide
                        .with(App.getContext())
                        .load(zikar.getUrl())
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.error)
                        .fitCenter()
                        .into(holder.imgZikar);
            } else if (holder.itemView.getContext() != null) {
                holder.imgZikar.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.error));
            }
        }


    }

    @Override
    public int getItemCount() {
        // Zero for both a null and an empty list.
        return zikars != null && zikars.size() > 0 ? zikars.size() : 0;
    }

    public class ZikarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtZikarName;
        private ImageView imgZikar;

        private ZikarViewHolder(View v) {
            super(v);
            txtZikarName = (TextView) v.findViewById(R.id.txtZikarName);
            imgZikar = (ImageView) v.findViewById(R.id.imgZikar);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks that arrive while the row has no adapter position, such as during
            // removal.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // Updating old as well as new positions
            notifyItemChanged(selected_position);
            // Example: moving the selection from row 2 to row 5 rebinds row 2 white and row 5
            // highlighted.
            selected_position = getAdapterPosition();
            notifyItemChanged(selected_position);

        }
    }

    public Zikar getSelectedItem() {
        if (selected_position == RecyclerView.NO_POSITION) {
            return null;
        }

        // Example: with row 4 selected and then setData with three items, the size check fails and
        // null is returned.
        return zikars != null && zikars.size() > selected_position? zikars.get(selected_position): null;
    }

    /**
     * Returns the adapter's own list; changes made through it are not signalled to the
     * RecyclerView.
     */
    public ArrayList<Zikar> getZikars() {
        return zikars;
    }
}
