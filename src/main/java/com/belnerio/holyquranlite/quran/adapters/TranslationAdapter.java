/*
 * Shows a fixed catalogue of Quran translations, grouped under language headers, as a RecyclerView
 * list in which the user can tick at most two translations and delete downloaded ones. The
 * constructor builds the list of Header and ListItem entries and snapshots the file names in the
 * translations folder. Binding uses that snapshot to show a delete icon on rows whose "<id>.xml"
 * file exists. Row taps change the two shared selection slots in Util, persist them through
 * PreferenceUtil and may start a download. Deleting a file refreshes the snapshot and clears any
 * slot that pointed to it.
 */
package com.belnerio.holyquranlite.quran.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Header;
import com.belnerio.holyquranlite.models.Item;
import com.belnerio.holyquranlite.models.ListItem;
import com.belnerio.holyquranlite.quran.util.TranslationUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter over a mixed list: each Header row is followed by the ListItem rows of that language,
 * and the view type of a position follows the class of its entry.
 */
public class TranslationAdapter extends RecyclerView.Adapter
{
    /**
     * The ordinals serve as the int view types passed between getItemViewType and
     * onCreateViewHolder, so LIST_ITEM is 0 and HEADER_ITEM is 1.
     */
    public enum RowType {
        LIST_ITEM, HEADER_ITEM
    }

    /**
     * Built once in the constructor and never changed afterwards; positions in this list are the
     * adapter positions.
     */
    private ArrayList<Item> items;
    /**
     * File names found in the translations folder, or null when the folder gave nothing; rebuilt
     * after each delete so later binds see the current state.
     */
    private String[] downloadFiles;

    public TranslationAdapter()
    {
        // Both run before the RecyclerView can ask for a count or a bind, so items and
        // downloadFiles are ready for the first layout.
        loadData();
        populateDownloadedFiles();
    }

    private void populateDownloadedFiles()
    {
        // File.listFiles returns null when the path is not a readable directory, which lands in
        // the else branch and leaves downloadFiles null.
        File[] files = new File(Util.getTranslationsPath()).listFiles();
        if (files != null && files.length > 0) {
            downloadFiles = new String[files.length];
            int index = 0;
            for (File file : files) {
                String name = file.getName();
                // A skipped name leaves a null slot at the end of the array; isDownloaded checks
                // each entry for null before comparing.
                if (name != null) {
                    downloadFiles[index++] = name;
                }
            }
        }
        else {
            downloadFiles = null;
        }
    }

    /**
     * Linear exact-match scan, for example "51.xml" matches only a file named exactly that; both a
     * null snapshot and an empty one give false.
     */
    private boolean isDownloaded(String name)
    {
        if (downloadFiles != null && downloadFiles.length > 0) {
            for (String file : downloadFiles) {
                if (file != null && file.equals(name)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The third ListItem argument is the id that selection, downloads and the "<id>.xml" file name
     * all use; header and row texts are fixed here, and some come from string resources through
     * the application context.
     */
    private void loadData()
    {
        items = new ArrayList<>();

        items.add(new Header("General"));
        // Id 7 is one of the two ids the row click never downloads.
        items.add(new ListItem(App.getContext().getString(R.string.notes), App.getContext().getString(R.string.your_notes), 7));

        items.add(new Header("Albanian"));
        items.add(new ListItem("Efendi Nahi", "Hasan Efendi Nahi", 30));

        items.add(new Header("Amazigh"));
        items.add(new ListItem("At Mensur", "Ramdane At Mansour", 33));

        items.add(new Header(App.getContext().getString(R.string.arabic)));
        items.add(new ListItem("\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u062c\u0644\u0627\u0644\u064a\u0646", "Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti", 10));
        items.add(new ListItem("\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u06cc\u0633\u0631", "King Fahad Quran Complex ", 34));

        items.add(new Header("Amharic"));
        items.add(new ListItem("ሳዲቅ & ሳኒ ሐቢብ", "Muhammed Sadiq and Muhammed Sani Habib", 35));

        items.add(new Header("Azerbaijani"));
        items.add(new ListItem("Məmmədəliyev & Bünyadov", "Vasim Mammadaliyev and Ziya Bunyadov", 36));

        items.add(new Header("Bengali"));
        items.add(new ListItem("জহুরুল হক", "Zohurul Hoque", 38));
        items.add(new ListItem("মুহিউদ্দীন খান", "Muhiuddin Khan", 39));

        items.add(new Header("Bosnian"));
        items.add(new ListItem("Korkut", "Besim Korkut", 40));

        items.add(new Header("Bulgarian"));
        items.add(new ListItem("Теофанов", "Tzvetan Theophanov", 42));

        items.add(new Header("Chinese"));
        items.add(new ListItem("Ma Jian", "Ma Jian", 43));
        items.add(new ListItem("Ma Jian (Traditional)", "Ma Jian (Traditional)", 44));

        items.add(new Header("Dutch"));
        items.add(new ListItem("Leemhuis", "Fred Leemhuis", 48));

        items.add(new Header(App.getContext().getString(R.string.english)));
        items.add(new ListItem("Ahmed Ali", "Ahmed Ali", 49));
        items.add(new ListItem("Ahmed Raza Khan", "Ahmed Raza Khan", 50));
        items.add(new ListItem("Arberry", "A. J. Arberry", 51));
        items.add(new ListItem("Daryabadi", "Daryabadi", 52));
        items.add(new ListItem("Dr. Ghali", "Dr. Ghali", 11));
        items.add(new ListItem("Itani", "Talal Itani", 53));
        items.add(new ListItem("Maududi", "Abul Ala Maududi", 26));
        items.add(new ListItem("Mohsin Khan", "Mohsin Khan", 4));
        items.add(new ListItem("Pickthall", "Mohammed Marmaduke William Pickthall", 6));
        items.add(new ListItem("Qarai", "Ali Quli Qarai", 54));
        items.add(new ListItem("Qaribullah & Darwish", "Hasan al-Fatih Qaribullah and Ahmad Darwish", 55));
        items.add(new ListItem("Sahih International", "Sahih International", 2));
        items.add(new ListItem("Sarwar", "Muhammad Sarwar", 56));
        items.add(new ListItem("Shakir", "Mohammad Habib Shakir", 3));
        items.add(new ListItem("Transliteration", "English Transliteration", 8));
        items.add(new ListItem("Wahiduddin Khan", "Wahiduddin Khan", 57));
        items.add(new ListItem("Yusuf Ali", "Abdullah Yusuf Ali", 5));

        items.add(new Header("French"));
        items.add(new ListItem("Hamidullah", "Muhammad Hamidullah", 58));

        items.add(new Header("German"));
        items.add(new ListItem("Abu Rida", "Abu Rida Muhammad ibn Ahmad ibn Rassoul", 59));
        items.add(new ListItem("Bubenheim & Elyas", "A. S. F. Bubenheim and N. Elyas", 60));
        items.add(new ListItem("Khoury", "Adel Theodor Khoury", 61));
        items.add(new ListItem("Zaidan", "Amir Zaidan", 62));

        items.add(new Header("Hindi"));
        items.add(new ListItem("\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0905\u0939\u092e\u0926", "Muhammad Farooq Khan and Muhammad Ahmed", 64));
        items.add(new ListItem("\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0928\u0926\u0935\u0940", "Suhel Farooq Khan and Saifur Rahman Nadwi", 65));

        items.add(new Header("Indonesian"));
        items.add(new ListItem("Bahasa Indonesia", "Indonesian Ministry of Religious Affairs", 66));
        items.add(new ListItem("Quraish Shihab", "Muhammad Quraish Shihab et al.", 67));
        items.add(new ListItem("Tafsir Jalalayn", "Jalal ad-Din al-Mahalli and Jalal ad-Din as-Suyuti", 68));

        items.add(new Header("Italian"));
        items.add(new ListItem("Piccardo", "Hamza Roberto Piccardo", 69));

        items.add(new Header("Malay"));
        items.add(new ListItem("Basmeih", "Abdullah Muhammad Basmeih", 73));

        items.add(new Header("Malayalam"));
        items.add(new ListItem("\u0d15\u0d3e\u0d30\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d4d & \u0d0e\u0d33\u0d2f\u0d3e\u0d35\u0d42\u0d30\u0d4d", "Muhammad Karakunnu and Vanidas Elayavoor", 75));

        items.add(new Header("Norwegian"));
        items.add(new ListItem("Einar Berg", "Einar Berg", 76));

        items.add(new Header("Persian"));
        items.add(new ListItem("\u0645\u06a9\u0627\u0631\u0645 \u0634\u06cc\u0631\u0627\u0632\u06cc", "Naser Makarem Shirazi", 87));

        items.add(new Header("Portuguese"));
        items.add(new ListItem("El-Hayek", "Samir El-Hayek", 89));

        items.add(new Header("Russian"));
        items.add(new ListItem("\u0410\u043b\u044c-\u041c\u0443\u043d\u0442\u0430\u0445\u0430\u0431", "Ministry of Awqaf, Egypt", 92));

        items.add(new Header("Sindhi"));
        items.add(new ListItem("\u0627\u0645\u0631\u0648\u067d\u064a", "Taj Mehmood Amroti", 93));

        items.add(new Header("Spanish"));
        items.add(new ListItem("Bornez", "Raúl González Bórnez", 95));

        items.add(new Header("Swedish"));
        items.add(new ListItem("Bernström", "Knut Bernström", 97));

        items.add(new Header("Tamil"));
        items.add(new ListItem("ஜான் டிரஸ்ட்", "Jan Turst Foundation", 99));

        items.add(new Header("Turkish"));
        items.add(new ListItem("Abdulbakî Gölpınarlı", "Abdulbaki Golpinarli", 102));

        items.add(new Header(App.getContext().getString(R.string.urdu)));
        items.add(new ListItem("\u0627\u0628\u0648\u0627\u0644\u0627\u0639\u0644\u06cc \u0645\u0648\u062f\u0648\u062f\u06cc", "Abul A'ala Maududi", 103));
        items.add(new ListItem("\u0627\u062d\u0645\u062f \u0631\u0636\u0627 \u062e\u0627\u0646", "Ahmed Raza Khan", 104));
        items.add(new ListItem("\u062c\u0627\u0644\u0646\u062f\u06c1\u0631\u06cc", "Fateh Muhammad Jalandhry", 105));
    }

    @Override
    public int getItemViewType(int position) {

        // A position past the end falls back to the list-item type instead of throwing.
        if (items != null && items.size() > position) {
            Item item = items.get(position);

            if (item != null) {
                // Any non-null entry that is not a ListItem is treated as a header.
                if (item instanceof ListItem)
                    return RowType.LIST_ITEM.ordinal();
                else
                    return RowType.HEADER_ITEM.ordinal();
            }
        }
        return RowType.LIST_ITEM.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder vh = null;

        // Any view type other than the list-item ordinal gets the header layout and holder.
        if (viewType == RowType.LIST_ITEM.ordinal()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_list_item, parent, false);
            vh = new TranslationAdapter.ViewHolder(view);
        }
        else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
            vh = new TranslationAdapter.HeaderViewHolder(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The casts below depend on getItemViewType having given the same position a holder of the
        // matching class.
        if (holder instanceof ViewHolder) {

            if (items != null && items.size() > position) {
                ListItem item = (ListItem) items.get(position);
                ViewHolder viewHolder = (ViewHolder)holder;

                // The item name goes into the description text and the translator text goes onto
                // the checkable view.
                viewHolder.txtDesc.setText(item.getName());
                viewHolder.chkName.setText(item.getTranslator());
                viewHolder.chkName.setTypeface(App.typeFaceAvenir);
                viewHolder.txtDesc.setTypeface(App.typeFaceAvenirLight);

                // The holder keeps the id so its click and delete listeners act on the item it is
                // currently bound to.
                viewHolder.id = item.getId();

                // Rows that report themselves as reciters are checked against the reciter slots;
                // all other rows are checked against the two translation slots.
                if (item.isReciter()) {
                    boolean selected = Util.SELECTED_RECITER == item.getId() || Util.SELECTED_RECITER_TRANSLATION == item.getId();
                    viewHolder.chkName.setChecked(selected);
                }
                else {
                    boolean selected = Util.SELECTED_TRANSLATION == item.getId() || Util.SELECTED_TRANSLATION2 == item.getId();
                    viewHolder.chkName.setChecked(selected);
                }

                // The delete icon appears only when this id's file was in the snapshot taken at
                // construction or at the last delete.
                if (isDownloaded(viewHolder.id + ".xml")) {
                    viewHolder.imgDelete.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.imgDelete.setVisibility(View.GONE);
                }

                // Parity counts header rows too, so with a header at position 0 the first item at
                // position 1 gets the odd colour.
                if (position % 2 == 0) {

                    int color = Util.getColor(holder.itemView, R.attr.ayaColorEven);
                    holder.itemView.setBackgroundColor(color);
                }
                else {

                    int color = Util.getColor(holder.itemView, R.attr.ayaColorOdd);
                    holder.itemView.setBackgroundColor(color);
                }
            }
        }
        else {

            if (items != null && items.size() > position) {
                Header header = (Header) items.get(position);
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

                viewHolder.txtHeader.setText(header.getName());
                viewHolder.txtHeader.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

                // Header backgrounds use a theme attribute that Util.getColor resolves from the
                // row view.
                int color = Util.getColor(holder.itemView, R.attr.mediaControlPanelColor);
                holder.itemView.setBackgroundColor(color);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // Returns zero for both a null list and an empty one.
        if (items != null && items.size() > 0) {
            return items.size();
        }

        return 0;
    }

    /**
     * Holds the views of one translation row and owns its click logic, so tapping or deleting
     * works on the bound id without going back through the adapter.
     */
    private class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView txtDesc;
        private CheckedTextView chkName;
        private ImageView imgDelete;
        /**
         * Left at the int default of 0 until onBindViewHolder sets it; the click handler ignores
         * taps while it is 0.
         */
        private int id;

        private ViewHolder(View itemView)
        {
            super(itemView);

            txtDesc = (TextView)itemView.findViewById(R.id.txtDesc);
            chkName = (CheckedTextView)itemView.findViewById(R.id.chkName);
            imgDelete = (ImageView)itemView.findViewById(R.id.imgDelete);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // Every accepted tap raises Util.RELOAD_DATA, whether or not the selection
                    // ends up changing.
                    if (id != 0) {

                        Util.RELOAD_DATA = true;

                        // The unchecked branch turns the row on: if the id already sits in a slot,
                        // that slot is cleared; otherwise the id goes into a free slot.
                        if (!chkName.isChecked()) {

                            chkName.setChecked(true);

                            if (Util.SELECTED_TRANSLATION == id) {
                                Util.SELECTED_TRANSLATION = -1;
                                PreferenceUtil.saveSelectedTranslation(Util.SELECTED_TRANSLATION);
                            }
                            else if (Util.SELECTED_TRANSLATION2 == id) {
                                Util.SELECTED_TRANSLATION2 = -1;
                                PreferenceUtil.saveSelectedTranslation2(Util.SELECTED_TRANSLATION2);
                            }
                            else {

                                // Ids 7 and 4 never trigger a download; any other id whose
                                // "<id>.xml" file is missing starts TranslationUtil.download
                                // before the slot is assigned.
                                if (id != 7 && id != 4) {

                                    File file = new File(Util.getTranslationsPath() + id + ".xml");
                                    if (!file.exists()) {
                                        TranslationUtil.download(view.getContext(), id);
                                    }
                                }

                                // Slots are filled first-free-first with -1 meaning empty; for
                                // example with slots (2, -1), tapping id 51 stores 51 in the
                                // second slot.
                                if (Util.SELECTED_TRANSLATION == -1) {
                                    Util.SELECTED_TRANSLATION = id;
                                    PreferenceUtil.saveSelectedTranslation(Util.SELECTED_TRANSLATION);
                                }
                                else if (Util.SELECTED_TRANSLATION2 == -1) {
                                    Util.SELECTED_TRANSLATION2 = id;
                                    PreferenceUtil.saveSelectedTranslation2(Util.SELECTED_TRANSLATION2);
                                }
                                else {
                                    // With both slots taken, for example (2, 51), the tap only
                                    // shows the limit message and the row goes back to unchecked.
                                    Toast.makeText(view.getContext(), R.string.upto_two_translations_can_be_selected_at_a_time, Toast.LENGTH_SHORT).show();
                                    chkName.setChecked(false);
                                }
                            }
                        }
                        else {

                            // The checked branch clears the slot that matches and always unchecks
                            // the row, whatever the slots held.
                            if (Util.SELECTED_TRANSLATION == id ||Util.SELECTED_TRANSLATION == 1) {
                                Util.SELECTED_TRANSLATION = -1;
                                PreferenceUtil.saveSelectedTranslation(Util.SELECTED_TRANSLATION);
                            }
                            else if (Util.SELECTED_TRANSLATION2 == id || Util.SELECTED_TRANSLATION == 1) {
                                Util.SELECTED_TRANSLATION2 = -1;
                                PreferenceUtil.saveSelectedTranslation2(Util.SELECTED_TRANSLATION2);
                            }

                            chkName.setChecked(false);
                        }
                    }
                }
            });

            // Deleting asks for confirmation first; the same listener serves both buttons and acts
            // only on the positive one.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DialogInterface.OnClickListener listener  =  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (which == DialogInterface.BUTTON_POSITIVE) {

                                // The path is built from the holder's current id, so the file
                                // removed is the one for the row bound when the dialog is
                                // confirmed.
                                File file = new File(Util.getTranslationsPath() + id + ".xml");

                                if (file.exists()) {
                                    // Nothing changes on screen when the file is missing or the
                                    // delete fails.
                                    if (file.delete()) {
                                        Toast.makeText(itemView.getContext(), R.string.translation_deleted_successfully, Toast.LENGTH_SHORT).show();
                                        // Refreshing the snapshot keeps isDownloaded in step, so
                                        // this row and later binds of the same id no longer show
                                        // the icon.
                                        populateDownloadedFiles();
                                        imgDelete.setVisibility(View.GONE);
                                        chkName.setChecked(false);

                                        // The saved preferences, not the Util fields, decide which
                                        // slot to clear; only the first matching slot is reset to
                                        // -1 and persisted.
                                        if (PreferenceUtil.getSelectedTranslation() == id) {
                                            Util.SELECTED_TRANSLATION = -1;
                                            Util.RELOAD_DATA = true;
                                            PreferenceUtil.saveSelectedTranslation(-1);
                                        }
                                        else if (PreferenceUtil.getSelectedTranslation2() == id) {
                                            Util.SELECTED_TRANSLATION2 = -1;
                                            Util.RELOAD_DATA = true;
                                            PreferenceUtil.saveSelectedTranslation2(-1);
                                        }
                                    }
                                }
                            }
                        }
                    };

                    // Builds the confirmation dialog on the row's context; the No button closes it
                    // without deleting anything.
                    AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                    builder.setMessage(R.string.sure_to_delete_translation).setPositiveButton(R.string.yes, listener).setNegativeButton(R.string.no, listener).show();
                }
            });
        }
    }

    /**
     * Holds only the header title view; its text and colours are set in onBindViewHolder.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        private TextView txtHeader;

        private HeaderViewHolder(View view) {
            super(view);
            txtHeader = (TextView)view.findViewById(R.id.txtHeader);
        }
    }
}
