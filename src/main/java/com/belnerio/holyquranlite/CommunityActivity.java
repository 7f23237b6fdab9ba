/*
 * Shows a tabbed ViewPager whose pages, tabs and floating action button depend on type:
 * COMMUNITY_PRAYERS, COMMUNITY_SAWAB or QUOTES. onCreate applies the saved theme before
 * super.onCreate and shows the banner container only when none of the purchase flags is set. It
 * styles the title with a custom typeface, then links the pager and the TabLayout in both
 * directions. The adapter returns numbered placeholder fragments from PrayersActivity,
 * SawabActivity or QuotesActivity. Every branch reads type, which this class never assigns, so the
 * value must be in place before onCreate runs.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belnerio.holyquranlite.models.Theme;
import com.belnerio.holyquranlite.prayers.AddPrayerActivity;
import com.belnerio.holyquranlite.prayers.PrayersActivity;
import com.belnerio.holyquranlite.quotes.QuotesActivity;
import com.belnerio.holyquranlite.sawab.AddSawabActivity;
import com.belnerio.holyquranlite.sawab.SawabActivity;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.TypefaceSpan;

public class CommunityActivity extends BaseActivity {

    protected ViewPager mViewPager;

    /**
     * Values compared with type. Only COMMUNITY_SAWAB keeps the second tab and three pages, and
     * only QUOTES hides the button.
     */
    protected final int COMMUNITY_PRAYERS = 1;
    protected final int COMMUNITY_SAWAB = 2;
    protected final int QUOTES = 3;

    protected int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        setTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);

        adViewAdmob = findViewById(R.id.adView);
        // The AdMob view stays hidden whatever the purchase state; only the banner container's
        // visibility follows the inherited purchase flags.
        adViewAdmob.setVisibility(View.GONE);
        adContainer = findViewById(R.id.banner_container);
        if (!isFullVersion && !isMonthly && !isYearly) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // With no title the action bar keeps its default label.
            if (title != null) {
                SpannableString spannableString = new SpannableString(title);
                // The span covers the whole title, from index 0 to its length, and uses the named
                // font asset.
                spannableString.setSpan(new TypefaceSpan(getApplicationContext(), "avenir-roman.ttf"), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(spannableString);
            }
        }

        // Create the adapter that will return a fragment for each section
        // of the activity.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The two listeners keep the pager and the tabs in step both ways: a swipe selects the
        // matching tab, and a tab tap moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every type other than COMMUNITY_PRAYERS opens AddSawabActivity. For QUOTES the
                // button is hidden below, so that path cannot be reached by a tap.
                Class clazz = null;
                if (type == COMMUNITY_PRAYERS) {
                    clazz = AddPrayerActivity.class;
                } else {
                    clazz = AddSawabActivity.class;
                }
                Intent intent = new Intent(CommunityActivity.this, clazz);
                startActivity(intent);
            }
        });

        if (type == QUOTES) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }

        // For every type except COMMUNITY_SAWAB the tab at index 1 is removed. getCount likewise
        // gives these types two pages, against three for COMMUNITY_SAWAB.
        if (type != COMMUNITY_SAWAB) {
            tabLayout.removeTabAt(1);
        }
    }

    @Override
    protected void setTheme() {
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
        }
    }

    /**
     * Builds each page from type, so changing type after setup changes which fragments are
     * created.
     */
    protected class SectionsPagerAdapter extends FragmentPagerAdapter {

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (type == COMMUNITY_PRAYERS) {
                // Section numbers start at 1, so position 0 becomes section 1 and position 2
                // becomes section 3.
                return PrayersActivity.PlaceholderFragment.newInstance(position + 1);
            } else if (type == COMMUNITY_SAWAB) {
                return SawabActivity.PlaceholderFragment.newInstance(position + 1);
            } else {
                return QuotesActivity.PlaceholderFragment.newInstance(position + 1);
            }
        }

        @Override
        public int getCount() {
            // Three pages for COMMUNITY_SAWAB and two for every other type, including an
            // unassigned type of 0.
            if (type == COMMUNITY_SAWAB) {
                return 3;
            } else {
                return 2;
            }
        }
    }
}
