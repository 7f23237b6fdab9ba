/*
 * Shows the Quran home screen with two lists: one of fixed reading sections and one of surahs.
 * Taps on either list come back through the adapters' click callbacks and open SurahActivity with
 * a surah id and, for sections, a verse number. On a fresh start with resume turned on, it first
 * reopens the reader at the saved place. A bottom tab bar moves to the other main screens by
 * starting them without animation and finishing this one. The inherited showAdCounter links
 * onCreate, onResume and both click callbacks: a tap while it is 2 asks for an interstitial, and a
 * later resume at 3 or more shows it once.
 */
package com.belnerio.holyquranlite.quran;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.MoreActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.compass.CompassActivity;
import com.belnerio.holyquranlite.prayertimes.PrayerTimesActivity;
import com.belnerio.holyquranlite.quran.adapters.ChapterAdapter;
import com.belnerio.holyquranlite.quran.adapters.SurahAdapter;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

/**
 * Implements both adapters' ClickListener interfaces, so section taps arrive in itemClicked and
 * surah taps in surahClicked, both on this activity.
 */
public class QuranMainActivity extends BaseActivity implements ChapterAdapter.ClickListener, SurahAdapter.ClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme();
        title = getString(R.string.quran);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_main);

        // When resume is on, SurahActivity is opened right away at the saved surah and verse on a
        // fresh start (not on recreation). This
        // screen still finishes its own setup, so Back from the reader returns to it. If anything
        // here throws, the jump is skipped and the list still loads.
        try {
            boolean resume = PreferenceUtil.getResumeApp();
            if (resume && savedInstanceState == null) {
                int surahNo = PreferenceUtil.getSelectedSurah();
                int verseNo = PreferenceUtil.getSelectedVerse();
                Intent intent = new Intent(QuranMainActivity.this, SurahActivity.class);
                intent.putExtra("EXTRA_SURAH_ID", surahNo);
                // Only surahs 1 and 9 have the saved verse moved up by one before it is sent. For
                // example, a saved 4 is passed as 5, while every other surah passes the saved
                // number unchanged.
                if (surahNo == 1 || surahNo == 9)//Surah-e-Fatiha /Surah-e-Tauba
                    verseNo = verseNo + 1;

                intent.putExtra("EXTRA_VERSE_NO", verseNo);
                startActivity(intent);
            }
        } catch (Exception ex) {
        }

        // The AdMob view found here is always hidden. The banner_container is shown only when none
        // of the inherited flags isFullVersion, isMonthly or isYearly is set.
        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);
        adContainer = (LinearLayout)findViewById( R.id.banner_container );

        if(isFullVersion || isMonthly || isYearly)
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);

        RecyclerView recChapterList = (RecyclerView) findViewById(R.id.recChapter);
        RecyclerView recSurahList = (RecyclerView) findViewById(R.id.recSurah);

        // Each list gets its own LinearLayoutManager, because one layout manager can be attached
        // to only a single RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recChapterList.setLayoutManager(layoutManager);
        recChapterList.addItemDecoration(new DividerItemDecoration(recChapterList.getContext(), layoutManager.getOrientation()));

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recSurahList.setLayoutManager(layoutManager2);
        recSurahList.addItemDecoration(new DividerItemDecoration(recChapterList.getContext(), layoutManager2.getOrientation()));

        // Both adapters receive this activity, which also serves as the listener that the two
        // click callbacks below are called on.
        ChapterAdapter chapterAdapter = new ChapterAdapter(this);
        recChapterList.setAdapter(chapterAdapter);

        SurahAdapter surahAdapter = new SurahAdapter(this);
        recSurahList.setAdapter(surahAdapter);

        View btnHome = findViewById(R.id.btnHome);
        View btnPrayerTimes = findViewById(R.id.btnPrayerTimes);
        View btnQuran = findViewById(R.id.btnQuran);
        View btnQibla = findViewById(R.id.btnQibla);
        View btnMore = findViewById(R.id.btnMore);

        TextView txtHome = (TextView) findViewById(R.id.txtHome);
        TextView txtPrayerTimes = (TextView) findViewById(R.id.txtPrayerTimes);
        TextView txtQuran = (TextView) findViewById(R.id.txtQuran);
        TextView txtQibla = (TextView) findViewById(R.id.txtQibla);
        TextView txtMore = (TextView) findViewById(R.id.txtMore);

        // All five tab labels share the light typeface held statically by App.
        txtHome.setTypeface(App.typeFaceAvenirLight);
        txtPrayerTimes.setTypeface(App.typeFaceAvenirLight);
        txtQuran.setTypeface(App.typeFaceAvenirLight);
        txtQibla.setTypeface(App.typeFaceAvenirLight);
        txtMore.setTypeface(App.typeFaceAvenirLight);

        // Home is brought forward with CLEAR_TOP and NEW_TASK, which removes any activities above
        // an existing HomeActivity before this screen finishes. NO_ANIMATION together with
        // overridePendingTransition(0, 0) suppresses the switch animation.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuranMainActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                QuranMainActivity.this.finish();
            }
        });
        // The Prayer Times, Qibla and More tabs start their screen plainly and finish this one, so
        // tab screens replace each other instead of piling up on the back stack.
        btnPrayerTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuranMainActivity.this, PrayerTimesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                QuranMainActivity.this.finish();
            }
        });
        // This is already the Quran screen, so its own tab ignores clicks.
        btnQuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btnQibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuranMainActivity.this, CompassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                QuranMainActivity.this.finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuranMainActivity.this, MoreActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                QuranMainActivity.this.finish();
            }
        });

        // Reads colorSubTitle from the theme that Util.getTheme() returns, falling back to white
        // if the attribute is absent. The TypedArray is recycled right after this single read, and
        // the colour marks the Quran tab as the selected one.
        int[] attrs = new int[]{R.attr.colorSubTitle};
        TypedArray styledAttributes = obtainStyledAttributes(Util.getTheme(), attrs);
        int style_background = styledAttributes.getColor(0, Color.WHITE);
        styledAttributes.recycle();

        btnQuran.setBackgroundColor(style_background);
        // The counter starts at 1 so the onResume that follows creation raises it to 2. That is
        // the value at which the first list tap requests an interstitial.
        showAdCounter = 1;
    }

    /**
     * Back always lands on HomeActivity. It is started with the same flags as the Home tab, and
     * super.onBackPressed then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(QuranMainActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0,0);
        super.onBackPressed();
    }

    /**
     * A worked cycle: onCreate sets 1, the first onResume makes it 2, and a tap calls
     * setupInterstitialAds. Returning from the reader makes it 3. If mInterstitialAd is non-null
     * by then, it is shown once, cleared, and the counter is reset to 0. Two more resumes are then
     * needed before a tap at 2 requests another. If the ad is still null at 3, the counter keeps
     * climbing past 2 and taps no longer request one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showAdCounter++;

        if(mInterstitialAd != null && showAdCounter >= 3)
        {
            mInterstitialAd.show(this);
            mInterstitialAd = null;
            showAdCounter = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quran_main, menu);
        return true;
    }

    /**
     * Only action_settings is handled here. It opens QuranSettingsActivity without finishing this
     * screen, so Back returns here; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(QuranMainActivity.this, QuranSettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps a ChapterAdapter row position to a fixed surah and verse pair. For example, position 3
     * sends surah 3 with verse 93. Position 0 sends only surah id 1 with no verse extra, and a
     * position outside 0 to 29 matches no case, so the reader starts with no extras at all.
     */
    @Override
    public void itemClicked(int position) {

        Intent intent = new Intent(QuranMainActivity.this, SurahActivity.class);

        switch (position) {
            case 0:
                intent.putExtra("EXTRA_SURAH_ID", 1);
                break;
            case 1:
                intent.putExtra("EXTRA_SURAH_ID", 2);
                intent.putExtra("EXTRA_VERSE_NO", 142);
                break;
            case 2:
                intent.putExtra("EXTRA_SURAH_ID", 2);
                intent.putExtra("EXTRA_VERSE_NO", 253);
                break;
            case 3:
                intent.putExtra("EXTRA_SURAH_ID", 3);
                intent.putExtra("EXTRA_VERSE_NO", 93);
                break;
            case 4:
                intent.putExtra("EXTRA_SURAH_ID", 4);
                intent.putExtra("EXTRA_VERSE_NO", 24);
                break;
            case 5:
                intent.putExtra("EXTRA_SURAH_ID", 4);
                intent.putExtra("EXTRA_VERSE_NO", 148);
                break;
            case 6:
                intent.putExtra("EXTRA_SURAH_ID", 5);
                intent.putExtra("EXTRA_VERSE_NO", 82);
                break;
            case 7:
                intent.putExtra("EXTRA_SURAH_ID", 6);
                intent.putExtra("EXTRA_VERSE_NO", 111);
                break;
            case 8:
                intent.putExtra("EXTRA_SURAH_ID", 7);
                intent.putExtra("EXTRA_VERSE_NO", 88);
                break;
            case 9:
                intent.putExtra("EXTRA_SURAH_ID", 8);
                intent.putExtra("EXTRA_VERSE_NO", 41);
                break;
            case 10:
                intent.putExtra("EXTRA_SURAH_ID", 9);
                intent.putExtra("EXTRA_VERSE_NO", 93);
                break;
            case 11:
                intent.putExtra("EXTRA_SURAH_ID", 11);
                intent.putExtra("EXTRA_VERSE_NO", 6);
                break;
            case 12:
                intent.putExtra("EXTRA_SURAH_ID", 12);
                intent.putExtra("EXTRA_VERSE_NO", 53);
                break;
            case 13:
                intent.putExtra("EXTRA_SURAH_ID", 15);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
            case 14:
                intent.putExtra("EXTRA_SURAH_ID", 17);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
            case 15:
                intent.putExtra("EXTRA_SURAH_ID", 18);
                intent.putExtra("EXTRA_VERSE_NO", 75);
                break;
            case 16:
                intent.putExtra("EXTRA_SURAH_ID", 21);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
            case 17:
                intent.putExtra("EXTRA_SURAH_ID", 23);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
            case 18:
                intent.putExtra("EXTRA_SURAH_ID", 25);
                intent.putExtra("EXTRA_VERSE_NO", 21);
                break;
            case 19:
                intent.putExtra("EXTRA_SURAH_ID", 27);
                intent.putExtra("EXTRA_VERSE_NO", 56);
                break;
            case 20:
                intent.putExtra("EXTRA_SURAH_ID", 29);
                intent.putExtra("EXTRA_VERSE_NO", 46);
                break;
            case 21:
                intent.putExtra("EXTRA_SURAH_ID", 33);
                intent.putExtra("EXTRA_VERSE_NO", 31);
                break;
            case 22:
                intent.putExtra("EXTRA_SURAH_ID", 36);
                intent.putExtra("EXTRA_VERSE_NO", 28);
                break;
            case 23:
                intent.putExtra("EXTRA_SURAH_ID", 39);
                intent.putExtra("EXTRA_VERSE_NO", 32);
                break;
            case 24:
                intent.putExtra("EXTRA_SURAH_ID", 41);
                intent.putExtra("EXTRA_VERSE_NO", 47);
                break;
            case 25:
                intent.putExtra("EXTRA_SURAH_ID", 46);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
            case 26:
                intent.putExtra("EXTRA_SURAH_ID", 51);
                intent.putExtra("EXTRA_VERSE_NO", 31);
                break;
            case 27:
                intent.putExtra("EXTRA_SURAH_ID", 58);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
            case 28:
                intent.putExtra("EXTRA_SURAH_ID", 67);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
            case 29:
                intent.putExtra("EXTRA_SURAH_ID", 78);
                intent.putExtra("EXTRA_VERSE_NO", 1);
                break;
        }

        // The reader is started first. An interstitial is requested only when the counter is
        // exactly 2, so it is ready by the time onResume sees 3.
        startActivity(intent);
        if(showAdCounter == 2)
            setupInterstitialAds();
    }

    /**
     * The surah id from SurahAdapter is passed through unchanged, and no verse extra is added. The
     * ad request follows the same counter rule as itemClicked.
     */
    @Override
    public void surahClicked(int surahId) {

        Intent intent = new Intent(QuranMainActivity.this, SurahActivity.class);
        intent.putExtra("EXTRA_SURAH_ID", surahId);
        startActivity(intent);
        if(showAdCounter == 2)
            setupInterstitialAds();
    }
}
