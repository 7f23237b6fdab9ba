/*
 * Lists every surah from six parallel resource arrays read once in the constructor: Arabic and
 * English names, meaning, verse count, location and id. Position n reads entry n of each array,
 * and arabic alone decides the row count, so the other arrays must be at least as long. A tap
 * reports the row's surah id, taken from surahs_ids rather than from the position, to the Context
 * through ClickListener.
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

public class SurahAdapter extends RecyclerView.Adapter {

    private final String[] eng;
    private final String[] meaning;
    private final String[] arabic;
    private final String[] loc;
    private final int[] verses;
    private final int[] surahIds;
    private Context context;

    public SurahAdapter(Context context){
        this.context = context;

        arabic = context.getResources().getStringArray(R.array.surahs_arabic);
        eng = context.getResources().getStringArray(R.array.surahs);
        meaning = context.getResources().getStringArray(R.array.surah_meaning);
        verses = context.getResources().getIntArray(R.array.verse_count);
        loc = context.getResources().getStringArray(R.array.surah_location);
        surahIds = context.getResources().getIntArray(R.array.surahs_ids);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtArabic;
        public TextView txtEng;
        public TextView txtVerses;
        public TextView txtMeanings;
        public TextView txtLoc;
        public TextView txtNumber;
        /**
         * Set during bind and read by the click listener, so a recycled holder reports the surah
         * it currently shows.
         */
        public int surahId;

        public ViewHolder(View view) {
            super(view);

            this.txtArabic = view.findViewById(R.id.txtSurahArabic);
            this.txtEng = view.findViewById(R.id.txtSurahEng);
            this.txtVerses = view.findViewById(R.id.txtVerses);
            this.txtMeanings = view.findViewById(R.id.txtSurahMean);
            this.txtLoc = view.findViewById(R.id.txtLoc);
            this.txtNumber = view.findViewById(R.id.txtNumber);

            // txtArabic keeps the font from its layout; only the other five fields get the app
            // typefaces.
            this.txtEng.setTypeface(App.typeFaceAvenir);
            this.txtVerses.setTypeface(App.typeFaceAvenirLight);
            this.txtMeanings.setTypeface(App.typeFaceAvenirLight);
            this.txtLoc.setTypeface(App.typeFaceAvenirLight);
            this.txtNumber.setTypeface(App.typeFaceAvenirLight);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped unless the Context implements ClickListener.
                    if (context != null && context instanceof ClickListener) {
                        ((ClickListener) context).surahClicked(surahId);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.surah_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the length of arabic is checked, so a position past the end of any other array
        // throws ArrayIndexOutOfBoundsException.
        if (holder instanceof ViewHolder &&
                arabic != null &&
                arabic.length > position) {
            String arabicTxt = arabic[position];
            ((ViewHolder) holder).txtArabic.setText(arabicTxt);

            String engTxt = eng[position];
            ((ViewHolder) holder).txtEng.setText(engTxt);

            String meaningTxt = meaning[position];
            ((ViewHolder) holder).txtMeanings.setText(meaningTxt);

            // Numbers are turned into strings before setText, because setText(int) would treat
            // them as resource ids.
            int versesTxt = verses[position];
            ((ViewHolder) holder).txtVerses.setText("" + versesTxt);

            ((ViewHolder) holder).surahId = surahIds[position];

            // The number shown is the id rather than position plus one, so position 0 shows
            // whatever surahs_ids[0] holds.
            int number = ((ViewHolder) holder).surahId;
            ((ViewHolder) holder).txtNumber.setText(""+number);

            String locTxt = loc[position];
            ((ViewHolder) holder).txtLoc.setText(""+locTxt);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the Arabic array is empty.
        return (arabic != null && arabic.length > 0) ? arabic.length : 0;
    }

    public interface ClickListener {
        void surahClicked(int surahId);
    }
}
