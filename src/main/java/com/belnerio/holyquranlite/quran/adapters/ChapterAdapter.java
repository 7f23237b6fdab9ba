/*
 * Shows one text row per entry of the chapters string array, which is read once from resources
 * when the adapter is built. A row tap is handed to the Context through ClickListener with the
 * row's adapter position, so that Context must implement the interface for taps to do anything.
 */
package com.belnerio.holyquranlite.quran.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;

public class ChapterAdapter extends RecyclerView.Adapter {

    private final String[] data;
    private final Context context;

    /**
     * The array is read only here, so text shown later comes from the resources as they were when
     * the adapter was created.
     */
    public ChapterAdapter(Context context){
        this.context = context;
        data = context.getResources().getStringArray(R.array.chapters);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtChapter;

        public ViewHolder(View view) {
            super(view);
            this.txtChapter = view.findViewById(R.id.txtChapter);
            this.txtChapter.setTypeface(App.typeFaceAvenirLight);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                    // removed or not yet laid out, and that value is passed on unchanged.
                    if (context != null && context instanceof ClickListener) {
                        ((ClickListener) context).itemClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for a position past the end of the array, which leaves the recycled
        // row's old text in place.
        if (holder instanceof ViewHolder &&
                data != null &&
                data.length > position) {
            String data1 = data[position];
            ((ViewHolder) holder).txtChapter.setText(data1);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty array.
        return (data != null && data.length > 0) ? data.length : 0;
    }

    public interface ClickListener {
        void itemClicked(int position);
    }
}
