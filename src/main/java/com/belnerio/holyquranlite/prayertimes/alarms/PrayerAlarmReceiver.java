/*
 * Posts a prayer-time notification when an alarm broadcast arrives, then re-arms that prayer's
 * alarm through PrayerAlarmScheduler, which builds the same broadcast with the "prayer_code"
 * extra. sendNotification picks a sound from preferences and, on Android O and later, makes sure a
 * channel for that sound exists. It then builds the notification on that channel. The three
 * channel constants are shared by channel creation and the builder, so both use the same IDs.
 */
package com.belnerio.holyquranlite.prayertimes.alarms;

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

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.io.File;

public class PrayerAlarmReceiver extends BroadcastReceiver {

    /**
     * Channel IDs are this prefix plus the sound key, e.g. key 2 gives
     * "HolyQuranLite_PrayerTimes2". With sounds off the key stays -1, giving
     * "HolyQuranLite_PrayerTimes-1".
     */
    private String CHANNEL_ID = "HolyQuranLite_PrayerTimes";
    private String CHANNEL_NAME = "PrayerTimes";
    private String CHANNEL_DESCRIPTION = "Channel to send prayers notifications.";

    public PrayerAlarmReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        int prayerCode;
        // Both fallbacks, 999 and the default 9, lie outside 0 to 6, so the switch ignores such
        // broadcasts.
        if (intent.hasExtra("prayer_code")) {
            prayerCode = intent.getIntExtra("prayer_code", 9);
        } else {
            prayerCode = 999;
        }

        switch (prayerCode) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:

                String title = context.getString(R.string.prayer_alert);
                String body = context.getString(R.string.its_prayer_time);

                // Notify first, then re-arm. The alarm is a one-shot exact alarm, so without
                // setAlarm here this prayer would not fire again.
                sendNotification(context, prayerCode, title,  body);

                PrayerAlarmScheduler alarmScheduler = new PrayerAlarmScheduler();
                alarmScheduler.setAlarm(context, prayerCode);

                break;
            default:
                break;
        }
    }

    private void sendNotification(Context context, int prayerCode, String title, String body) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri ringURI = null;
        int notiSoundKey = -1;
        // When sounds are disabled, ringURI stays null and notiSoundKey stays -1, which selects a
        // channel created with no sound.
        if (PreferenceUtil.getEnableSounds()) {

            notiSoundKey = PreferenceUtil.getNotificationSoiund(prayerCode);
            // Sound key 2 selects the system default notification sound
            if (notiSoundKey == 2) {
                ringURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                // Any other key is treated as a raw resource ID and turned into an
                // android.resource URI under this package, with File.separator as the path slash.
                ringURI = Uri.parse("android.resource://" + context.getPackageName() + File.separator + notiSoundKey);
            }
        }

        // Channels exist only from API 26. Earlier versions rely on the builder's own sound and
        // priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannelIfNotExist(notiSoundKey, notificationManager, ringURI);
        }

        // The channel ID must match the one created above. The shown title is the salah name at
        // index prayerCode in the SalahUtil list.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID + notiSoundKey)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(new SalahUtil().getSalahs().get(prayerCode).getSalahName())
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (ringURI != null) {
            mBuilder.setSound(ringURI);
        }

        mBuilder.setContentIntent(pendingIntent);

        if (notificationManager != null) {
            // The fixed ID 0 means each new prayer notification replaces any earlier one still
            // shown.
            notificationManager.notify(0, mBuilder.build());
        }
    }

    /**
     * A channel's sound cannot be changed once it is created, which is why each sound key gets its
     * own channel ID. An existing channel is reused as is, so any user edits to it are kept.
     * setSound(null, null) makes the new channel silent.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannelIfNotExist(int soundID, NotificationManager notificationManager, Uri ringURI) {
        //Check if notification channel exists and if not create one
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID + soundID);
        if (notificationChannel == null) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT; //Set the importance level
            notificationChannel = new NotificationChannel(CHANNEL_ID + soundID, CHANNEL_NAME, importance);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);

            if (ringURI != null) {
                notificationChannel.setSound(ringURI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                notificationChannel.setSound(null, null);
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
