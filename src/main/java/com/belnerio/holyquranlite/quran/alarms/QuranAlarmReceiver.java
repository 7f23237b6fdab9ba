/*
 * Handles the broadcast fired by AlarmScheduler. It reads the reminder type from the intent, posts
 * a notification with text for that type, and re-arms the alarm for its next occurrence, which
 * turns the one-shot alarms into daily or weekly ones. Notifications go through a single channel
 * created on first use on Android O and later. Whether they make a sound follows the enable-sounds
 * preference.
 */
package com.belnerio.holyquranlite.quran.alarms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Verse;
import com.belnerio.holyquranlite.quran.util.DailyVerseUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;

/**
 * Receives a scheduled alarm, shows the matching notification and schedules the next alarm.
 */
public class QuranAlarmReceiver extends BroadcastReceiver {

    /**
     * On Android O and later, these values identify the one channel every reminder is posted to.
     */
    private String CHANNEL_ID = "HolyQuranLite_Quran";
    private String CHANNEL_NAME = "Quran Alarm";
    private String CHANNEL_DESCRIPTION = "Channel to send prayers notifications.";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 999 matches no case, so an intent without a known type posts nothing and schedules
        // nothing further.
        int type = 999;
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 999);
        }
        // A fresh instance has no cached AlarmManager, so setAlarm fetches its own.
        AlarmScheduler alarmScheduler = new AlarmScheduler();
        switch (type) {

            case AlarmScheduler.TYPE_NOTIFICATION_KAHF: {
                sendNotification(context, type, App.getContext().getString(R.string.surah_kahf_reminder), context.getString(R.string.remember_to_read_al_kahf));
                alarmScheduler.setAlarm(context, type);
                break;
            }
            case AlarmScheduler.TYPE_NOTIFICATION_WAQIA: {
                sendNotification(context, type, App.getContext().getString(R.string.surah_waqia_reminder), context.getString(R.string.remember_to_read_al_waqia));
                alarmScheduler.setAlarm(context, type);
                break;
            }
            case AlarmScheduler.TYPE_NOTIFICATION_DAILY_VERSE: {
                // The verse is fetched at the moment the alarm fires, so the notification shows
                // whatever DailyVerseUtil returns then.
                Verse verse = new DailyVerseUtil(false).getVerse();
                sendNotification(context, type, context.getString(R.string.verse_of_the_day), verse.getSummaryForNotification());
                alarmScheduler.setAlarm(context, type);
                break;
            }
        }
    }


    /**
     * Displays a notification
     */
    private void sendNotification(Context context, int type, String title, String content) {

        //Get an instance of NotificationManager//

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The type is the request code, so each reminder type gets its own PendingIntent to
        // HomeActivity instead of sharing one.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, type, new Intent(context, HomeActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Null means silent: the builder gets no sound, and a channel created now has its sound
        // cleared.
        Uri notificationSound = null;

        if (PreferenceUtil.getEnableSounds()) {
            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        // Channels exist only from Android O; below it the builder's priority and sound apply
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelIfNotExist(notificationManager, notificationSound);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (notificationSound != null) {
            builder.setSound(notificationSound);
        }

        builder.setContentIntent(pendingIntent);

        // Using the type as id means a new reminder of the same type replaces the earlier
        // notification instead of stacking.
        int mNotificationId = type;
        if (notificationManager != null) {
            notificationManager.notify(mNotificationId, builder.build());
        }
    }

    private void createNotificationChannelIfNotExist(NotificationManager notificationManager, Uri notificationSound) {
        //Oreo
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            // The channel is built only when missing, and once it exists the system keeps its
            // settings, so its sound follows the preference in effect at first creation.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            if (notificationSound != null) {
                notificationChannel.setSound(notificationSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                notificationChannel.setSound(null, null);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
