/*
 * Shows one surah's verses in a RecyclerView, each row carrying the Arabic text, up to two
 * translations and an options menu for notes, bookmarks, playback and sharing. The constructor
 * starts three background parse tasks that fill the Arabic, first-translation and
 * second-translation arrays independently. Each task refreshes the whole list when it finishes, so
 * binding has to cope with any of the arrays still being null. For every surah except 1 and 9, an
 * extra Bismillah row sits at adapter position 0 and shifts every verse row down by one; getItem,
 * onBindViewHolder, getItemCount, getItemViewType and the popup menu all apply that same offset.
 * Row colours combine alternating shades, bookmark state from BookmarksUtil and an optional
 * playback highlight.
 */
package com.belnerio.holyquranlite.quran.adapters;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.quran.AddNotesActivity;
import com.belnerio.holyquranlite.quran.util.TranslationUtil;
import com.belnerio.holyquranlite.util.ArabicUtilities;
import com.belnerio.holyquranlite.util.BookmarksUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import java.io.Serializable;

public class AayaAdapter extends RecyclerView.Adapter implements Serializable {

    /**
     * View types from getItemViewType: VIEW_BISMILLAH only for position 0 of surahs that have a
     * header row, VIEW_ITEM for every other row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_BISMILLAH = 0;

    /**
     * Arabic verse text indexed by zero-based verse index (verse number minus one); null until the
     * type 1 parse task finishes.
     */
    private String[] data;
    /**
     * First and second translations, indexed like data; each is loaded by its own task and may be
     * null or shorter than data, which binding checks before use.
     */
    private String[] translation;
    private String[] translation2;
    private int surahId;
    /**
     * Zero-based verse index to paint with the playback colour, or -1 for none; it is compared
     * against the index after the header offset is removed, not against the adapter position.
     */
    private int highlighted = -1;

    private TranslationUtil translationUtil;
    private BookmarksUtil bookmarksUtil;

    /**
     * Stable ids are enabled here and getItemId returns the position, so the id of a row is simply
     * its adapter position.
     */
    public AayaAdapter(int surahId) {
        setHasStableIds(true);
        this.surahId = surahId;

        translationUtil = new TranslationUtil();
        bookmarksUtil = BookmarksUtil.getInstance();

        reload();
    }

    /**
     * Re-reads all three arrays for the current surah; the tasks run asynchronously, so each array
     * keeps its old contents until its task replaces it and calls notifyDataSetChanged.
     */
    public void reload() {
        new ParseTask(surahId, 1).execute();
        new ParseTask(surahId, 2).execute();
        new ParseTask(surahId, 3).execute();
        // Clears the shared reload flag and any playback highlight right away, before the new data
        // has arrived.
        Util.RELOAD_DATA = false;
        highlighted = -1;
    }

    /**
     * Maps an adapter position to a verse string by skipping the header row: for surah 2, position
     * 1 gives data[0], while for surah 1 position 0 gives data[0].
     */
    private String getItem(int position) {
        if (surahId == 1 || surahId == 9)
            return data[position];
        else
            return data[position - 1];
    }

    /**
     * Builds a plain-text block for a one-based verse number: the Arabic text, then the first
     * translation if it is loaded, otherwise the second, followed by a surah:verse reference and
     * the translation name. If neither translation is loaded, only the Arabic text is returned.
     * The surah name in the reference is looked up from Util.SELECTED_SURAH minus one.
     */
    public String getTranslation(int verseNo) {
        String response = data[verseNo - 1];
        if (translation != null && translation.length > 0) {
            response += "\n" + translation[verseNo - 1];
            response += "\n[" + Util.getSurahName(Util.SELECTED_SURAH - 1) + ":" + verseNo + "]";
            response += "\n[Translation - " + Util.getSelectedTranslationName() + "]";
        } else if (translation2 != null && translation2.length > 0) {
            response += "\n" + translation2[verseNo - 1];
            response += "\n[" + Util.getSurahName(Util.SELECTED_SURAH - 1) + ":" + verseNo + "]";
            response += "\n[Translation - " + Util.getSelectedTranslation2Name() + "]";
        }
        return response;
    }

    /**
     * Returns the second translation for a one-based verse number, or an empty string while it is
     * not loaded.
     */
    public String getTranslation2(int verseNo) {
        if (translation2 != null && translation2.length > 0)
            return translation2[verseNo - 1];
        return "";
    }

    /**
     * Header rows get the Bismillah layout and verse rows the verse layout; getItemViewType only
     * produces these two types, so the null default is not reached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_ITEM) {
            vh = new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.aaya_list_item, parent, false));
        } else if (viewType == VIEW_BISMILLAH) {
            vh = new BismillahViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_bismillah, parent, false));
        }
        return vh;
    }

    /**
     * Only verse rows are bound here; the Bismillah holder sets its text once in its constructor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            // Turns the adapter position into a zero-based verse index; for surah 2, adapter
            // position 3 becomes index 2, which is shown as verse 3.
            if (surahId != 1 && surahId != 9)
                position--;

            if (data != null && data.length > position) {
                // The verse number is appended in small type between ornate parentheses, and is
                // one more than the zero-based index.
                String arabic = data[position];
                ((ViewHolder) holder).txtArabic.setText(Html.fromHtml(arabic + "<small> \ufd3f" + (position + 1) + "\ufd3e</small>"));
                ((ViewHolder) holder).txtArabic.setTypeface(ArabicUtilities.getFace(App.getContext()));

                // Each translation block is shown only if its array is loaded and long enough for
                // this verse; otherwise both its name and its text are hidden, so a shorter or
                // missing translation simply drops out of the row.
                if (translation != null && translation.length > position) {
                    ((ViewHolder) holder).txtTranslationName.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txtTranslationName.setText(Util.getSelectedTranslationName());
                    ((ViewHolder) holder).txtTranslation.setVisibility(View.VISIBLE);
                    // A null entry clears the view instead of keeping text from the verse this
                    // recycled holder showed before.
                    if (translation[position] != null) {
                        ((ViewHolder) holder).txtTranslation.setText(Html.fromHtml(translation[position]));
                    } else {
                        ((ViewHolder) holder).txtTranslation.setText("");
                    }
                } else {
                    ((ViewHolder) holder).txtTranslationName.setVisibility(View.GONE);
                    ((ViewHolder) holder).txtTranslation.setVisibility(View.GONE);
                }
                if (translation2 != null && translation2.length > position) {
                    ((ViewHolder) holder).txtTranslation2Name.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txtTranslation2.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txtTranslation2Name.setText(Util.getSelectedTranslation2Name());
                    if (translation2[position] != null) {
                        ((ViewHolder) holder).txtTranslation2.setText(Html.fromHtml(translation2[position]));
                    } else {
                        ((ViewHolder) holder).txtTranslation2.setText("");
                    }
                } else {
                    ((ViewHolder) holder).txtTranslation2Name.setVisibility(View.GONE);
                    ((ViewHolder) holder).txtTranslation2.setVisibility(View.GONE);
                }

                // Translations whose selected id is in this fixed set are aligned right and all
                // others left; both branches set gravity, so a recycled row never keeps the
                // previous alignment.
                if (Util.SELECTED_TRANSLATION == 9
                        || Util.SELECTED_TRANSLATION == 12
                        || Util.SELECTED_TRANSLATION == 34
                        || Util.SELECTED_TRANSLATION == 104
                        || Util.SELECTED_TRANSLATION == 103
                        || Util.SELECTED_TRANSLATION == 105
                        || Util.SELECTED_TRANSLATION == 87
                        || Util.SELECTED_TRANSLATION == 93
                        || Util.SELECTED_TRANSLATION == 10) {
                    ((ViewHolder) holder).txtTranslation.setGravity(Gravity.RIGHT);
                    ((ViewHolder) holder).txtTranslationName.setGravity(Gravity.RIGHT);
                } else {
                    ((ViewHolder) holder).txtTranslation.setGravity(Gravity.LEFT);
                    ((ViewHolder) holder).txtTranslationName.setGravity(Gravity.LEFT);
                }

                // Same id set and the same rule for the second translation, read from
                // Util.SELECTED_TRANSLATION2.
                if (Util.SELECTED_TRANSLATION2 == 9
                        || Util.SELECTED_TRANSLATION2 == 12
                        || Util.SELECTED_TRANSLATION2 == 34
                        || Util.SELECTED_TRANSLATION2 == 104
                        || Util.SELECTED_TRANSLATION2 == 103
                        || Util.SELECTED_TRANSLATION2 == 105
                        || Util.SELECTED_TRANSLATION2 == 87
                        || Util.SELECTED_TRANSLATION2 == 93
                        || Util.SELECTED_TRANSLATION2 == 10) {
                    ((ViewHolder) holder).txtTranslation2.setGravity(Gravity.RIGHT);
                    ((ViewHolder) holder).txtTranslation2Name.setGravity(Gravity.RIGHT);
                } else {
                    ((ViewHolder) holder).txtTranslation2.setGravity(Gravity.LEFT);
                    ((ViewHolder) holder).txtTranslation2Name.setGravity(Gravity.LEFT);
                }
            }
            // Background layering: first an alternating shade by zero-based index, then the
            // bookmark colour, then the playback highlight. Each later call overwrites the earlier
            // one, so a highlighted verse that is also bookmarked shows the highlight colour.
            if (position % 2 == 0) {
                int color = Util.getColor(holder.itemView, R.attr.ayaColorEven);
                holder.itemView.setBackgroundColor(color);
            } else {
                int color = Util.getColor(holder.itemView, R.attr.ayaColorOdd);
                holder.itemView.setBackgroundColor(color);
            }
            // Bookmarks are keyed by one-based verse number, hence position + 1.
            if (bookmarksUtil.isBookmark(surahId, position + 1)) {
                int color = Util.getColor(holder.itemView, R.attr.bookmarkAyaColor);
                holder.itemView.setBackgroundColor(color);
            }

            if (position == highlighted) {
                int color = Util.getColor(holder.itemView, R.attr.playBackHighlighterColor);
                holder.itemView.setBackgroundColor(color);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the verses plus the header row; before the Arabic text loads, surah 2 reports 1
        // (only the header) and surah 1 reports 0.
        int count = 0;
        if (data != null && data.length > 0) {
            count = data.length;
        }
        if (surahId != 1 && surahId != 9)
            count++;
        return count;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id, matching setHasStableIds(true) in the
        // constructor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int viewTyp = VIEW_ITEM;
        if (surahId != 1 && surahId != 9 && position == 0)
            viewTyp = VIEW_BISMILLAH;
        return viewTyp;
    }

    /**
     * Holds one verse row's views and the verse number its options menu acts on. Text sizes and
     * fonts are read from preferences when the holder is created, so later size changes only reach
     * newly created holders.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtArabic;
        private final TextView txtTranslation;
        private final TextView txtTranslation2;
        private final TextView txtOptions;

        private final TextView txtTranslationName;
        private final TextView txtTranslation2Name;

        /**
         * One-based verse number, recomputed each time the popup opens; for surahs 1 and 9 it is
         * turned back into an adapter position after a bookmark toggle.
         */
        private int verseNo;

        public ViewHolder(View itemView) {
            super(itemView);

            txtArabic = (TextView) itemView.findViewById(R.id.txtArabic);
            txtTranslationName = (TextView) itemView.findViewById(R.id.txtTranslationName);
            txtTranslation = (TextView) itemView.findViewById(R.id.txtTranslation);
            txtTranslation2Name = (TextView) itemView.findViewById(R.id.txtTranslation2Name);
            txtTranslation2 = (TextView) itemView.findViewById(R.id.txtTranslation2);
            txtArabic.setTypeface(ArabicUtilities.getFace(itemView.getContext()));

            //text views setting typeface start
            txtTranslationName.setTypeface(App.typeFaceAvenirLight);
            txtTranslation2Name.setTypeface(App.typeFaceAvenirLight);
            //text views setting typeface end

            //text views setting size start
            txtArabic.setTextSize(PreferenceUtil.getScriptFontSize());
            txtTranslation.setTextSize(PreferenceUtil.getTranslationFontSize());
            txtTranslation2.setTextSize(PreferenceUtil.getTranslationFontSize());
            //text views setting size end

            txtOptions = (TextView) itemView.findViewById(R.id.txtOptions);

            txtOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFilterPopup(view);
                }
            });
        }

        /**
         * Builds the per-verse options menu, taking the verse number from the holder's current
         * adapter position at open time. With a header row, the adapter position already equals
         * the one-based verse number (surah 2, position 5 is verse 5); without one it needs +1
         * (surah 1, position 0 is verse 1).
         */
        private void showFilterPopup(final View v) {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            popup.inflate(R.menu.options_menu);
            verseNo = getAdapterPosition();
            if (surahId == 1 || surahId == 9)
                verseNo++;
            // The second menu item serves as both add and delete: its title is set from the
            // current bookmark state here, and the click handler reads it back to decide which
            // action to take.
            if (bookmarksUtil.isBookmark(surahId, verseNo)) {
                popup.getMenu().getItem(1).setTitle(R.string.delete_bookmark);
            } else {
                popup.getMenu().getItem(1).setTitle(R.string.bookmark);
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menuAddNote:
                            Intent intent = new Intent(v.getContext(), AddNotesActivity.class);
                            intent.putExtra("EXTRA_SURAH_ID", surahId);
                            intent.putExtra("EXTRA_VERSE_NO", verseNo);
                            v.getContext().startActivity(intent);
                            return true;
                        case R.id.menuBookmark:
                            if (item.getTitle().equals(App.getContext().getString(R.string.bookmark))) {
                                bookmarksUtil.addBookmark(surahId, verseNo, "");
                            } else {
                                bookmarksUtil.removeBookmark(surahId, verseNo);
                            }
                            // Converts verseNo back to an adapter position before refreshing the
                            // row: for surah 1, verse 1 refreshes position 0, while for other
                            // surahs verse n is already at position n.
                            if (surahId == 1 || surahId == 9)
                                verseNo--;
                            notifyItemChanged(verseNo);
                            return true;
                        case R.id.menuPlayFromHere:
                            // Playback is requested through a local broadcast, using the same
                            // one-based verse number rule as verseNo.
                            Intent intentPlayRecitation = new Intent("com.belnerio.holyquranlite.action.PLAY_RECITAION");
                            if (surahId != 1 && surahId != 9)
                                intentPlayRecitation.putExtra("EXTRA_VERSE_NO", getAdapterPosition());
                            else
                                intentPlayRecitation.putExtra("EXTRA_VERSE_NO", getAdapterPosition() + 1);
                            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intentPlayRecitation);
                            return true;
                        case R.id.menuShare:
                            // Shares the Arabic text as displayed, including its verse marker,
                            // then one translation, a verse reference and a fixed trailing line.
                            String share = txtArabic.getText().toString() + "\n\n";

                            int selectedTranslation = PreferenceUtil.getSelectedTranslation();
                            int selectedTranslation2 = PreferenceUtil.getSelectedTranslation2();
                            // When the first selected translation id is 1 or 8, its text is left
                            // out and the second translation is used instead, unless that is also
                            // 1 or 8, in which case no translation is added.
                            if (selectedTranslation == 1 || selectedTranslation == 8) {
                                if (selectedTranslation2 != 1 && selectedTranslation2 != 8) {
                                    share += txtTranslation2.getText().toString() + "\n\n";
                                }
                            } else {
                                share += txtTranslation.getText().toString() + "\n\n";
                            }

                            share += "( " + verseNo + ":" + surahId + " ) - " + Util.getSurahName(surahId) + "\n\n";
                            share += "https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite";
                            // The daily_verse string is passed as the share title.
                            Util.share(App.getContext().getString(R.string.daily_verse), share, v.getContext());
                            return true;
                        default:
                            return false;
                    }
                }
            });
            popup.show();
        }
    }

    /**
     * Loads one of the three arrays off the main thread: type 1 fills data, 2 fills translation
     * and 3 fills translation2. Any other type loads nothing but still refreshes the list.
     */
    private class ParseTask extends AsyncTask<Void, Void, Void> {

        private int type;
        private int surahId;

        public ParseTask(int surahId, int type) {
            this.surahId = surahId;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            switch (type) {
                case 1:
                    data = translationUtil.getData(surahId);
                    break;
                case 2:
                    translation = translationUtil.getTranslation(surahId);
                    break;
                case 3:
                    translation2 = translationUtil.getTranslation2(surahId);
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the field has been assigned, redrawing every row so
            // the newly loaded array shows up.
            notifyDataSetChanged();
        }
    }

    public int getSurahId() {
        return surahId;
    }

    /**
     * Takes a zero-based verse index, not an adapter position; it only stores the value, so the
     * caller must refresh the list for the colour to appear.
     */
    public void setHighlighted(int highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * Header row shown above the first verse. Its text is fixed at creation from the selected
     * script preference: script 4 uses the bismillah_without_tashkeel string, script 2 uses a
     * reshaped sample string, and any other value uses the default sample.
     */
    public static class BismillahViewHolder extends RecyclerView.ViewHolder {
        public TextView txtBismillah;

        public BismillahViewHolder(View itemView) {
            super(itemView);
            txtBismillah = (TextView) itemView.findViewById(R.id.txtBismillah);
            txtBismillah.setTextSize(PreferenceUtil.getScriptFontSize());
            txtBismillah.setTypeface(ArabicUtilities.getFace(itemView.getContext()));
            if (PreferenceUtil.getSelectedScript() == 4) {
                txtBismillah.setText(itemView.getContext().getString(R.string.bismillah_without_tashkeel));
            } else if (PreferenceUtil.getSelectedScript() == 2) {
                txtBismillah.setText(ArabicUtilities.reshapeSentenceNoSpace(itemView.getContext().getString(R.string.sample_script_uthmani_xbzar)));
            } else {
                txtBismillah.setText(itemView.getContext().getString(R.string.sample_script_uthmani));
            }
        }
    }
}
