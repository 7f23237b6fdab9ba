/*
 * Checks the Quran reminder alarms against Robolectric's AlarmManager shadow. The notifications
 * screen toggles reminders, AlarmScheduler sets and cancels them, the boot receiver restores them,
 * and a fired alarm posts a notification. Alarms are told apart by their PendingIntent request
 * code, which the tests expect to equal the AlarmScheduler type; that type is also the
 * notification id. Expected times are measured from the device clock when the test runs, so most
 * checks use ranges.
 */
package com.belnerio.holyquranlite.quran;

import static com.belnerio.holyquranlite.quran.QuranTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.quran.alarms.AlarmScheduler;
import com.belnerio.holyquranlite.quran.alarms.QuranAlarmBootReceiver;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class QuranRemindersTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(AlarmManager.class);

    /**
     * Returns null when no alarm of that type is scheduled, which is how the tests see that a
     * cancel took effect.
     */
    private ScheduledAlarm alarm(int type) {
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == type) {
                return alarm;
            }
        }
        return null;
    }

    private static Calendar at(ScheduledAlarm alarm) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarm.triggerAtTime);
        return calendar;
    }

    @Test
    public void kahfReminderIsSetForFridayComesBackAfterABootAndOpensHome() {
        QuranNotificationsActivity screen = Robolectric.buildActivity(QuranNotificationsActivity.class).setup().get();
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 2, 2);
        // Waqia is on from the start; turning it off leaves Kahf to come back after a boot.
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        // After clicking positions 2 and 1, no Waqia alarm remains while Kahf stays on.
        assertNull(alarm(AlarmScheduler.TYPE_NOTIFICATION_WAQIA));
        assertTrue(PreferenceUtil.isKahfNotification());
        ScheduledAlarm kahf = alarm(AlarmScheduler.TYPE_NOTIFICATION_KAHF);
        // The Kahf reminder falls on a Friday at 15:00, on the next such time within a week from
        // now.
        assertEquals(Calendar.FRIDAY, at(kahf).get(Calendar.DAY_OF_WEEK));
        assertEquals(15, at(kahf).get(Calendar.HOUR_OF_DAY));
        assertTrue(kahf.triggerAtTime > System.currentTimeMillis());
        assertTrue(kahf.triggerAtTime <= System.currentTimeMillis() + 7 * 24 * HOUR);

        // Cancelling first means the alarm found after the boot broadcast can only have come from
        // the boot receiver.
        alarms.cancel(kahf.operation);
        // A reboot reaches the boot receiver only while it is enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, QuranAlarmBootReceiver.class)));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // The restored alarm fires at the same instant as the original.
        assertEquals(kahf.triggerAtTime, alarm(AlarmScheduler.TYPE_NOTIFICATION_KAHF).triggerAtTime);

        // Firing sends the alarm's PendingIntent; idling lets its receiver post the notification.
        shadowOf(alarms).fireAlarm(alarm(AlarmScheduler.TYPE_NOTIFICATION_KAHF));
        idle();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotification(AlarmScheduler.TYPE_NOTIFICATION_KAHF);
        assertEquals(app.getString(R.string.surah_kahf_reminder), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aReminderTimeStillAheadTodayIsSetForTodayAndAPassedOneForTomorrow() {
        // Read once, so both expected windows are measured from the same instant.
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        AlarmScheduler scheduler = new AlarmScheduler();

        // The same minute in the next hour: at 14:37 the stored time is 15:37, which is set for
        // today, between 0 and 60 minutes ahead. At 23:37 it is 0:37, still within the hour.
        PreferenceUtil.setDailyVerseTime(((hour + 1) % 24) + ":" + minute);
        scheduler.setAlarm(app, AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE);
        long ahead = alarm(AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE).triggerAtTime - now.getTimeInMillis();
        assertTrue(ahead > 0 && ahead <= HOUR);

        // (hour + 23) % 24 is the previous hour, so at 14:37 the stored time is 13:37. That has
        // passed, so the alarm goes to tomorrow, 23 hours ahead minus the seconds already gone.
        PreferenceUtil.setDailyVerseTime(((hour + 23) % 24) + ":" + minute);
        scheduler.setAlarm(app, AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE);
        long passed = alarm(AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE).triggerAtTime - now.getTimeInMillis();
        assertTrue(passed > 22 * HOUR && passed <= 23 * HOUR);
        assertEquals(minute, at(alarm(AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE)).get(Calendar.MINUTE));

        // With a time that is not hour:minute, cancelling and then setting again leaves no alarm
        // of this type.
        PreferenceUtil.setDailyVerseTime("-----");
        scheduler.cancelAlarm(app, AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE);
        scheduler.setAlarm(app, AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE);
        assertNull(alarm(AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE));
    }
}
