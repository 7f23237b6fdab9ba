/*
 * Runs the prayer-times screen: a three-tab pager of holy-day, today and month fragments, a themed
 * toolbar, an ad banner container and a bottom bar leading to the other main screens. onCreate
 * must apply the theme before the superclass call and layout inflation. It then links the pager
 * and the tabs so each follows the other, and opens on the middle tab. Leaving through the bottom
 * bar finishes this activity, while the settings menu item opens its screen on top. On return,
 * onResume makes the adapter discard and rebuild every page.
 */
package com.belnerio.holyquranlite.prayertimes;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.MoreActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.compass.CompassActivity;
import com.belnerio.holyquranlite.models.Theme;
import com.belnerio.holyquranlite.prayertimes.fragments.HolyDaysFragment;
import com.belnerio.holyquranlite.prayertimes.fragments.MonthFragment;
import com.belnerio.holyquranlite.prayertimes.fragments.TodayFragment;
import com.belnerio.holyquranlite.quran.QuranMainActivity;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.util.TypefaceSpan;

public class PrayerTimesActivity extends BaseActivity {

    /**
     * Kept as a field so onResume can ask it to rebuild the pages; it is null until onCreate
     * assigns it.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because a theme applied after
        // inflation does not restyle views already built. Every style it picks is a NoActionBar
        // variant, which lets the toolbar below be installed as the action bar.
        setTheme();
        // Assigned before super.onCreate; the toolbar title below is built from this value.
        title = getString(R.string.prayer_times);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_times);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null && title != null) {
            // The span covers the title from index 0 to its full length, so the whole title uses
            // the font loaded from the asset file.
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new TypefaceSpan(getApplicationContext(),
                    "avenir-roman.ttf"), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            actionbar.setTitle(spannableString);
        }
        adViewAdmob = (AdView) findViewById(R.id.adView);
        // The ad view is always hidden here; only its container's visibility depends on the
        // purchase flags below.
        adViewAdmob.setVisibility(View.GONE);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Any one of the three paid flags hides the banner container; with none of them set it is
        // shown.
        if (isFullVersion || isMonthly || isYearly) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }


        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Two listeners keep pager and tabs in step: swiping updates the selected tab, and tapping
        // a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // Position 1 maps to TodayFragment in getItem, so the screen opens on today, with holy
        // days to its left and the month view to its right.
        mViewPager.setCurrentItem(1);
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
        txtHome.setTypeface(App.typeFaceAvenirLight);
        txtPrayerTimes.setTypeface(App.typeFaceAvenirLight);
        txtQuran.setTypeface(App.typeFaceAvenirLight);
        txtQibla.setTypeface(App.typeFaceAvenirLight);
        txtMore.setTypeface(App.typeFaceAvenirLight);

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is started with CLEAR_TOP and NEW_TASK, so an existing home instance is
                // brought forward with the activities above it cleared.
                // overridePendingTransition(0, 0) drops the switch animation, and finish removes
                // this screen.
                Intent intent = new Intent(PrayerTimesActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // This is the button for the screen already showing, so tapping it does nothing.
        btnPrayerTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnQuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quran, Qibla and More start their screens without clearing the back stack, then
                // finish this one so it is not left beneath them.
                Intent intent = new Intent(PrayerTimesActivity.this, QuranMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        btnQibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrayerTimesActivity.this, CompassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrayerTimesActivity.this, MoreActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        // Reads colorSubTitle from the current theme, falling back to white if the theme does not
        // define it, and paints it behind the prayer-times button to mark it as the active one.
        // recycle must follow the read so the TypedArray is returned for reuse.
        int[] attrs = new int[]{R.attr.colorSubTitle};
        TypedArray ta = obtainStyledAttributes(Util.getTheme(), attrs);
        int subtitleColor = ta.getColor(0, Color.WHITE);
        ta.recycle();
        btnPrayerTimes.setBackgroundColor(subtitleColor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSectionsPagerAdapter != null) {
            // Because getItemPosition returns POSITION_NONE, this rebuilds every tab, so changes
            // made in the settings screen appear after returning.
            mSectionsPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_prayer_times, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings opens on top without finishing this screen, so back returns here and
            // onResume then refreshes the pages.
            startActivity(new Intent(this, PrayerTimeSettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Fixed three-page adapter whose positions 0, 1 and 2 give holy days, today and month; a fresh
     * fragment comes from each newInstance call.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return HolyDaysFragment.newInstance();
                case 1:
                    return TodayFragment.newInstance();
                case 2:
                    return MonthFragment.newInstance();
            }
            // Reached only for positions outside 0–2, which getCount keeps the pager from
            // requesting.
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        // Forces all pages to be recreated on notifyDataSetChanged()
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    protected void setTheme() {
        // Maps the saved theme preference to its NoActionBar style. An unrecognised value falls
        // back to the light green style, the same one as the first case.
        switch (PreferenceUtil.getSelectedTheme()) {
            case Theme.THEME_LIGHT_GREEN:
                setTheme(R.style.AppThemeLightGreenNoActionBar);
                break;
            case Theme.THEME_GREY:
                setTheme(R.style.AppThemeGreyNoActionBar);
                break;
            case Theme.THEME_BROWN:
                setTheme(R.style.AppThemeBrownNoActionBar);
                break;
            case Theme.THEME_DEEP_ORANGE:
                setTheme(R.style.AppThemeDeepOrangeNoActionBar);
                break;
            case Theme.THEME_BLUE_GREY:
                setTheme(R.style.AppThemeBlueGreyNoActionBar);
                break;
            case Theme.THEME_CYAN:
                setTheme(R.style.AppThemeCyanNoActionBar);
                break;
            case Theme.THEME_PURPLE:
                setTheme(R.style.AppThemePurpleNoActionBar);
                break;
            case Theme.THEME_GREEN:
                setTheme(R.style.AppThemeGreenNoActionBar);
                break;
            case Theme.THEME_AMBER:
                setTheme(R.style.AppThemeAmberNoActionBar);
                break;
            case Theme.THEME_YELLOW:
                setTheme(R.style.AppThemeYellowNoActionBar);
                break;
            case Theme.THEME_LIME:
                setTheme(R.style.AppThemeLimeNoActionBar);
                break;
            case Theme.THEME_TEAL:
                setTheme(R.style.AppThemeTealNoActionBar);
                break;
            case Theme.THEME_ORANGE:
                setTheme(R.style.AppThemeOrangeNoActionBar);
                break;
            case Theme.THEME_INDIGO:
                setTheme(R.style.AppThemeIndigoNoActionBar);
                break;
            case Theme.THEME_DEEP_PURPLE:
                setTheme(R.style.AppThemeDeepPurpleNoActionBar);
                break;
            case Theme.THEME_BLUE:
                setTheme(R.style.AppThemeBlueNoActionBar);
                break;
            case Theme.THEME_LIGHT_BLUE:
                setTheme(R.style.AppThemeLightBlueNoActionBar);
                break;
            case Theme.THEME_PINK:
                setTheme(R.style.AppThemePinkNoActionBar);
                break;
            case Theme.THEME_RED:
                setTheme(R.style.AppThemeRedNoActionBar);
                break;
            case Theme.THEME_GOLDEN:
                setTheme(R.style.AppThemeGoldenNoActionBar);
                break;
            case Theme.THEME_BLACK:
                setTheme(R.style.AppThemeBlackNoActionBar);
                break;
            default:
                setTheme(R.style.AppThemeLightGreenNoActionBar);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens home with the same flags as the home button, and the superclass call then
        // finishes this activity.
        Intent intent = new Intent(PrayerTimesActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        super.onBackPressed();;
    }
}
