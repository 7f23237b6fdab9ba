/*
 * Shows the More tab: a grid of feature modules supplied by MoreAdapter, a bottom navigation bar,
 * and a banner container for users who hold none of the three paid flags. Tapping a grid item maps
 * the module id to an activity and starts it. For ids outside the three main-tab modules, the tap
 * may also call setupInterstitialAds. showAdCounter ties onCreate, the click handler and onResume
 * together: onCreate sets it to 1, each onResume adds 1, setup is requested only at 2, and a
 * loaded interstitial is shown once the counter reaches 3. Back and the Home button both return to
 * HomeActivity without animation.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.belnerio.holyquranlite.adapters.MoreAdapter;
import com.belnerio.holyquranlite.asmaulhusna.AsmaHomeActivity;
import com.belnerio.holyquranlite.compass.CompassActivity;
import com.belnerio.holyquranlite.makkahlive.MakkahLiveActivity;
import com.belnerio.holyquranlite.messages.MessagesActivity;
import com.belnerio.holyquranlite.models.Module;
import com.belnerio.holyquranlite.nearby.HalalPlacesActivity;
import com.belnerio.holyquranlite.nearby.MosquesActivity;
import com.belnerio.holyquranlite.prayers.PrayersActivity;
import com.belnerio.holyquranlite.prayertimes.PrayerTimesActivity;
import com.belnerio.holyquranlite.quotes.QuotesActivity;
import com.belnerio.holyquranlite.quran.QuranMainActivity;
import com.belnerio.holyquranlite.sawab.SawabActivity;
import com.belnerio.holyquranlite.supplications.SupplicationCategoryActivity;
import com.belnerio.holyquranlite.util.Util;

public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // resolve their attributes against it.
        setTheme();
        // Assigned before super.onCreate, so anything the base class reads during its own onCreate
        // already sees the More title.
        title = getString(R.string.more);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        adViewAdmob = findViewById(R.id.adView);
        // The adViewAdmob view is always hidden here; only the banner container below is toggled.
        adViewAdmob.setVisibility(View.GONE);
        adContainer = findViewById(R.id.banner_container);
        // The banner shows only when isFullVersion, isMonthly and isYearly are all false; any one
        // of them being true hides it.
        if (!isFullVersion && !isMonthly && !isYearly)
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            adContainer.setVisibility(View.GONE);
        }

        GridView gridView = findViewById(R.id.gridView);
        // Declared final so the anonymous click listener can capture it and look up the tapped
        // module.
        final MoreAdapter moreAdapter = new MoreAdapter(getApplicationContext());
        gridView.setAdapter(moreAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Module module = moreAdapter.getItem(position);
                // A null module makes the tap do nothing: no activity starts and no ad setup
                // happens.
                if (module != null)
                {
                    Intent intent = null;
                    // Main tab modules don't trigger the interstitial ad
                    boolean showAd = true;
                    // Ids 1 to 3 open the same screens as the bottom bar and clear showAd. Ids
                    // with no case, such as 6, leave intent null, so no activity is started, but
                    // showAd stays true.
                    switch (module.getId()) {
                        case 1:
                            intent = new Intent(MoreActivity.this, PrayerTimesActivity.class);
                            showAd = false;
                            break;

                        case 2:
                            intent = new Intent(MoreActivity.this, QuranMainActivity.class);
                            showAd = false;
                            break;

                        case 3:
                            intent = new Intent(MoreActivity.this, CompassActivity.class);
                            showAd = false;
                            break;

                        case 4:
                            intent = new Intent(MoreActivity.this, PrayersActivity.class);
                            break;

                        case 5:
                            intent = new Intent(MoreActivity.this, SawabActivity.class);
                            break;

                        case 7:
                            intent = new Intent(MoreActivity.this, MessagesActivity.class);
                            break;

                        case 8:
                            intent = new Intent(MoreActivity.this, QuotesActivity.class);
                            break;
                        case 9:
                            intent = new Intent(MoreActivity.this, MosquesActivity.class);
                            break;
                        case 10:
                            intent = new Intent(MoreActivity.this, HalalPlacesActivity.class);
                            break;
                        case 11:
                            intent = new Intent(MoreActivity.this, MakkahLiveActivity.class);
                            break;
                        case 12:
                            intent = new Intent(MoreActivity.this, TasbihActivity.class);
                            break;
                        case 13:
                            intent = new Intent(MoreActivity.this, AsmaHomeActivity.class);
                            break;
                        case 14:
                            intent = new Intent(MoreActivity.this, SupplicationCategoryActivity.class);
                            break;
                    }
                    if (intent != null)
                    {
                        MoreActivity.this.startActivity(intent);
                    }
                    // Example: onCreate sets the counter to 1 and the first onResume makes it 2.
                    // Tapping module 4 then starts PrayersActivity and calls setupInterstitialAds.
                    // Returning here runs onResume, which raises the counter to 3 and shows the ad
                    // if one is loaded.
                    if (showAd && showAdCounter == 2)
                    {
                        setupInterstitialAds();
                    }
                }
            }
        });

        View btnHome = findViewById(R.id.btnHome);
        View btnPrayerTimes = findViewById(R.id.btnPrayerTimes);
        View btnQuran = findViewById(R.id.btnQuran);
        View btnQibla = findViewById(R.id.btnQibla);
        View btnMore = findViewById(R.id.btnMore);
        TextView txtHome = findViewById(R.id.txtHome);
        TextView txtPrayerTimes = findViewById(R.id.txtPrayerTimes);
        TextView txtQuran = findViewById(R.id.txtQuran);
        TextView txtQibla = findViewById(R.id.txtQibla);
        TextView txtMore = findViewById(R.id.txtMore);
        txtHome.setTypeface(App.typeFaceAvenirLight);
        txtPrayerTimes.setTypeface(App.typeFaceAvenirLight);
        txtQuran.setTypeface(App.typeFaceAvenirLight);
        txtQibla.setTypeface(App.typeFaceAvenirLight);
        txtMore.setTypeface(App.typeFaceAvenirLight);

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // CLEAR_TOP with NEW_TASK brings an existing HomeActivity forward and finishes the
                // activities above it. finish() then removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Passing zero for both animations, together with FLAG_ACTIVITY_NO_ANIMATION,
                // makes the tab switch instant.
                overridePendingTransition(0, 0);
                finish();
            }
        });
        btnPrayerTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other tabs start a fresh instance and finish this one, so switching tabs
                // does not stack screens on the back stack.
                Intent intent = new Intent(MoreActivity.this, PrayerTimesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        btnQuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreActivity.this, QuranMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        btnQibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreActivity.this, CompassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        // More is the current tab, so tapping it deliberately does nothing.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Reads colorSubTitle from the theme returned by Util.getTheme(), falling back to white.
        // recycle() must follow the read. The colour marks More as the selected tab.
        int[] attrs = {R.attr.colorSubTitle};
        TypedArray ta = obtainStyledAttributes(Util.getTheme(), attrs);
        int textColor = ta.getColor(0, Color.WHITE);
        ta.recycle();
        btnMore.setBackgroundColor(textColor);

        // Set last in onCreate so the first onResume raises the counter to 2, the value the click
        // handler checks.
        showAdCounter = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAdCounter += 1;
        // Both a loaded ad and a counter of at least 3 are required. Nulling mInterstitialAd stops
        // the same ad from being shown twice, and resetting the counter to 0 restarts the cycle.
        if (mInterstitialAd != null && showAdCounter >= 3)
        {
            mInterstitialAd.show(this);
            mInterstitialAd = null;
            showAdCounter = 0;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to HomeActivity with the same flags as the Home button. super.onBackPressed
        // then finishes this activity.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }
}
