package com.belnerio.holyquranlite.prayertimes.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnerio.holyquranlite.prayertimes.util.Util;

/**
 * The system drops every alarm on reboot. After boot this sets again the alarm of each prayer
 * whose toggle is on. PrayerAlarmScheduler enables this receiver when it sets an alarm and
 * disables it when one is cancelled.
 */
public class PrayerAlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Nothing is scheduled after a reboot, so there is nothing to cancel first.
            Util.scheduleAllAlarms(false);
        }
    }
}
