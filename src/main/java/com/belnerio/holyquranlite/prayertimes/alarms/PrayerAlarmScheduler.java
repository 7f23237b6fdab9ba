/*
 * Arms and cancels one exact wake-up alarm per prayer code, each delivering a broadcast to
 * PrayerAlarmReceiver, and switches PrayerAlarmBootReceiver on or off so alarms can be restored
 * after a reboot. setAlarm and cancelAlarm build the PendingIntent the same way, with the prayer
 * code as request code, so cancelAlarm finds the alarm that setAlarm made. The fields cache the
 * AlarmManager and the last PendingIntent between calls on one instance.
 */
package com.belnerio.holyquranlite.prayertimes.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.util.Calendar;

public class PrayerAlarmScheduler {

    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    public void setAlarm(Context context, int prayerCode) {

        // When no time is returned for this code, nothing is scheduled and the boot receiver's
        // state is left unchanged.
        Calendar todayOrTomorrow = Util.getPrayerTimeTodayOrTomorow(prayerCode);
        if (todayOrTomorrow != null) {

            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, PrayerAlarmReceiver.class);
            intent.putExtra("prayer_code", prayerCode);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request code keeps each prayer's PendingIntent apart. FLAG_UPDATE_CURRENT
                // replaces the extras of an existing one for the same code.
                alarmIntent = PendingIntent.getBroadcast(context, prayerCode, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else{
                alarmIntent = PendingIntent.getBroadcast(context, prayerCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze.
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device.
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, todayOrTomorrow.getTimeInMillis(),
                        alarmIntent);
            } else{
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, todayOrTomorrow.getTimeInMillis(),
                        alarmIntent);
            }

            // Keep the boot receiver enabled so alarms are restored after a reboot
            ComponentName receiver = new ComponentName(context, PrayerAlarmBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }

    }

    /**
     * Works on an instance that never called setAlarm, hence the lazy AlarmManager lookup. The
     * stored status of the prayer being cancelled should already be off, or it still counts as on
     * below.
     */
    public void cancelAlarm(Context context, int prayerCode) {

        if (alarmMgr == null) {

            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        // The intent carries no extra, yet it matches the scheduled one, since PendingIntent
        // matching ignores extras and compares component and request code.
        Intent intent = new Intent(context, PrayerAlarmReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmIntent = PendingIntent.getBroadcast(context, prayerCode, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else{
            alarmIntent = PendingIntent.getBroadcast(context, prayerCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        alarmMgr.cancel(alarmIntent);

        ComponentName receiver = new ComponentName(context, PrayerAlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The boot receiver is disabled only once no prayer alarm is on, so the alarms still on
        // are restored after a reboot. A later setAlarm for any code re-enables it.
        boolean anyOn = false;
        // For example, statuses {0, 1, 0, 0, 0, 0, 0} leave anyOn true, so the receiver stays
        // enabled. All zeros, or an empty array, disable it.
        for (int status : PreferenceUtil.getPrayersAlarmStatus()) {
            anyOn |= status == 1;
        }
        if (!anyOn) {
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }



    }
}
