/*
 * Shows three reminder toggles whose on and off state lives in PreferenceUtil and whose alarms are
 * set or cancelled through AlarmScheduler under ids 33, 31 and 32. A tap first flips and saves the
 * preference. On API 33 and above, it then rolls the change back if the app's notifications are
 * off; otherwise it schedules or cancels the alarm, and the first row also asks for a time. The
 * adapter reads checked state from PreferenceUtil on every bind, so notifyDataSetChanged after
 * each tap is what brings the rows in line with the stored values. On API 33 and above, opening
 * the screen with notifications off either requests POST_NOTIFICATIONS or offers the system app
 * settings.
 */
package com.belnerio.holyquranlite.quran;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.quran.alarms.AlarmScheduler;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.util.Calendar;

public class QuranNotificationsActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions when asking for POST_NOTIFICATIONS.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 1001;
    /**
     * Row titles are read from App's context when the activity instance is built. Index i must
     * stay paired with settingDesc[i] and with the matching case in both the click listener and
     * getView.
     */
    private String[] settingList = {
            App.getContext().getResources().getString(R.string.daily_verse),
            App.getContext().getResources().getString(R.string.surah_waqia_reminder),
            App.getContext().getResources().getString(R.string.surah_kahf_reminder)
    };

    private String[] settingDesc = {
            App.getContext().getResources().getString(R.string.get_daily_verse_of_quran),
            App.getContext().getResources().getString(R.string.get_reminder_of_reading_alwaqia_at_night),
            App.getContext().getResources().getString(R.string.get_reminder_of_alkahf_on_friday)
    };
    private MyCustomAdapter adapter;
    /**
     * Assigned only on API 33 and above in onCreate. The click listener reads it only after
     * SDK_INT >= 33 has short-circuited true.
     */
    private NotificationManager notificationManager;
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the content view inflates with it.
        setTheme();
        title = getString(R.string.quran_notifications);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_notifications);

        // The AdMob view is always hidden. The banner container shows only when none of the
        // inherited purchase flags is set.
        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);
        adContainer = (LinearLayout)findViewById( R.id.banner_container );

        if(isFullVersion || isMonthly || isYearly)
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);

        adapter = new MyCustomAdapter();
        ListView lst = (ListView) findViewById(R.id.listView);
        lst.setAdapter(adapter);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A new scheduler is made for each tap. It is final so that the time picker
                // callbacks below can use it after this method returns.
                final AlarmScheduler alarmScheduler = new AlarmScheduler();
                switch (position) {
                    case 0:
                        // The flipped value is saved before the permission check. If enabling is
                        // blocked, it is written back as false, so the stored state stays off and
                        // the refreshed row shows it unchecked.
                        boolean isDailyVerseNotification = !PreferenceUtil.isDailyVerseNotification();
                        PreferenceUtil.setIsDailyVerseNotification(isDailyVerseNotification);
                        if (Build.VERSION.SDK_INT >= 33 && isDailyVerseNotification && !notificationManager.areNotificationsEnabled()) {
                            PreferenceUtil.setIsDailyVerseNotification(false);
                            Toast.makeText(App.getContext(), R.string.notifications_blocked_from_settings, Toast.LENGTH_SHORT).show();
                        } else if (isDailyVerseNotification) {
                            // The picker opens at the current time unless a daily verse time is
                            // stored. In that case Util.getParsedPrayerTime returns it as an array
                            // with the hour at index 0 and the minute at index 1.
                            int hourOfDay, minute;
                            Calendar calendar = Calendar.getInstance();
                            hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                            minute = calendar.get(Calendar.MINUTE);
                            String currentTime = PreferenceUtil.getDailyVerseTime();
                            if (currentTime != null) {
                                int[] prayerTime = Util.getParsedPrayerTime(currentTime);
                                hourOfDay = prayerTime[0];
                                minute = prayerTime[1];
                            }

                            TimePickerDialog timePickerDialog = new TimePickerDialog(QuranNotificationsActivity.this,
                                    new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                            // The time is stored as "hour:minute" without zero
                                            // padding; for example, 7 and 5 become "7:5". Alarm 33
                                            // is cancelled and set again only after the new time
                                            // is saved.
                                            PreferenceUtil.setDailyVerseTime(hourOfDay + ":" + minute);
                                            alarmScheduler.cancelAlarm(QuranNotificationsActivity.this.getApplicationContext(), 33);
                                            alarmScheduler.setAlarm(QuranNotificationsActivity.this.getApplicationContext(), 33);
                                        }
                                    }, hourOfDay, minute, true);

                            // Cancelling the picker leaves the toggle on and still rebuilds alarm
                            // 33 without changing the stored time.
                            timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    alarmScheduler.cancelAlarm(QuranNotificationsActivity.this.getApplicationContext(), 33);
                                    alarmScheduler.setAlarm(QuranNotificationsActivity.this.getApplicationContext(), 33);
                                }
                            });

                            timePickerDialog.setTitle(getString(R.string.select_time));
                            timePickerDialog.show();
                        } else {
                            // Turning the daily verse off only cancels alarm 33 and leaves the
                            // stored time in place.
                            alarmScheduler.cancelAlarm(QuranNotificationsActivity.this.getApplicationContext(), 33);
                        }
                        break;
                    case 1:
                        // Rows 1 and 2 follow the same flip, save and roll-back pattern without a
                        // time picker, using alarm ids 31 and 32.
                        boolean isWaqiaNotification = !PreferenceUtil.isWaqiaNotification();
                        PreferenceUtil.setIsWaqiaNotification(isWaqiaNotification);
                        if (Build.VERSION.SDK_INT >= 33 && isWaqiaNotification && !notificationManager.areNotificationsEnabled()) {
                            PreferenceUtil.setIsWaqiaNotification(false);
                            Toast.makeText(App.getContext(), R.string.notifications_blocked_from_settings, Toast.LENGTH_SHORT).show();
                        } else if (isWaqiaNotification)
                            alarmScheduler.setAlarm(QuranNotificationsActivity.this.getApplicationContext(), 31);
                        else
                            alarmScheduler.cancelAlarm(QuranNotificationsActivity.this.getApplicationContext(), 31);
                        break;
                    case 2:
                        boolean isKahfNotification = !PreferenceUtil.isKahfNotification();
                        PreferenceUtil.setIsKahfNotification(isKahfNotification);
                        if (Build.VERSION.SDK_INT >= 33 && isKahfNotification && !notificationManager.areNotificationsEnabled()) {
                            PreferenceUtil.setIsKahfNotification(false);
                            Toast.makeText(App.getContext(), R.string.notifications_blocked_from_settings, Toast.LENGTH_SHORT).show();
                        } else if (isKahfNotification)
                            alarmScheduler.setAlarm(QuranNotificationsActivity.this.getApplicationContext(), 32);
                        else
                            alarmScheduler.cancelAlarm(QuranNotificationsActivity.this.getApplicationContext(), 32);

                        break;
                }
                // Rebinds every row so checkmarks match the stored preferences, including any
                // value just rolled back.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });

        // This check runs once per creation. It only prompts and never changes the stored toggles.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                // When a rationale is due, the permission is requested directly. Otherwise a toast
                // and a dialog appear: Yes opens this package's app details settings, and No
                // finishes the screen.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST_CODE);
                } else {
                    Toast.makeText(App.getContext(), R.string.notifications_blocked_from_settings, Toast.LENGTH_SHORT).show();
                    new AlertDialog.Builder(this)
                            .setTitle("Notification are blocked")
                            .setMessage("Notification permission is required for prayers alarm and quran alarm.\nOpen settings?")
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    QuranNotificationsActivity.this.finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .create().show();
                }
            }
        }
    }

    /**
     * Row count comes from settingList, so it is 3. getItem and getItemId both return the position
     * itself.
     */
    private class MyCustomAdapter extends BaseAdapter {

        private LayoutInflater mInflater;


        public MyCustomAdapter() {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return settingList.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A ViewHolder keeps references to children views to avoid unnecessary calls
            // to findViewById() on each row.
            ViewHolder holder;

            // When convertView is not null, we can reuse it directly, there is no need to re-inflate it.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.notifications_listitem, null);
                // Creates a ViewHolder and store references to the two children views
                // we want to bind data to.
                holder = new ViewHolder();
                holder.chkName = (CheckedTextView) convertView.findViewById(R.id.chkName);
                holder.txtDesc = (TextView) convertView.findViewById(R.id.txtDesc);
                holder.chkName.setTypeface(App.typeFaceAvenir);
                holder.chkName.setTextColor(getResources().getColor(R.color.colorDarkGray2));
                holder.txtDesc.setTypeface(App.typeFaceAvenirLight);

                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the row's views.
                holder = (ViewHolder) convertView.getTag();
            }

            // Text and checked state are set on every call because a recycled row still carries
            // the previous row's values.
            holder.chkName.setText(settingList[position]);
            switch (position) {
                case 0:
                    holder.chkName.setChecked(PreferenceUtil.isDailyVerseNotification());
                    break;
                case 1:
                    holder.chkName.setChecked(PreferenceUtil.isWaqiaNotification());
                    break;
                case 2:
                    holder.chkName.setChecked(PreferenceUtil.isKahfNotification());
                    break;
            }
            holder.txtDesc.setText(settingDesc[position]);
            return convertView;
        }
    }

    /**
     * Static holder stored in each row's tag; it holds only the two views that getView rebinds.
     */
    private static class ViewHolder {
        private CheckedTextView chkName;
        private TextView txtDesc;
    }

}
