/*
 * Shows the 99 names in a vertical RecyclerView and plays each name's clip from the app's assets
 * in turn. The floating action button toggles playback: starting plays the clip for the current
 * index and smooth-scrolls that row to the top. Each player's completion listener then releases
 * it, advances index and plays the next clip; after the last clip, index goes back to 0 and the
 * button returns to its play icon. The mediaPlayer field also serves as the playing flag, so it
 * must be set to null whenever a player is released. Tapping a row opens WatermarkActivity with
 * that name's background and message URLs.
 */
package com.belnerio.holyquranlite.asmaulhusna;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.asmaulhusna.adapters.AsmaAdapter;
import com.belnerio.holyquranlite.models.AsmaUlHusna;
import com.belnerio.holyquranlite.watermark.WatermarkActivity;

public class AsmaHomeActivity extends BaseActivity implements AsmaAdapter.ClickListener{

    private LinearLayoutManager mLayoutManager;
    private RecyclerView.SmoothScroller smoothScroller;
    private MediaPlayer mediaPlayer = null;
    /**
     * Position of the clip now or last played, from 0 to 98. stop() leaves it unchanged, so
     * pressing play again starts from the same clip.
     */
    private int index;
    private AsmaAdapter asmaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme runs before setContentView so that the inflated layout takes on the theme.
        setTheme();
        title = getString(R.string.asma_al_husna);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asma_home);

        adViewAdmob = findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = findViewById(R.id.banner_container);
        // The banner container is shown only when none of the three purchase flags is set.
        if(!isFullVersion && !isMonthly && !isYearly) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recAsma);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        // SNAP_TO_START scrolls the target row until it lines up with the top of the list, rather
        // than stopping as soon as the row becomes visible.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(asmaAdapter = new AsmaAdapter(this));

        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null player means nothing is playing. The asset name is built from index, so
                // index 0 gives "asma/sound0.amr".
                if(mediaPlayer == null){
                    fab.setImageDrawable(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_pause_white_24dp));
                    String url = "asma/sound" + index + ".amr";
                    play(url);
                    smoothScroller.setTargetPosition(index);
                    mLayoutManager.startSmoothScroll(smoothScroller);
                } else {
                    stop();
                    fab.setImageDrawable(ContextCompat.getDrawable(App.getContext(),R.drawable.ic_play_arrow_white_36dp));
                }
            }
        });
    }

    /**
     * Creates a player when there is none, and replaces one that is still playing. The asset is
     * then loaded and played synchronously, and a completion listener chains to the next clip. Any
     * exception, such as a missing asset, is caught and printed.
     */
    public void play(String path){
        try {
            if(mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            else if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            AssetFileDescriptor fd = App.getContext().getAssets().openFd(path);
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The caller owns the asset descriptor, so it is closed here once setDataSource has
            // received it.
            fd.close();
            // prepare() blocks until the clip can play, and start() has to come after it.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f,1f);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The finished player is released and the field cleared before play() is
                    // called, so play() builds a fresh player instead of reusing a released one.
                    mediaPlayer.release();
                    AsmaHomeActivity.this.mediaPlayer = null;
                    // With index 97 the listener plays sound98, the 99th and last clip. When that
                    // clip finishes, index is 98, so it resets to 0 and playback stops.
                    if(index < 98){
                        index ++;
                        String url = "asma/sound"+ index +".amr";
                        play(url);
                        smoothScroller.setTargetPosition(index);
                        mLayoutManager.startSmoothScroll(smoothScroller);
                    } else {
                        index = 0;
                        ((FloatingActionButton) findViewById(R.id.fab)).setImageDrawable(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_play_arrow_white_36dp));
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clearing the field after release makes the next button press start a new player. Any
     * exception from stop() or release() is printed, and the field is cleared anyway.
     */
    private void stop(){
        if(mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    @Override
    public void clicked(int i) {
        if(asmaAdapter != null){
            AsmaUlHusna asmaUlHusna = asmaAdapter.getItem(i);
            if(asmaUlHusna != null){
                Intent intent = new Intent(this, WatermarkActivity.class);
                intent.putExtra("backgroundUrl", asmaUlHusna.getBackground());
                intent.putExtra("messageUrl", asmaUlHusna.getUrl());
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases any playing clip so that audio does not outlive the activity.
        stop();
        super.onDestroy();
    }
}
