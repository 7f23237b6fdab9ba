/*
 * Builds one flat list that mixes two section headers with checkable rows: a translators header,
 * two fixed translation rows with ids 16 and 15, a reciter header, then one row per entry of the
 * reciters_ids array. For each row it counts the downloaded surah folders on disk, so the row
 * reads as a share of 114 and shows a delete icon when the count is above zero. Row kinds map to
 * TranslationAdapter.RowType ordinals. A tap reports position and check state to the Context and
 * then broadcasts a REFRESH_UI action; a confirmed delete removes that row's folder and recounts
 * every row.
 */
package com.belnerio.holyquranlite.quran.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Header;
import com.belnerio.holyquranlite.models.Item;
import com.belnerio.holyquranlite.models.ListItem;
import com.belnerio.holyquranlite.util.Util;

import java.io.File;
import java.util.ArrayList;

public class ReciterAdapter extends RecyclerView.Adapter {

    private final String[] data;
    /**
     * Parallel to data: ids[i] belongs to the reciter named data[i] and also selects its download
     * folder through Util.getReciterPath; data must be at least as long, or loadData throws.
     */
    private final int[] ids;
    private final Context context;
    /**
     * Headers and ListItems in display order; RecyclerView positions index straight into this
     * list.
     */
    private ArrayList<Item> items;

    public ReciterAdapter(Context context){
        this.context = context;

        data = App.getContext().getResources().getStringArray(R.array.reciters);
        ids = App.getContext().getResources().getIntArray(R.array.reciters_ids);
        loadData();
    }

    /**
     * Rebuilds the list from scratch in a fixed order, so the headers always sit at positions 0
     * and 3.
     */
    private void loadData(){
        items = new ArrayList<>();
        items.add(new Header(context.getString(R.string.translators)));
        items.add(new ListItem(context.getString(R.string.english_sahih_international), context.getString(R.string.ibrahim_walk), 16, true));
        items.add(new ListItem(context.getString(R.string.urdu), context.getString(R.string.shamshad_ali_khan), 15, true));
        items.add(new Header(context.getString(R.string.reciter)));
        for (int i = 0; i < ids.length; i++){
            items.add(new ListItem("", data[i], ids[i], true));
        }
        // Counts are filled in only after every row exists, so that one notifyDataSetChanged
        // covers them all.
        populateDownloadedFiles();
    }

    /**
     * A row's count is the number of entries in its folder that are themselves non-empty folders:
     * plain files give null from listFiles and empty folders give zero, so both are skipped, and a
     * missing folder yields 0. For example, a folder holding three subfolders, one of them empty,
     * counts 2.
     */
    private void populateDownloadedFiles() {
        for (Item item: items) {
            if (item instanceof ListItem){
                int id = item.getId();
                File fromFolder = new File(Util.getReciterPath(id));
                int count = 0;
                if (fromFolder.listFiles() != null) {
                    for (File file : fromFolder.listFiles()) {
                        File surahFolder = new File(file.getAbsolutePath());
                        if (surahFolder.listFiles() != null && surahFolder.listFiles().length > 0) {
                            count++;
                        }
                    }
                }
                ((ListItem) item).setDownloadCount(count);
            }
        }
        // Any count may have changed, so the whole list is redrawn; this also runs from the delete
        // handler.
        notifyDataSetChanged();
    }

    /**
     * Returns null past the end; a negative position is not checked, so callers must pass one of
     * zero or more.
     */
    public Item getItem(int position){
        return (items != null && items.size() > position) ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range or null entries fall back to the list-row type, like the default below.
        if (items != null && items.size() > position && items.get(position) != null){
            Item item = items.get(position);
            return item instanceof ListItem ? TranslationAdapter.RowType.LIST_ITEM.ordinal() : TranslationAdapter.RowType.HEADER_ITEM.ordinal();
        }
        return TranslationAdapter.RowType.LIST_ITEM.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any viewType other than the list-row ordinal gets a header.
        if (viewType == TranslationAdapter.RowType.LIST_ITEM.ordinal()){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_list_item, parent, false);
            viewHolder = new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type was chosen from this same list in getItemViewType, so a ViewHolder here
        // sits on a ListItem and the else branch on a Header; the casts rely on that.
        if (holder instanceof ViewHolder &&
                items != null &&
                items.size() > position) {

            ListItem reciter = (ListItem) items.get(position);

            ViewHolder vh = (ViewHolder) holder;
            // Produces "<name> <downloaded> ( <count> / 114)", for example "( 5 / 114)" for a
            // count of 5, with a space after the opening parenthesis; 114 is a fixed total.
            vh.txtDesc.setText(reciter.getName() +" "+context.getString(R.string.dowloaded) + " (" +" " + reciter.getDownloadCount() +" / 114)");
            vh.chkName.setText(reciter.getTranslator());
            vh.chkName.setTypeface(App.typeFaceAvenir);
            vh.txtDesc.setTypeface(App.typeFaceAvenirLight);
            // Stored on the holder so the delete handler removes the folder of the row bound now,
            // even after the holder has been recycled.
            vh.id = reciter.getId();
            // Check state mirrors the global selections in Util: when isReciter() is true the id
            // is compared with the two reciter selections, otherwise with the two translation
            // selections, and a match with either one checks the row.
            if (reciter.isReciter()) {
                boolean selected = (Util.SELECTED_RECITER == reciter.getId() ||
                        Util.SELECTED_RECITER_TRANSLATION == reciter.getId());
                vh.chkName.setChecked(selected);
            }else {
                boolean selected = (Util.SELECTED_TRANSLATION == reciter.getId() ||
                        Util.SELECTED_TRANSLATION2 == reciter.getId());
                vh.chkName.setChecked(selected);
            }
            if (reciter.getDownloadCount() > 0){
                vh.imgDelete.setVisibility(View.VISIBLE);
            }else {
                vh.imgDelete.setVisibility(View.GONE);
            }

            // Parity uses the absolute adapter position with headers included, so the first
            // translation row at position 1 takes the odd colour and reciter rows start at
            // position 4 with the even colour.
            if (position % 2 == 0) {
                int color = Util.getColor(holder.itemView, R.attr.ayaColorEven);
                holder.itemView.setBackgroundColor(color);
            }else {
                int color = Util.getColor(holder.itemView, R.attr.ayaColorOdd);
                holder.itemView.setBackgroundColor(color);
            }
        }else if (items != null && items.size() > position){
            // Headers get a bold face and the media panel colour.
            Header header = (Header) items.get(position);

            HeaderViewHolder vh = (HeaderViewHolder) holder;
            vh.txtHeader.setText(header.getName());
            vh.txtHeader.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            int color = Util.getColor(holder.itemView, R.attr.mediaControlPanelColor);
            holder.itemView.setBackgroundColor(color);
        }
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtDesc;
        private CheckedTextView chkName;
        private ImageView imgDelete;
        /**
         * Set in onBindViewHolder and read only when the delete dialog is confirmed.
         */
        private int id;

        public ViewHolder(View view) {
            super(view);
            this.txtDesc = view.findViewById(R.id.txtDesc);
            this.chkName = view.findViewById(R.id.chkName);
            this.imgDelete = view.findViewById(R.id.imgDelete);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state sent is the one from the last bind, because this listener does not
                    // toggle it, so the receiver sees the state from before the tap.
                    if (context != null && context instanceof ClickListener) {
                        ((ClickListener) context).itemClicked(getAdapterPosition(),chkName.isChecked());
                    }
                    // Sent on every tap, even when the Context is not a ClickListener, to
                    // receivers registered with LocalBroadcastManager for this action in the same
                    // process.
                    Intent intent = new Intent();
                    intent.setAction("com.belnerio.holyquranlite.action.REFRESH_UI");
                    //then, it can be sent in a broadcast
                    LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                }
            });

            this.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The folder is deleted before populateDownloadedFiles reads the disk again,
                    // so the row's count drops to 0 and the next bind keeps the icon hidden.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    // id is read when the button is pressed, so it names the row
                                    // the holder shows at that moment.
                                    File file = new File(Util.getReciterPath(id));
                                    Util.deleteRecursive(file );
                                    Toast.makeText(v.getContext(), R.string.recitation_deleted_successfully, Toast.LENGTH_SHORT).show();
                                    populateDownloadedFiles();
                                    imgDelete.setVisibility(View.GONE);
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };

                    // Both buttons share one listener, and its which argument tells them apart;
                    // any other button value does nothing.
                    new AlertDialog.Builder(v.getContext()).setMessage(R.string.are_you_sure_to_delete_recitation).setPositiveButton(R.string.yes, dialogClickListener)
                            .setNegativeButton(R.string.no, dialogClickListener).show();
                }
            });
        }

    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView txtHeader;

        private HeaderViewHolder(View view){
            super(view);
            this.txtHeader = view.findViewById(R.id.txtHeader);
        }
    }

    /**
     * Position is an adapter position, so it counts the two header rows.
     */
    public interface ClickListener {
        void itemClicked(int position, boolean isChecked);
    }
}
