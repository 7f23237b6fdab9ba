/*
 * Builds the rows of a list for choosing the notification sound of one prayer, identified by the
 * prayerId passed in. loadData fills a fixed list of Adhan entries once, at construction. It also
 * sizes a parallel isPlaying flag array to match that list. getView binds each entry to a
 * checkable label and a play/stop button. Clicks are not handled here; they are forwarded to the
 * hosting Context when it implements ClickListener. The host reports playback back through
 * setPlaying, and the icon changes only when the row is next bound. The checked row is read from
 * PreferenceUtil on every bind, so the adapter keeps no selection of its own.
 */
package com.belnerio.holyquranlite.prayertimes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Adhan;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private int prayerId;
    private ArrayList<Adhan> adhans;
    private Context context;
    /**
     * Holds one flag per entry in adhans, at the same indices. getView shows a stop icon where the
     * flag is true and a play icon otherwise.
     */
    private boolean isPlaying[];

    private static class ViewHolder {
        private CheckedTextView chkAdhan;
        private ImageView imgPlay;
    }

    /**
     * The Context given to the constructor is expected to implement this. If it does not, taps on
     * a row's label or play button do nothing.
     */
    public interface ClickListener {
        void adhanSelected(Adhan adhan);
        void playClicked(Adhan adhan, int pos);
    }

    public NotificationAdapter(Context context, int prayerId) {
        inflater = LayoutInflater.from(context);
        this.prayerId = prayerId;
        this.context = context;
        loadData();
    }

    /**
     * Two entries are always listed first. For prayerId 1 or 4 the list stops there; otherwise
     * twelve entries backed by raw sound resources follow, giving 14 rows. isPlaying is allocated
     * after the list is built, so its length is 2 or 14, matching the row count.
     */
    private void loadData() {
        adhans = new ArrayList<>();
        adhans.add(new Adhan(0, context.getString(R.string.none)));
        adhans.add(new Adhan(2, context.getString(R.string.defalut_notification)));
        if (prayerId != 1 && prayerId!= 4) {
            adhans.add(new Adhan(R.raw.abdulbaset, context.getString(R.string.adhan_abdul_Baset)));
            adhans.add(new Adhan(R.raw.alaqsa, context.getString(R.string.adhan_al_aqsa)));
            adhans.add(new Adhan(R.raw.alfajarmadina, context.getString(R.string.adhan_al_fajr_madina)));
            adhans.add(new Adhan(R.raw.alfajrmalaysia, context.getString(R.string.adhan_al_fajr_malaysia)));
            adhans.add(new Adhan(R.raw.alfajrmecca, context.getString(R.string.adhan_al_fajr_mecca)));
            adhans.add(new Adhan(R.raw.azan8, context.getString(R.string.adhan)));
            adhans.add(new Adhan(R.raw.madina, context.getString(R.string.adhan_madina)));
            adhans.add(new Adhan(R.raw.malaysia, context.getString(R.string.adhan_malaysia)));
            adhans.add(new Adhan(R.raw.mecca, context.getString(R.string.adhan_mecca)));
            adhans.add(new Adhan(R.raw.pakistan, context.getString(R.string.adhan_pakistan)));
            adhans.add(new Adhan(R.raw.turkey, context.getString(R.string.adhan_turkey)));
            adhans.add(new Adhan(R.raw.yusufislam, context.getString(R.string.adhan_yusuf_islam)));
        }
        isPlaying = new boolean[adhans.size()];
    }

    @Override
    public int getCount() {
        if(adhans != null && adhans.size() > 0){
            return adhans.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        // A position at or past the end of the list returns null instead of throwing.
        if(adhans != null && adhans.size() > position){
            return adhans.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A view is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag so that recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.notification_item, null);
            holder = new ViewHolder();
            holder.chkAdhan = (CheckedTextView)convertView.findViewById(R.id.chkAdhan);
            holder.imgPlay = (ImageView) convertView.findViewById(R.id.imgPlay);
            holder.chkAdhan.setTypeface(App.typeFaceAvenir);
            // Even and odd positions get two alternating grey backgrounds.
            if(position % 2 == 0){
                convertView.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray1));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray2));
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Adhan adhan = adhans.get(position);
        holder.chkAdhan.setText(adhan.getName());
        // Listeners are set again on every bind because a recycled view would otherwise keep the
        // adhan and position of its previous row. The final adhan and position are captured for
        // the callback.
        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context != null && context instanceof ClickListener){
                    ((ClickListener)context).playClicked(adhan, position);
                }
            }
        });
        holder.chkAdhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context != null && context instanceof ClickListener){
                    ((ClickListener)context).adhanSelected(adhan);
                }
            }
        });


        // A row is checked when its id equals the sound stored for this prayer. For example, a
        // stored value of 2 checks the second row.
        holder.chkAdhan.setChecked(adhan.getId() == PreferenceUtil.getNotificationSoiund(prayerId));
        // The entry with id 0 has its play button hidden. INVISIBLE is used rather than GONE, so
        // the row keeps the same layout.
        if(adhan.getId() != 0){
            holder.imgPlay.setVisibility(View.VISIBLE);
            if(isPlaying[position]){
                holder.imgPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_stop_black_24dp));
            } else {
                holder.imgPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_arrow_black_24dp));
            }
        } else {
            holder.imgPlay.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
    /**
     * Reads the playback flag for a row, with a bounds check; positions past the array report
     * false.
     */
    public boolean isPlaying(int position) {
        if (isPlaying != null && isPlaying.length > position){
            return isPlaying[position];
        }
        return false;
    }

    /**
     * Stores the flag for one row without redrawing it. Positions past the array are ignored.
     */
    public void setPlaying(boolean play, int position){
        if (isPlaying != null && isPlaying.length > position){
            isPlaying[position] = play;
        }
    }
}
