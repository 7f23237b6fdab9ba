/*
 * Lets the user choose the notification sound for one prayer and preview each sound in place. The
 * prayer comes from the EXTRA_PRAYER_ID intent extra, which defaults to 0, and feeds both the
 * title and the NotificationAdapter. The adapter calls back into playClicked and adhanSelected.
 * Playback uses one shared MediaPlayer, with current holding the id of the sound that is playing
 * and 0 meaning none; the player is released before a new one starts, on completion, and when the
 * activity is destroyed.
 */
package com.belnerio.holyquranlite.prayertimes;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Adhan;
import com.belnerio.holyquranlite.prayertimes.adapters.NotificationAdapter;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.io.File;
import java.io.IOException;

public class NotificationsActivity extends BaseActivity implements NotificationAdapter.ClickListener {
    private int prayerId;
    private NotificationAdapter notificationAdapter;
    private MediaPlayer mediaPlayer;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();

        Intent intent = getIntent();
        title = getString(R.string.notifications);
        // The title is built before super.onCreate so the base class sees the prayer name
        // appended; without the extra, prayerId stays 0 and the plain title is used.
        if (intent != null && intent.hasExtra("EXTRA_PRAYER_ID")) {
            prayerId = intent.getIntExtra("EXTRA_PRAYER_ID", 0);

            title = title + " - " + new SalahUtil().getSalahs().get(prayerId).getSalahName();

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        if (!isFullVersion && !isMonthly && !isYearly) {
            adContainer.setVisibility(View.VISIBLE);
        } else
            adContainer.setVisibility(View.GONE);

        notificationAdapter = new NotificationAdapter(this, prayerId);
        ListView lv = (ListView) findViewById(R.id.lstNotifications);
        lv.setAdapter(notificationAdapter);
    }

    @Override
    public void playClicked(Adhan adhan, int position) {
        try {
            // Any current playback stops first, so at most one sound plays at a time.
            stopMediaPlayer(position);
            // A tap on the sound already playing acts as a stop: current resets to 0 and nothing
            // restarts. A tap on another sound switches to it, and id 0 is never played.
            if (current != adhan.getId()) {
                current = adhan.getId();
                if (current != 0) {
                    Uri uri = null;

                    // Id 2 plays the system default notification sound; every other nonzero id is
                    // turned into an android.resource URI with the id as its last path segment.
                    switch (current) {
                        case 1:
                            uri = Uri.parse("android.resource://" + getPackageName() + File.separator + current);
                            break;
                        case 2:
                            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            break;
                        default:
                            uri = Uri.parse("android.resource://" + getPackageName() + File.separator + current);
                            break;
                    }

                    play(uri, position);
                }
            } else
                current = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adhanSelected(Adhan adhan) {
        if (adhan != null) {
            // The choice is stored per prayer and the list is redrawn so the selected row updates;
            // a null selection is ignored.
            PreferenceUtil.saveNotificationSound(prayerId, adhan.getId());
            if (notificationAdapter != null)
                notificationAdapter.notifyDataSetChanged();
        }
    }

    private void play(Uri uri, final int position) {

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getApplicationContext(), uri);
            // The stream type is set before prepare, so the preview plays on the alarm stream and
            // follows the alarm volume.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mediaPlayer.prepare();
            // When playback ends naturally, the player is released and cleared and current is
            // reset, so the next tap on the same sound starts it again instead of reading as a
            // stop.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                    current = 0;
                    if (notificationAdapter != null) {
                        notificationAdapter.setPlaying(false, position);
                        notificationAdapter.notifyDataSetChanged();
                    }
                }
            });
            mediaPlayer.start();
            if (notificationAdapter != null) {
                notificationAdapter.setPlaying(true, position);
                notificationAdapter.notifyDataSetChanged();
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the player and clears the playing flag on the given row; the flag is cleared even
     * when no player exists.
     */
    private void stopMediaPlayer(int position) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (notificationAdapter != null) {
            notificationAdapter.setPlaying(false, position);
            notificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used on destroy, where only the player needs releasing and no list update is wanted.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMediaPlayer();
    }
}
