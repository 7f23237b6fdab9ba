package com.belnerio.holyquranlite.quran.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnerio.holyquranlite.util.PreferenceUtil;

/**
 * Alarms do not survive a reboot, so after boot this sets again every Quran reminder that is
 * switched on. AlarmScheduler enables this receiver when it sets an alarm and disables it when it
 * cancels the last one on.
 */
public class QuranAlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AlarmScheduler alarmScheduler = new AlarmScheduler();
            if (PreferenceUtil.isDailyVerseNotification()) {
                alarmScheduler.setAlarm(context, AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE);
            }
            if (PreferenceUtil.isWaqiaNotification()) {
                alarmScheduler.setAlarm(context, AlarmScheduler.TYPE_NOTIFICATION_WAQIA);
            }
            if (PreferenceUtil.isKahfNotification()) {
                alarmScheduler.setAlarm(context, AlarmScheduler.TYPE_NOTIFICATION_KAHF);
            }
        }
    }
}
