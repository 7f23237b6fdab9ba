/*
 * Shows one RecyclerView row per Salah, each with its 12-hour time, an alarm toggle and a button
 * that opens NotificationsActivity. The constructor takes the Salah list from SalahUtil and
 * computes 24-hour times for the saved location through Util. It keeps those raw strings in
 * prayerTime24 and writes converted 12-hour text into each Salah. Alarm state lives in
 * PreferenceUtil as an array indexed by row position. That array is read on each bind and written
 * when the clock icon is tapped, and the tap also schedules or cancels through a
 * PrayerAlarmScheduler that is created on first use. The row position doubles as the prayer id
 * passed to the scheduler, the preferences and NotificationsActivity.
 */
package com.belnerio.holyquranlite.prayertimes.adapters;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.NotificationsActivity;
import com.belnerio.holyquranlite.prayertimes.alarms.PrayerAlarmScheduler;
import com.belnerio.holyquranlite.prayertimes.models.Salah;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TodayAdapter extends RecyclerView.Adapter  {
    private ArrayList<Salah> salahs;
    /**
     * Holds the raw 24-hour strings from Util, at the same indices as salahs. Alarm validation
     * runs on these rather than on the displayed 12-hour text.
     */
    private ArrayList<String> prayerTime24;
    /**
     * Created on first use by setAlarm or cancelAlarm, then reused.
     */
    private PrayerAlarmScheduler alarmScheduler;
    /**
     * ON and OFF are the values stored per prayer in the preference alarm array.
     */
    private final int ON = 1;
    private final int OFF = 0;

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPrayerName;
        private TextView txtPrayerTime;
        private ImageView imgClock;
        private ImageView imgNotifications;

        public ViewHolder(View itemView) {
            super(itemView);
            txtPrayerName = (TextView)itemView.findViewById(R.id.txtPrayerName);
            txtPrayerTime = (TextView)itemView.findViewById(R.id.txtPrayerTime);
            imgClock = (ImageView) itemView.findViewById(R.id.imgClock);
            imgNotifications =(ImageView) itemView.findViewById(R.id.imgNotifications);
            txtPrayerName.setTypeface(App.typeFaceAvenir);
            txtPrayerTime.setTypeface(App.typeFaceAvenir);

            txtPrayerName.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));
            txtPrayerTime.setTextColor(App.getContext().getResources().getColor(R.color.colorBlack));

            imgClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position is used directly as the index into the stored alarm
                    // array and as the prayer id.
                    int p =  getAdapterPosition();
                    // Turning an alarm off has no failure path: the icon, the preference and the
                    // scheduled alarm are all updated together.
                    if(PreferenceUtil.getPrayersAlarmStatus()[p] == ON) {
                        imgClock.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_alarm_off_black_24dp));
                        PreferenceUtil.savePrayerAlarm(p, OFF);
                        cancelAlarm(p);
                    } else {
                        // Turning an alarm on needs a valid 24-hour time at this index. The
                        // preference and icon change only when setAlarm returns true, so a refused
                        // alarm leaves the row showing off.
                        if(prayerTime24 != null && prayerTime24.size() > p && Util.isTimeValid(prayerTime24.get(p))) {
                            if(setAlarm(itemView.getContext(), prayerTime24.get(p), p)){
                                PreferenceUtil.savePrayerAlarm(p, ON);
                                imgClock.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_alarm_on_black_24dp));
                            }
                        } else {
                            Toast.makeText(itemView.getContext(), "Invalid Time! Please make sure your location coordinates are valid. ", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            imgNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p =  getAdapterPosition();
                    Intent intent = new Intent(view.getContext(), NotificationsActivity.class);
                    // The row position is sent to NotificationsActivity as the prayer id.
                    intent.putExtra("EXTRA_PRAYER_ID", p);
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    public TodayAdapter() {
        salahs = new SalahUtil().getSalahs();
        loadPrayerTimes();
    }

    /**
     * Each time at index i is written into salahs at the same index, so the list from Util must be
     * no longer than salahs. A null or empty result leaves every Salah time unchanged.
     */
    private void loadPrayerTimes() {
        prayerTime24 = Util.getPrayerTimes(PreferenceUtil.getLocation());
        if(prayerTime24 != null && prayerTime24.size() > 0){
            for(int i =0 ; i< prayerTime24.size(); i++){
                salahs.get(i).setSalahTime(convertToTime12(prayerTime24.get(i)));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_today, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Salah salah = salahs.get(position);
            if(salah != null){
                ((ViewHolder)holder).txtPrayerName.setText(salah.getSalahName());
                ((ViewHolder) holder).txtPrayerTime.setText(salah.getSalahTime());
            }
            // The icon is redrawn from the stored status on every bind, so a recycled holder never
            // shows another row's alarm state.
            if(PreferenceUtil.getPrayersAlarmStatus()[position] == ON) {
                ((ViewHolder) holder).imgClock.setImageDrawable(((ViewHolder)holder).itemView.getContext().getResources().getDrawable(R.drawable.ic_alarm_on_black_24dp));
            } else {
                ((ViewHolder) holder).imgClock.setImageDrawable(((ViewHolder)holder).itemView.getContext().getResources().getDrawable(R.drawable.ic_alarm_off_black_24dp));
            }
            // Rows alternate between two grey backgrounds by position.
            if(position % 2 == 0){
                holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorLightGray1));
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorLightGray2));
            }

        }
    }


    @Override
    public int getItemCount() {
        if(salahs != null && salahs.size() > 0){
            return salahs.size();
        }
        return 0;
    }

    /**
     * The placeholder "-----" is returned unchanged. Any other value is parsed as "HH:mm" and
     * reformatted as "hh:mm a" in the default locale; for example, "17:05" becomes "05:05 PM" in
     * an English locale. A parse failure prints its stack trace and yields an empty string.
     */
    private String convertToTime12(String time){

        String time12 = "";
        SimpleDateFormat _12HourSDF = null;
        Date _24HourDt = null;
        if(!time.equals("-----")) {
            try {
                _12HourSDF = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm", Locale.getDefault());
                _24HourDt = _24HourSDF.parse(time);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (_12HourSDF != null && _24HourDt != null) {
                time12 = _12HourSDF.format(_24HourDt);
            }
        } else
            time12 = time;
        return time12;
    }


    /**
     * Returns true only when the alarm was handed to the scheduler. The clock click handler uses
     * this result to decide whether to save ON and switch the icon.
     */
    private boolean setAlarm(Context context, String time, int prayerId){

        if (alarmScheduler == null) {
            alarmScheduler = new PrayerAlarmScheduler();
        }
        // Alarms are not set while notifications are blocked in the system settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(nm!= null && !nm.areNotificationsEnabled()) {
                Toast.makeText(App.getContext(), R.string.notifications_blocked_from_settings, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The time is checked again here even though the click handler already validated it. An
        // invalid time shows the same message and returns false.
        if(Util.isTimeValid(time)){
            alarmScheduler.setAlarm(context, prayerId);
            return true;
        } else {
            Toast.makeText(App.getContext(), "Invalid Time! Please make sure your location coordinates are valid. ", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Cancels without checking whether an alarm was set, and always passes the application context
     * to the scheduler.
     */
    private void cancelAlarm(int prayerId){
        if (alarmScheduler == null) {
            alarmScheduler = new PrayerAlarmScheduler();
        }
        alarmScheduler.cancelAlarm(App.getContext(), prayerId);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
