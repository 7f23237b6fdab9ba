/*
 * Checks prayer alarms under a UTC default zone with the stored place at latitude and longitude 0.
 * It covers the scheduler's trigger time, the alarm receiver's notification and rescheduling, and
 * the boot receiver restoring the alarms that are on and keeping its own enabled state. Pinning
 * the zone makes hours and minutes read from the trigger millis agree with the computed prayer
 * times. The zone captured in a field is restored after each test.
 */
package com.belnerio.holyquranlite.prayertimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.prayertimes.alarms.PrayerAlarmBootReceiver;
import com.belnerio.holyquranlite.prayertimes.alarms.PrayerAlarmReceiver;
import com.belnerio.holyquranlite.prayertimes.alarms.PrayerAlarmScheduler;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmTest {

    /**
     * Captured at construction, before setUp replaces the default, so restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Location place = new Location(0, 0);
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Every test needs a stored place to compute prayer times from.
        PreferenceUtil.saveLocation(place);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * A prayer's alarm is its next time less the pre-alert: today's Dhuhr while it is still more
     * than the pre-alert ahead, else tomorrow's. So the alarm is ahead, and a day earlier it would
     * already have passed.
     */
    @Test
    public void alarmIsSetForTheNextTimeOfThePrayerLessThePreAlert() {
        // Pre-alert of 10 minutes; 10 * 60 * 1000 ms is added back to the trigger below to recover
        // the prayer time.
        PreferenceUtil.savePreAlertTime(10);
        long now = System.currentTimeMillis();
        new PrayerAlarmScheduler().setAlarm(app, SalahUtil.DHUHR);

        long trigger = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        Calendar prayer = Calendar.getInstance();
        // Example: a trigger at 12:00 UTC with a 10 minute pre-alert means Dhuhr at 12:10, which
        // must equal getPrayerTime for that day in HH:mm.
        prayer.setTimeInMillis(trigger + 10 * 60 * 1000);
        assertEquals(Util.getPrayerTime(place, prayer, SalahUtil.DHUHR), String.format(Locale.US, "%02d:%02d",
                prayer.get(Calendar.HOUR_OF_DAY), prayer.get(Calendar.MINUTE)));
        assertTrue(trigger > now);
        // Moved one day earlier, the trigger must be before now plus a minute's slack, so the
        // scheduler chose the nearest future occurrence, not one a day too late.
        assertTrue(trigger - 24 * 60 * 60 * 1000 < now + 60 * 1000);
    }

    /**
     * At the alarm the receiver posts the prayer's notification with the adhan chosen for it and
     * sets the prayer's next alarm.
     */
    @Test
    public void receiverNotifiesWithTheChosenAdhanAndSetsTheNextAlarm() {
        PreferenceUtil.saveNotificationSound(SalahUtil.ASR, R.raw.mecca);
        // The prayer code travels under the prayer_code extra.
        new PrayerAlarmReceiver().onReceive(app, new Intent().putExtra("prayer_code", SalahUtil.ASR));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.asr), notification.extras.getString(Notification.EXTRA_TITLE));
        // The sound is checked on the notification channel, which must carry the chosen adhan's
        // resource URI.
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.mecca),
                manager.getNotificationChannel(notification.getChannelId()).getSound());
        // Exactly one alarm remains, the next Asr set by the receiver.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    /**
     * After a reboot the alarms of the prayers that are on are set again. The boot receiver stays
     * enabled while any prayer alarm is on.
     */
    @Test
    public void afterRebootTheAlarmsThatAreOnAreSetAgain() {
        PreferenceUtil.savePrayerAlarm(SalahUtil.FAJAR, 1);
        PreferenceUtil.savePrayerAlarm(SalahUtil.ISHA, 1);
        new PrayerAlarmBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Util schedules them through the app's context.
        AlarmManager appAlarms = (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        // Fajr and Isha are on, so two alarms are set.
        assertEquals(2, shadowOf(appAlarms).getScheduledAlarms().size());

        ComponentName boot = new ComponentName(app, PrayerAlarmBootReceiver.class);
        PackageManager pm = app.getPackageManager();
        // Each flag is cleared before cancelAlarm, so the stored flags already show which alarms
        // remain on.
        PreferenceUtil.savePrayerAlarm(SalahUtil.FAJAR, 0);
        new PrayerAlarmScheduler().cancelAlarm(app, SalahUtil.FAJAR);
        // Isha is still on, so the boot receiver stays enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(boot));
        PreferenceUtil.savePrayerAlarm(SalahUtil.ISHA, 0);
        new PrayerAlarmScheduler().cancelAlarm(app, SalahUtil.ISHA);
        // With no prayer alarm on, cancelling the last one disables the boot receiver.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(boot));
    }
}
