/*
 * Lists holy days from four string-array resources that the constructor reads once: names, dates,
 * Hijri dates and info links, matched by index. The item count comes from the names array alone,
 * so every other array needs at least as many entries or binding throws. Rows alternate between
 * two gray backgrounds. The info icon on each row opens a web view screen with that row's link and
 * name.
 */
package com.belnerio.holyquranlite.prayertimes.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.WebViewActivity;

public class HolyDaysAdapter extends RecyclerView.Adapter {
    /**
     * Parallel arrays indexed by adapter position; only the names array decides how many rows
     * exist.
     */
    private String[] holydayDateHijri;
    private String[] holdayNames;
    private String[] holdayDates;
    private String[] urls;
    public HolyDaysAdapter(Context context) {
        super();
        holdayNames = context.getResources().getStringArray(R.array.holy_days_names);
        holdayDates = context.getResources().getStringArray(R.array.holy_days_dates);
        holydayDateHijri = context.getResources().getStringArray(R.array.holy_days_dates_hijri);
        urls = context.getResources().getStringArray(R.array.holy_days_urls);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_holyday, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = ((ViewHolder) holder);
            vh.txtName.setText(holdayNames[position]);
            vh.txtDate.setText(holdayDates[position]);
            vh.txtDateHijri.setText(holydayDateHijri[position]);
            // Even positions get colorLightGray1 and odd ones colorLightGray2, so positions 0, 1
            // and 2 read gray1, gray2, gray1.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorLightGray1));
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorLightGray2));
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty names array yields zero rows.
        if (holdayNames != null && holdayNames.length > 0)
            return holdayNames.length;
        else
            return 0;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fonts and black text colour are set once, when the holder is created; the row text itself is
     * set each time in onBindViewHolder.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtDateHijri;
        private TextView txtDate;
        private ImageView imgInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            int position = getAdapterPosition();
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtDateHijri = (TextView) itemView.findViewById(R.id.txtDateHijri);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            imgInfo = (ImageView) itemView.findViewById(R.id.imgInfo);
            txtName.setTypeface(App.typeFaceAvenir);
            txtDate.setTypeface(App.typeFaceAvenir);
            txtDateHijri.setTypeface(App.typeFaceAvenir);
            txtName.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));
            txtDate.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));
            txtDateHijri.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));
            if (position > -1) {
                txtName.setText(holdayNames[position]);
                txtDate.setText(holdayDates[position]);
                txtDateHijri.setText(holydayDateHijri[position]);
            }
            imgInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at creation, so a
                    // recycled holder opens the row it currently shows. A value of -1 means the
                    // holder no longer maps to a row, and the click is ignored.
                    int position = getAdapterPosition();
                    if (position > -1) {
                        // The link and the name go to WebViewActivity under the EXTRA_URL and
                        // EXTRA_TITLE keys.
                        Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                        intent.putExtra("EXTRA_URL", urls[position]);
                        intent.putExtra("EXTRA_TITLE", holdayNames[position]);
                        v.getContext().startActivity(intent);
                    }
                }
            });

        }
    }
}
