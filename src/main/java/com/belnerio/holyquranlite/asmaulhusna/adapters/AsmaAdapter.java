/*
 * A RecyclerView adapter holding AsmaUlHusna entries 1 to 99, created in that order in the
 * constructor, so list position p holds entry p+1. Each row shows the number, the getEng text and
 * the meaning. When the entry has a URL, the row also loads that image with Glide. Taps are
 * reported through the ClickListener given at construction. AsmaHomeActivity's playback index from
 * 0 to 98 relies on this 99-entry order.
 */
package com.belnerio.holyquranlite.asmaulhusna.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.AsmaUlHusna;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base holder type and
 * casts it to ViewHolder.
 */
public class AsmaAdapter extends RecyclerView.Adapter {

    private List<AsmaUlHusna> asmaUlHusnas;
    private ClickListener clickListener;

    public AsmaAdapter(ClickListener callback){
        this.clickListener = callback;
        // Reserves space for exactly the 99 entries added below.
        asmaUlHusnas = new ArrayList<>(99);
        for (int i= 1; i <= 99; i++){
            asmaUlHusnas.add(new AsmaUlHusna(i));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asma_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binds only this adapter's own holder type, and only for a position inside the list.
        if(holder != null && holder instanceof ViewHolder && asmaUlHusnas != null && asmaUlHusnas.size() > position){
            final AsmaUlHusna asmaUlHusna = asmaUlHusnas.get(position);
            // Rows whose URL is null or empty skip the Glide load.
            if(asmaUlHusna.getUrl() != null && asmaUlHusna.getUrl().length() > 0) {
                Glide.with(((ViewHolder) holder).imgAsma.getContext()).load(asmaUlHusna.getUrl()).dontAnimate().into(((ViewHolder) holder).imgAsma);
            }
            ((ViewHolder) holder).txtNo.setText((position + 1) + "");
            ((ViewHolder) holder).txtEng.setText(asmaUlHusna.getEng());
            ((ViewHolder) holder).txtMeaning.setText(asmaUlHusna.getMeaning());
            // The listener captures the position at bind time and reports it 0-based, matching the
            // index that getItem expects.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickListener != null) {
                        clickListener.clicked(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if(asmaUlHusnas != null) {
            return asmaUlHusnas.size();
        }
        return 0;
    }

    /**
     * An index at or past the end of the list gives null.
     */
    public AsmaUlHusna getItem(int i) {
        if(asmaUlHusnas != null && asmaUlHusnas.size() > i) {
            return asmaUlHusnas.get(i);
        }
        return null;
    }

    /**
     * Finds the row's views once and sets their color and typeface at creation, so binding only
     * changes text and the image.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNo;
        private TextView txtEng;
        private TextView txtMeaning;
        private TextView txtReference;
        private ImageView imgAsma;

        public ViewHolder(View itemView) {
            super(itemView);

            this.txtNo = itemView.findViewById(R.id.txtNo);
            this.txtEng = itemView.findViewById(R.id.txtEng);
            this.txtMeaning = itemView.findViewById(R.id.txtMeaning);
            this.txtReference = itemView.findViewById(R.id.txtReference);
            this.imgAsma = itemView.findViewById(R.id.imgAsma);

            this.txtNo.setTextColor(Color.BLACK);
            this.txtNo.setTypeface(App.typeFaceAvenir);

            this.txtEng.setTextColor(Color.BLACK);
            this.txtEng.setTypeface(App.typeFaceAvenir);

            this.txtMeaning.setTextColor(Color.BLACK);
            this.txtMeaning.setTypeface(App.typeFaceAvenirLight);

            this.txtReference.setTextColor(Color.BLACK);
            this.txtReference.setTypeface(App.typeFaceAvenirLight);
            // The reference view is found and styled but always hidden, and binding never sets its
            // text.
            this.txtReference.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the 0-based position of a tapped row; AsmaHomeActivity implements it.
     */
    public interface ClickListener {
        void clicked(int position);
    }
}
