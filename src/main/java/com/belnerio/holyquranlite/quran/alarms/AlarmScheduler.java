/*
 * Schedules one-shot exact alarms for three reminder kinds and cancels them. setAlarm works out
 * the next due moment with getTimeTodayOrTomorow, arms a broadcast PendingIntent to
 * QuranAlarmReceiver keyed by the reminder type, and enables QuranAlarmBootReceiver. cancelAlarm
 * rebuilds a matching PendingIntent to cancel it, and disables the boot receiver once all three
 * reminder preferences are off. The AlarmManager handle is cached in a field and reused by later
 * calls on the same instance. Each alarm fires once, so repetition depends on something calling
 * setAlarm again.
 */
package com.belnerio.holyquranlite.quran.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AlarmScheduler {

    private static final String TAG = AlarmScheduler.class.getSimpleName();

    /**
     * The type doubles as the PendingIntent request code and travels in the "type" extra, so each
     * value owns its own alarm slot and the three must stay distinct.
     */
    public final static int TYPE_NOTIFICATION_WAQIA = 31;
    public final static int TYPE_NOTIFICATION_KAHF = 32;
    public final static int TYPE_NOTIFICATION_DAILY_VERSE = 33;

    /**
     * Fixed 24-hour times; the daily verse time is read from preferences instead.
     */
    private static final String WAQIA_NOTIFICATION_TIME = "21:00";
    private static final String KAHF_NOTIFICATION_TIME = "15:00";

    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    public void setAlarm(Context context, int type) {
        // A null result means the type is unknown or its time did not validate, and then nothing
        // is scheduled or enabled.
        Calendar calendar = getTimeTodayOrTomorow(type);
        if (calendar != null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, QuranAlarmReceiver.class);
            intent.putExtra("type", type);
            // With the type as request code and FLAG_UPDATE_CURRENT, a second setAlarm for the
            // same type reuses the same PendingIntent, so AlarmManager replaces the earlier alarm
            // rather than adding another.
            alarmIntent = PendingIntent.getBroadcast(context, type, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm a", Locale.US);

            // Type 0 is AlarmManager.RTC_WAKEUP, so the trigger is wall-clock milliseconds and the
            // alarm wakes the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Wakes up the device in Doze Mode
                alarmMgr.setExactAndAllowWhileIdle(0, calendar.getTimeInMillis(), alarmIntent);
            } else {
                alarmMgr.setExact(0, calendar.getTimeInMillis(), alarmIntent);
            }

            // Enabling the boot receiver here is the counterpart of disabling it in cancelAlarm;
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            ComponentName receiver = new ComponentName(context, QuranAlarmBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }

    }

    public void cancelAlarm(Context context, int type) {
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        // This intent carries no "type" extra, but PendingIntent matching ignores extras, so the
        // same receiver class plus the type as request code finds the one created by setAlarm.
        Intent intent = new Intent(context, QuranAlarmReceiver.class);
        alarmIntent = PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmMgr.cancel(alarmIntent);

        // Disable {@code QuranAlarmBootReceiver} once no reminder is on, so that it doesn't
        // restart alarms when the device is rebooted; the reminders still on are restored.
        ComponentName receiver = new ComponentName(context, QuranAlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The flags are read as they stand at call time, so cancelling while any reminder flag is
        // still set leaves the boot receiver enabled.
        if (!PreferenceUtil.isDailyVerseNotification() && !PreferenceUtil.isWaqiaNotification()
                && !PreferenceUtil.isKahfNotification()) {
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }


    }

    /**
     * Returns the next time a notification of the given type is due.
     *
     * @param type
     * @return Next occurrence of the notification time, or null if there is no valid time
     */
    private static Calendar getTimeTodayOrTomorow(int type) {
        Calendar now = Calendar.getInstance();
        Calendar calendar = null;
        String time = null;
        switch (type) {

            case TYPE_NOTIFICATION_WAQIA:
                time = WAQIA_NOTIFICATION_TIME;
                break;
            case TYPE_NOTIFICATION_KAHF:
                time = KAHF_NOTIFICATION_TIME;
                break;
            case TYPE_NOTIFICATION_DAILY_VERSE:
                time = PreferenceUtil.getDailyVerseTime();
                break;
        }

        if ((time != null) && Util.isTimeValid(time)) {
            int[] parts = Util.getParsedPrayerTime(time);
            if (parts != null && parts.length > 0) {
                Log.i(TAG, "Parsed Time = " + parts[0] + ":" + parts[1]);
                calendar = Calendar.getInstance();

                // Kahf starts from the coming Friday, which is today when today is Friday; the
                // other types start from today.
                if (type == TYPE_NOTIFICATION_KAHF) {
                    calendar = AlarmScheduler.nextDayOfWeek(Calendar.FRIDAY);//Set Calendar to next Friday
                }
                calendar.set(Calendar.HOUR_OF_DAY, parts[0]);
                calendar.set(Calendar.MINUTE, parts[1]);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // Example: daily verse "08:30" requested at 09:00 gives tomorrow 08:30; Kahf
                // requested on a Friday at 16:00 first gives today 15:00, which is not after now,
                // so seven days are added. A time equal to now also counts as passed.
                if (!calendar.after(now)) {
                    if (type == TYPE_NOTIFICATION_KAHF) {
                        // Setting for next friday as the time has already passed
                        calendar.add(Calendar.DATE, 7);
                    } else {
                        calendar.add(Calendar.DATE, 1);
                    }
                }
            }
        }
        return calendar;
    }

    public static Calendar nextDayOfWeek(int dow) {
        Calendar date = Calendar.getInstance();

        // Calendar numbers days Sunday=1 to Saturday=7, FRIDAY being 6. On a Tuesday (3) diff is
        // 3; on a Saturday (7) it is -1, plus 7 gives 6; on a Friday it is 0 and today is
        // returned. The time of day stays as now, and the caller overwrites it.
        int diff = dow - date.get(Calendar.DAY_OF_WEEK);
        if (diff < 0) {
            diff += 7;
        }
        date.add(Calendar.DAY_OF_MONTH, diff);
        return date;
    }

}
