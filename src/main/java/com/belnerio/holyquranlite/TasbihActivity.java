/*
 * Counts taps on a read button as recitations of a Zikar. It keeps a persistent total per zikar, a
 * count for the current session and a position inside a repeating circle of 33 or 99. The zikar
 * arrives as a serializable "data" extra; without it the total is stored under one shared custom
 * key. The read and unread handlers adjust all three counters, save the total through
 * PreferenceUtil and give a beep, a vibration or no feedback according to the saved sound mode.
 * The options menu resets the counts, cycles the sound mode and switches the circle size, and
 * setCurrentCount derives the in-circle position from the total.
 */
package com.belnerio.holyquranlite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.util.PreferenceUtil;

public class TasbihActivity extends BaseActivity {
    private final String TAG = TasbihActivity.class.getSimpleName();
    /**
     * Preference key for the total when the screen opens without a Zikar extra, so all such
     * sessions share one total.
     */
    private final String CUSTOM_ZIKAR_ID = "CUSTOM_ZIKAR_ID";
    private TextView txtCurrentCount, txtCountValue, txtSessionValue;
    private Zikar zikar;
    /**
     * total is the saved count for this zikar, counter the 1-based position inside the current
     * circle, and sessionCounter the accepted taps since this screen was created; circle starts at
     * 33 until the preference is read in onCreate.
     */
    private int total;
    private int counter;
    private int circle = 33;
    private int sessionCounter;
    private MediaPlayer mediaPlayer;
    /**
     * lastTapRead is the time of the last accepted read tap; lastTap is the time of the tap that
     * armed an undo.
     */
    private long lastTap, lastTapRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.tasbih);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbih);

        circle = PreferenceUtil.getTasbihCircle();
        adViewAdmob = findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = findViewById(R.id.banner_container);
        if (isFullVersion || isMonthly || isYearly) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // The extra is optional; when it is absent zikar stays null, which selects the custom key
        // below.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            zikar = (Zikar) intent.getSerializableExtra("data");
        }

        TextView txtZiker = findViewById(R.id.txtZikar);
        txtZiker.setTypeface(App.typeFaceAvenir);

        ImageView themeImage = findViewById(R.id.imgZikar);

        txtCurrentCount = findViewById(R.id.txtCurrentCount);
        txtCurrentCount.setTypeface(App.typeFaceAvenir);

        TextView txtTitle = findViewById(R.id.txtCount);
        txtTitle.setTypeface(App.typeFaceAvenirLight);

        txtCountValue = findViewById(R.id.txtCountValue);
        txtCountValue.setTypeface(App.typeFaceAvenir);

        TextView txtTitleSession = findViewById(R.id.txtSession);
        txtTitleSession.setTypeface(App.typeFaceAvenirLight);

        txtSessionValue = findViewById(R.id.txtSessionValue);
        txtSessionValue.setTypeface(App.typeFaceAvenir);

        if (zikar != null) {
            txtZiker.setVisibility(View.VISIBLE);
            themeImage.setVisibility(View.VISIBLE);

            // Shows the English text, then loads the zikar's image with Glide: a 0.2-scale
            // thumbnail first, the empty drawable while loading, the error drawable on failure,
            // center-cropped into the view.
            txtZiker.setText(zikar.getEnglish());
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                    .with(App.getContext())
                    .load(zikar.getUrl())
                    .thumbnail(0.2f)
                    .placeholder(R.drawable.empty))
                    .error(R.drawable.error))
                    .centerCrop())
                    .into(themeImage);

            total = PreferenceUtil.getZikarCount(zikar.getId());
        } else {
            txtZiker.setVisibility(View.INVISIBLE);
            themeImage.setVisibility(View.INVISIBLE);
            total = PreferenceUtil.getZikarCount(CUSTOM_ZIKAR_ID);
        }

        // setCurrentCount fills in the counter from the loaded total; with a total of 0 the
        // counter stays 0.
        txtCountValue.setText("" + total);
        setCurrentCount();

        Button btnRead = findViewById(R.id.btnRead);
        Button btnUnRead = findViewById(R.id.btnUnRead);

        btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap within 300 ms of the last accepted read is refused with a toast and not
                // counted. The timestamp moves only on accepted taps, so the next tap is accepted
                // once 300 ms have passed since the last accepted one.
                if (lastTapRead != 0 && System.currentTimeMillis() - lastTapRead <= 300) {
                    Toast.makeText(TasbihActivity.this, R.string.reading_too_fast, Toast.LENGTH_SHORT).show();
                } else {
                    lastTapRead = System.currentTimeMillis();

                    total++;
                    sessionCounter++;
                    counter++;

                    // counter runs from 1 to circle: reaching circle vibrates for 200 ms, and the
                    // next tap wraps to 1. With circle 33, counter 32 becomes 33 and vibrates,
                    // then 33 becomes 34 and is reset to 1.
                    if (counter == circle + 1) {
                        counter = 1;
                    } else if (counter == circle) {
                        vibrate(200);
                    }

                    txtCurrentCount.setText("" + counter);
                    txtCountValue.setText("" + total);
                    txtSessionValue.setText("" + sessionCounter);

                    // The total is saved on every accepted tap so it outlasts this screen; the
                    // session count is not saved.
                    if (zikar != null) {
                        PreferenceUtil.saveZikarCount(zikar.getId(), total);
                    } else {
                        PreferenceUtil.saveZikarCount(CUSTOM_ZIKAR_ID, total);
                    }

                    // Sound mode 1 plays the tap sound, 2 vibrates for 100 ms, and any other value
                    // gives no feedback.
                    int sound = PreferenceUtil.getTasbihSound();
                    switch (sound) {
                        case 1:
                            playBeep();
                            break;
                        case 2:
                            vibrate(100);
                            break;
                        default:
                            //mute
                            break;
                    }
                }
            }
        });

        btnUnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An undo needs a second tap within 400 ms of an arming tap; a lone tap only
                // records lastTap. lastTap is not refreshed by an undo, so further taps inside the
                // same 400 ms window each undo again. Nothing happens once the session count is 0,
                // so undo never goes back past the start of this session.
                if (sessionCounter > 0) {
                    if (System.currentTimeMillis() - lastTap < 400) {
                        if (counter > 0) {
                            // Stepping back from the first position of a new circle returns to the
                            // last position of the previous one. With circle 33 and total 34
                            // (counter 1), counter becomes 33 and vibrates, then total drops to
                            // 33. Otherwise the counter just goes down by one.
                            if (total > circle && total % circle == 1) {
                                counter = circle;
                                vibrate(200);
                            } else {
                                counter--;
                            }
                        }
                        sessionCounter--;
                        total--;

                        if (zikar != null) {
                            PreferenceUtil.saveZikarCount(zikar.getId(), total);
                        } else {
                            PreferenceUtil.saveZikarCount(CUSTOM_ZIKAR_ID, total);
                        }

                        txtCurrentCount.setText("" + counter);
                        txtCountValue.setText("" + total);
                        txtSessionValue.setText("" + sessionCounter);

                        int sound = PreferenceUtil.getTasbihSound();
                        switch (sound) {
                            case 1:
                                playBeep();
                                break;
                            case 2:
                                vibrate(100);
                                break;
                            default:
                                //mute
                                break;
                        }
                    } else {
                        lastTap = System.currentTimeMillis();
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tasbih, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //set sound & circle icon
        int sound = PreferenceUtil.getTasbihSound();
        // The icons assume the sound item comes first and the circle item second in menu_tasbih. A
        // sound value outside 1 to 3, or a circle other than 33 or 99, leaves that icon as
        // inflated.
        switch (sound) {
            case 1:
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.outline_volume_up_white_24dp));
                break;
            case 2:
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.outline_vibration_white_24dp));
                break;
            case 3:
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.outline_notifications_off_white_24dp));
                break;
        }

        // This local reads the preference and shadows the field; the field is not changed here.
        int circle = PreferenceUtil.getTasbihCircle();
        switch (circle) {
            case 33:
                menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.a33));
                break;
            case 99:
                menu.getItem(1).setIcon(getResources().getDrawable(R.drawable.a99));
                break;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Reset asks for confirmation first. On yes all three counters become 0, and the zero
        // total is saved under the same key the reads use.
        if (id == R.id.action_refresh) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();

                            total = counter = sessionCounter = 0;
                            if (zikar != null) {
                                PreferenceUtil.saveZikarCount(zikar.getId(), total);
                            } else {
                                PreferenceUtil.saveZikarCount(CUSTOM_ZIKAR_ID, total);
                            }

                            txtCurrentCount.setText("" + counter);
                            txtCountValue.setText("" + total);
                            txtSessionValue.setText("" + sessionCounter);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            break;
                    }
                }
            };

            String message = getString(R.string.reset_tashib_cannot_undone);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder
                    .setMessage(message)
                    .setPositiveButton(R.string.yes_reset, dialogClickListener)
                    .setNegativeButton(R.string.no, dialogClickListener).show();
            return true;
        } else if (id == R.id.action_sound) {
            // Cycle sound -> vibrate -> mute -> sound
            int sound = PreferenceUtil.getTasbihSound();
            // A stored value outside 1 to 3 is neither changed nor saved. invalidateOptionsMenu
            // then makes onPrepareOptionsMenu redraw the icon.
            switch (sound) {
                case 3:
                    sound = 1;
                    PreferenceUtil.saveTasbihSound(sound);
                    break;
                case 2:
                    sound = 3;
                    PreferenceUtil.saveTasbihSound(sound);
                    break;
                case 1:
                    sound = 2;
                    PreferenceUtil.saveTasbihSound(sound);
                    break;
                default:
                    break;
            }
            invalidateOptionsMenu();
            return true;
        } else if (id == R.id.action_circle) {
            int circle = PreferenceUtil.getTasbihCircle();
            // Switches between 33 and 99 and saves the result. Any other stored value only sets
            // the local to 33 without saving it, and setCurrentCount then rereads the preference
            // when the total is positive.
            switch (circle) {
                case 99:
                    circle = 33;
                    PreferenceUtil.saveTasbihCircle(circle);
                    break;
                case 33:
                    circle = 99;
                    PreferenceUtil.saveTasbihCircle(circle);
                    break;
                default:
                    circle = 33;
                    break;
            }
            this.circle = circle;

            invalidateOptionsMenu();
            // Recomputes the in-circle position for the new size: a total of 40 shows 7 under 33
            // and 40 under 99.
            setCurrentCount();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Derives the position as total modulo the saved circle, mapping an exact multiple to circle
     * rather than 0. Total 66 with circle 33 gives 33, and total 70 gives 4. With a total of 0,
     * counter and the circle field are left as they are.
     */
    private void setCurrentCount() {
        if (total > 0) {
            int circle = PreferenceUtil.getTasbihCircle();
            this.circle = circle;
            counter = total % circle;
            if (counter == 0) {
                counter = circle;
            }
        }
        txtCurrentCount.setText("" + counter);
    }

    /**
     * One MediaPlayer is kept in the field. If a beep is still playing, it is stopped, released
     * and replaced, so a quick tap starts the sound again. The completion listener releases the
     * player and clears the field, so the next call builds a fresh one. Any failure, such as a
     * missing tap.mp3 asset, is only printed.
     */
    public void playBeep() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }

            AssetFileDescriptor descriptor = getAssets().openFd("tap.mp3");
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor can be closed once setDataSource has returned.
            descriptor.close();

            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for the given number of milliseconds, and does nothing when no vibrator service is
     * returned.
     */
    private void vibrate(long time) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(time);
        }

    }
}
