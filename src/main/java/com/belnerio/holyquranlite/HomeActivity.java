/*
 * Builds and maintains the app's home feed: a RecyclerView of cards held in one shared list,
 * cards, which HomeAdapter renders. onCreate gathers ad consent, seeds the list with prayer-times,
 * daily-verse and share cards, wires the bottom navigation and asks for notification permission.
 * getHome then fetches a Home object; refresh() turns its message, prayer, quote, sawab and config
 * parts into cards, and createOfflineCards adds ad, rating, names and supplication cards. onResume
 * calls refreshCards to add, update or drop time-dependent cards. Cards are found by type through
 * getCard and replaced by index, so their slots survive refreshes.
 */
package com.belnerio.holyquranlite;

import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnerio.holyquranlite.adapters.HomeAdapter;
import com.belnerio.holyquranlite.compass.CompassActivity;
import com.belnerio.holyquranlite.models.AsmaUlHusna;
import com.belnerio.holyquranlite.models.Background;
import com.belnerio.holyquranlite.models.Home;
import com.belnerio.holyquranlite.models.Message;
import com.belnerio.holyquranlite.models.Prayer;
import com.belnerio.holyquranlite.models.Quote;
import com.belnerio.holyquranlite.models.RemoteConfig;
import com.belnerio.holyquranlite.models.Sawab;
import com.belnerio.holyquranlite.models.Verse;
import com.belnerio.holyquranlite.models.cards.AsmaUlHusnaCard;
import com.belnerio.holyquranlite.models.cards.Card;
import com.belnerio.holyquranlite.models.cards.CountDownCard;
import com.belnerio.holyquranlite.models.cards.DailyVerseCard;
import com.belnerio.holyquranlite.models.cards.FastingCard;
import com.belnerio.holyquranlite.models.cards.HomeCard;
import com.belnerio.holyquranlite.models.cards.JummaCard;
import com.belnerio.holyquranlite.models.cards.MessageCard;
import com.belnerio.holyquranlite.models.cards.NativeAdFBCard;
import com.belnerio.holyquranlite.models.cards.PrayerCard;
import com.belnerio.holyquranlite.models.cards.PrayerTimesCard;
import com.belnerio.holyquranlite.models.cards.QuoteCard;
import com.belnerio.holyquranlite.models.cards.RabbanaCard;
import com.belnerio.holyquranlite.models.cards.RatingCard;
import com.belnerio.holyquranlite.models.cards.SawabCard;
import com.belnerio.holyquranlite.models.cards.ShareCard;
import com.belnerio.holyquranlite.models.cards.SupplicationCard;
import com.belnerio.holyquranlite.prayertimes.PrayerTimesActivity;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.quran.QuranMainActivity;
import com.belnerio.holyquranlite.quran.util.DailyVerseUtil;
import com.belnerio.holyquranlite.quran.util.TranslationUtil;
import com.belnerio.holyquranlite.supplications.adapters.SupplicationsAdapter;
import com.belnerio.holyquranlite.util.DateHijri;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeActivity extends BaseBottomNavActivity {

    private final String TAG = "HomeActivity";
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 10001;

    /**
     * Single list backing the adapter; every create and refresh method changes it in place and
     * then notifies homeAdapter. onDestroy sets it to null, which the fetch and ad callbacks test
     * before touching it.
     */
    private ArrayList<Card> cards;
    private HomeAdapter homeAdapter;
    /**
     * Last successful response from getHome; null until one arrives, and refresh() skips all
     * server-driven cards while it is null.
     */
    private Home home;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private FirebaseAnalytics mFirebaseAnalytics;

    private ConsentInformation consentInformation;
    /**
     * Guards initializeMobileAdsSdk: getAndSet flips it once, so the consent callback and the
     * direct check in onCreate can both call it while the SDK is initialised at most once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // up its attributes.
        setTheme();
        title = getResources().getString(R.string.app_name);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The consent update runs asynchronously; on success a consent form is shown only if
        // required, and ads are initialised once the user may see them. Errors in either step are
        // only logged, and this path then leaves ads uninitialised.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this,
                        loadAndShowError -> {
                            // Consent gathering failed.
                            if (loadAndShowError != null) {
                                Log.w(TAG, String.format("%s: %s",
                                        loadAndShowError.getErrorCode(),
                                        loadAndShowError.getMessage()));
                            }

                            // Consent has been gathered. canRequestAds is a Boolean value whether
                            // you can request ads after consent is shown or if it has already been shown.
                            if (consentInformation.canRequestAds()) {
                                initializeMobileAdsSdk();
                            }
                        }
                ),
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });
        // Checked immediately as well, using consent stored from an earlier session, so returning
        // users get ads without waiting for the update callback; the AtomicBoolean prevents a
        // second initialisation.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        homeAdapter = new HomeAdapter();
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The user must pull 500 pixels before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(500);
        RecyclerView recyclerView = findViewById(R.id.recHome);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        cards = new ArrayList<>();
        // Starts the server fetch, whose callbacks add server-driven and offline cards to this
        // same list.
        getHome();

        PrayerTimesCard prayerTimesCard = createPrayerTimesCard();
        // Inserted at index 0 so the prayer-times card heads the feed; refresh() keeps it there by
        // replacing it in place or re-adding it at 0.
        if (prayerTimesCard != null) cards.add(0, prayerTimesCard);

        DailyVerseCard dailyVerseCard = createDailyVerseCard();
        // Skipped when DailyVerseUtil has no verse to offer.
        if (dailyVerseCard != null) cards.add(dailyVerseCard);

        ShareCard shareCard = createShareCard();
        cards.add(shareCard);

        // refresh() later calls setData again with this same list before its full redraw.
        homeAdapter.setData(cards);
        recyclerView.setAdapter(homeAdapter);

        // Pull-to-refresh reruns the fetch; both WebService callbacks stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getHome();
                    }
                }
        );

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

        // Home is the current screen, so tapping its tab does nothing.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnPrayerTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab starts its screen without animation, overridePendingTransition(0, 0)
                // suppresses the transition, and finish() closes this one, so switching tabs
                // replaces the activity instead of stacking it on the back stack.
                Intent intent = new Intent(HomeActivity.this, PrayerTimesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        btnQuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, QuranMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        btnQibla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, CompassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, MoreActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // Reads colorSubTitle from the app's current theme, defaulting to white, to highlight the
        // active Home tab. This Util is the general util class, distinct from the imported
        // prayertimes Util used for alarms; the TypedArray is recycled after the read.
        int[] attrs = new int[]{R.attr.colorSubTitle};
        TypedArray typedArray = obtainStyledAttributes(com.belnerio.holyquranlite.util.Util.getTheme(), attrs);
        int colorSubTitle = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();

        btnHome.setBackgroundColor(colorSubTitle);

        //Check for Notification Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13, hence the TIRAMISU
            // gate. Defaults to true so that, when no NotificationManager is available, no prompt
            // or dialog appears.
            boolean areNotificationsEnabled = true;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                areNotificationsEnabled = notificationManager.areNotificationsEnabled();
            }
            if (!areNotificationsEnabled) {
                // The system request is made on the first launch or when the platform says a
                // rationale should be shown. In every other case the user is offered this app's
                // settings page instead.
                boolean showRationale = ApiCompatHelper.shouldShowRequestPermissionRationale(this, POST_NOTIFICATIONS);
                if (showRationale || PreferenceUtil.isFirstLogin()) {
                    ApiCompatHelper.requestPermissions(
                            this,
                            new String[]{POST_NOTIFICATIONS},
                            NOTIFICATION_PERMISSION_REQUEST_CODE
                    );
                } else {
                    Log.d(TAG, "Notification Permission is blocked");

                    // Yes opens this app's system details page, addressed by its package name,
                    // where notifications can be re-enabled; No only dismisses the dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("Notification are blocked")
                            .setMessage("Notification permission is required for prayers alarm and quran alarm.\nOpen settings?")
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    final Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    i.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(i);
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .create()
                            .show();
                }
            }
        }
        // Runs after the permission block, which also reads isFirstLogin; on the first launch
        // every Quran alarm is scheduled, then setFirstLogin records it so later launches skip
        // this.
        if (PreferenceUtil.isFirstLogin()) {
            Util.scheduleAllQuranAlarms(true);
            PreferenceUtil.setFirstLogin();
        }
    }

    /**
     * Initialises the Mobile Ads SDK at most once per activity instance; the completion listener
     * ignores the returned status.
     */
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and proceeds.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Time-dependent cards are recomputed every time the screen returns to the foreground; the
        // keep-screen-on flag is held only while visible and onPause clears it.
        refreshCards();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the list and adapter is what the fetch and ad callbacks test for, so a response
        // arriving after destruction leaves them alone.
        if (cards != null) {
            cards.clear();
            cards = null;
        }
        if (homeAdapter != null) {
            homeAdapter.clear();
            homeAdapter = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings and purchase items open their screens; any other id falls through to the base
        // class.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent settings = new Intent(HomeActivity.this, SettingsActivity.class);
            startActivity(settings);

            return true;
        } else if (id == R.id.action_buy) {
            Intent purchase = new Intent(HomeActivity.this, PurchaseActivity.class);
            startActivity(purchase);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the current Home response into cards. Each card is looked up with indexOf and replaced
     * in place when found, otherwise appended, with prayer times going to index 0; whether a new
     * card matches an old one depends on the card classes' equals. Prayer and sawab cards are kept
     * only when they carry data, and the makkah_live_url config value is saved to preferences.
     * Ends with a full adapter redraw.
     */
    private void refresh() {
        PrayerTimesCard prayerTimesCard = createPrayerTimesCard();
        if (prayerTimesCard != null) {
            int index = cards.indexOf(prayerTimesCard);
            if (index != -1) {
                cards.set(index, prayerTimesCard);
            } else {
                cards.add(0, prayerTimesCard);
            }
        }
        if (home != null) {
            // The message card is always built, falling back to default images and colour when the
            // message or background is missing.
            MessageCard messageCard = createMessageCard(home.getMessage(), home.getBackground());
            if (messageCard != null) {
                int index = cards.indexOf(messageCard);
                if (index != -1) {
                    cards.set(index, messageCard);
                } else {
                    cards.add(messageCard);
                }
            }
            PrayerCard prayerCard = createPrayerCard(home.getPrayer());
            // Added only when the response actually contains a prayer.
            if (prayerCard != null && prayerCard.getPrayer() != null) {
                int index = cards.indexOf(prayerCard);
                if (index != -1) {
                    cards.set(index, prayerCard);
                } else {
                    cards.add(prayerCard);
                }
            }
            // createQuoteCard reads the quote without a null check, so this path expects the
            // response to include one.
            QuoteCard quoteCard = createQuoteCard(home.getQuote());
            if (quoteCard != null) {
                int index = cards.indexOf(quoteCard);
                if (index != -1) {
                    cards.set(index, quoteCard);
                } else {
                    cards.add(quoteCard);
                }
            }

            if (home.getSawab() != null) {
                // Added only when the response contains a sawab entry.
                SawabCard sawabCard = createSawabCard(home.getSawab());
                if (sawabCard != null && sawabCard.getSawab() != null) {
                    int index = cards.indexOf(sawabCard);
                    if (index != -1) {
                        cards.set(index, sawabCard);
                    } else {
                        cards.add(sawabCard);
                    }
                }
            }

            // Configs are key/value pairs; entries with a null key or value are skipped, and only
            // makkah_live_url is acted on.
            if (home.getConfigs() != null && home.getConfigs().size() > 0) {
                for (RemoteConfig i : home.getConfigs()) {
                    if (i != null && i.getKey() != null && i.getValue() != null) {
                        if (i.getKey().equals("makkah_live_url"))
                            PreferenceUtil.saveMakkahLiveUrl(i.getValue());
                    }
                }
            }
        }
        // Full redraw, since server cards may have been inserted or replaced anywhere in the list.
        homeAdapter.setData(cards);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the Home payload through WebService. On success it stores the response, rebuilds the
     * server cards and adds the offline cards; on failure only the offline cards are added. Both
     * paths stop the refresh spinner first.
     */
    private void getHome() {
        new WebService(getApplicationContext(), new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                mSwipeRefreshLayout.setRefreshing(false);
                // The activity may have been destroyed before the response arrived; onDestroy
                // nulls these fields, so nothing is touched in that case.
                if (cards == null || homeAdapter == null) return;
                // A null or non-Home result still triggers the notify below but changes no cards.
                if (object != null && object instanceof Home) {
                    home = (Home) object;
                    refresh();
                    createOfflineCards();
                }
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object object) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Without a response the feed still gets the ad, rating, names and supplication
                // cards.
                createOfflineCards();
                if (homeAdapter != null) {
                    homeAdapter.notifyDataSetChanged();
                }
            }
        }).getHome();
    }

    /**
     * Adds cards that need no server data, each block in its own try/catch so one failing card
     * does not stop the rest. Free users (none of isFullVersion, isMonthly, isYearly set) also
     * trigger a native ad request. The names and supplication cards are appended the first time
     * and swapped for freshly randomised ones on later calls, keeping their position.
     */
    private void createOfflineCards() {
        if (!isFullVersion && !isMonthly && !isYearly) {
            try {
                showNativeAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // 15: rating card
            if (PreferenceUtil.getLaunchCount() >= 3 && PreferenceUtil.getShowRate() && getCard(HomeCard.CARD_RATING) == null) {
                // Shown once the app has launched at least three times while getShowRate is true;
                // the getCard check stops a second rating card appearing on later fetches.
                RatingCard ratingCard = createRatingCard();
                if (cards != null) cards.add(ratingCard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 16: Asma ul Husna card
            HomeCard homeCard = getCard(HomeCard.CARD_ASMA_UL_HUSNA);
            if (homeCard == null) {
                AsmaUlHusnaCard asmaUlHusnaCard = createAsmaUlHusnaCard();
                if (asmaUlHusnaCard != null && cards != null) cards.add(asmaUlHusnaCard);
            } else {
                if (cards != null) {
                    // The existing card's index is reused so the newly picked name takes the same
                    // slot in the feed.
                    int index = cards.indexOf(homeCard);
                    if (index != -1) {
                        AsmaUlHusnaCard asmaUlHusnaCard = createAsmaUlHusnaCard();
                        if (asmaUlHusnaCard != null && cards != null && cards.size() > index)
                            cards.set(index, asmaUlHusnaCard);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 17: supplication card
            HomeCard homeCard = getCard(HomeCard.CARD_SUPPLICATION);
            if (homeCard == null) {
                SupplicationCard supplicationCard = createSupplicationCard();
                if (supplicationCard != null && cards != null) cards.add(supplicationCard);
            } else {
                if (cards != null) {
                    // Same in-place swap as the names card, giving a new random supplication on
                    // each fetch.
                    int index = cards.indexOf(homeCard);
                    if (index != -1) {
                        SupplicationCard supplicationCard = createSupplicationCard();
                        if (supplicationCard != null && cards != null && cards.size() > index)
                            cards.set(index, supplicationCard);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan returning the first card whose type matches, cast to HomeCard; null for a null
     * or empty list or when nothing matches. Callers cast again to the concrete class for the type
     * they asked for.
     */
    private HomeCard getCard(int type) {
        if (cards != null && cards.size() > 0) {
            for (Card card : cards) {
                if (card != null && card.getType() == type) {
                    return (HomeCard) card;
                }
            }
        }
        return null;
    }

    /**
     * Brings time-dependent cards up to date on every resume: the prayer countdown, a fasting card
     * only in Hijri month 9, a countdown card per its isDisplay, a Jumma card only on Fridays, and
     * the rabbana card. Insertions at index 1 put cards right under prayer times; when fasting and
     * Jumma are both added, Jumma is inserted last and ends up above fasting.
     */
    private void refreshCards() {
        //Timer
        PrayerTimesCard prayerTimesCard = (PrayerTimesCard) getCard(HomeCard.CARD_PRAYER_TIMES);
        if (prayerTimesCard != null) {
            // nextPrayerTime recomputes the card's upcoming prayer before its row is redrawn.
            prayerTimesCard.nextPrayerTime();
            if (cards != null && cards.size() > 0) {
                int index = cards.indexOf(prayerTimesCard);
                if (index != -1) {
                    cards.set(index, prayerTimesCard);
                    if (homeAdapter != null) {
                        homeAdapter.notifyItemChanged(index);
                    }
                } else {
                    cards.add(0, prayerTimesCard);
                }
            }
        }

        DateHijri dateHijri = DateHijri.getInstance();
        dateHijri.getIslamicDate();
        //ramadhan
        FastingCard fastingCard = (FastingCard) getCard(HomeCard.CARD_FASTING);
        // Month 9 of the Hijri calendar is Ramadan; outside it any existing fasting card is
        // removed.
        if (dateHijri.getMonth() == 9) {
            int index = 1;
            if (fastingCard != null) {
                fastingCard.calculate();
                index = cards.indexOf(fastingCard);
                if (index != -1) {
                    cards.set(index, fastingCard);
                }
            } else {
                FastingCard f = createFastingCard();
                // A new fasting card goes to index 1, directly under the prayer-times card at 0,
                // and is announced with notifyItemInserted.
                cards.add(1, f);
                if (homeAdapter != null) {
                    homeAdapter.notifyItemInserted(1);
                }
            }
            // For an existing card, index holds its position from indexOf; a newly inserted card
            // was already announced above.
            if (homeAdapter != null && fastingCard != null) {
                homeAdapter.notifyItemChanged(index);
            }
        } else {
            if (fastingCard != null) {
                int index = cards.indexOf(fastingCard);
                if (index != -1) {
                    cards.remove(index);
                }
                if (homeAdapter != null) {
                    homeAdapter.notifyItemRemoved(index);
                }
            }
        }

        //Ramadan countdown
        CountDownCard countDownCard = (CountDownCard) getCard(HomeCard.CARD_COUNT_DOWN);
        // An existing countdown card is reloaded, then kept or removed according to isDisplay.
        if (countDownCard != null) {
            countDownCard.load();
            int index = cards.indexOf(countDownCard);
            if (index != -1) {
                if (countDownCard.isDisplay()) {
                    cards.set(index, countDownCard);
                    if (homeAdapter != null) {
                        homeAdapter.notifyItemChanged(index);
                    }
                } else {
                    cards.remove(index);
                    if (homeAdapter != null) {
                        homeAdapter.notifyItemRemoved(index);
                    }
                }
            }

        } else {
            // With no countdown card present, a new one is built on each resume and appended only
            // when it should display.
            countDownCard = createRamadanCard();
            if (countDownCard.isDisplay()) {
                cards.add(countDownCard);
                if (homeAdapter != null) {
                    homeAdapter.notifyItemInserted(cards.size() - 1);
                }
            }
        }

        //jumma
        JummaCard jummaCard = (JummaCard) getCard(HomeCard.CARD_JUMMA);
        // The day of week comes from the device's default calendar and time zone; the Jumma card
        // is added once on Friday and removed on any other day.
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            if (jummaCard == null) {
                jummaCard = createJummaCard();
                cards.add(1, jummaCard);
                if (homeAdapter != null) {
                    homeAdapter.notifyItemInserted(1);
                }
            }
        } else {
            if (jummaCard != null) {
                int index = cards.indexOf(jummaCard);
                cards.remove(index);
                if (homeAdapter != null) {
                    homeAdapter.notifyItemRemoved(index);
                }
            }
        }

        //rabbana
        RabbanaCard rabbanaCard = createRabbanaCard();
        if (rabbanaCard != null) {
            int index = cards.indexOf(rabbanaCard);
            if (index != -1) {
                cards.set(index, rabbanaCard);
            } else {
                cards.add(rabbanaCard);
            }
        }
    }

    /**
     * Builds the greetings card from optional server data. A missing background gives a black
     * colour; a background without URL gets the default mosque image, and one without colour gets
     * black. Without a message URL one of the bundled greeting images is picked at random.
     */
    private MessageCard createMessageCard(Message message, Background background) {
        MessageCard messageCard = new MessageCard();
        messageCard.setTitle(getString(R.string.messages));
        messageCard.setSubTitle(getString(R.string.send_beautiful_greeting_cards));
        messageCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_message_white_24dp));
        if (background != null) {
            if (background.getUrl() != null) {
                messageCard.setBgUrl(background.getUrl());
            } else {
                messageCard.setBgUrl(WebService.getMediaUrl("https://cdn.example/backgrounds/mosques/depositphotos_104757814-stock-illustration-beautiful-mosques-and-minarets.jpg"));
            }
            if (background.getColor() != null) {
                messageCard.setColor(background.getColor());
            } else {
                messageCard.setColor("#000000");
            }
        } else {
            messageCard.setColor("#000000");
        }
        if (message != null && message.getUrl() != null) {
            messageCard.setMessageUrl(message.getUrl());
        } else {
            // nextInt(4) yields 0 to 3: values 1, 2 and 3 pick their own image and 0 lands in the
            // default branch.
            int i = new Random().nextInt(4);
            switch (i) {
                case 1:
                    messageCard.setMessageUrl("https://cdn.example/backgrounds/messages/salam-ramadhan.png");
                    break;
                case 2:
                    messageCard.setMessageUrl("https://cdn.example/backgrounds/messages/mashaallah-greeting.png");
                    break;
                case 3:
                    messageCard.setMessageUrl("https://cdn.example/backgrounds/messages/subhanAllah.png");
                    break;
                case 4:
                    messageCard.setMessageUrl("https://cdn.example/backgrounds/messages/kalima.png");
                    break;
                default:
                    messageCard.setMessageUrl("https://cdn.example/backgrounds/messages/kalima.png");
                    break;
            }
            // Only the locally chosen fallback URL is passed through getMediaUrl; a
            // server-supplied message URL is used as given.
            messageCard.setMessageUrl(WebService.getMediaUrl(messageCard.getMessageUrl()));
        }
        return messageCard;
    }

    /**
     * Picks one of ten background images (0 to 9) at random, from a day set before 18:00 local
     * time and a night set from 18:00 on; for example, at 19:30 with i = 4 the path ends in
     * night/4.jpg. File.separator is '/' on Android.
     */
    private PrayerTimesCard createPrayerTimesCard() {
        PrayerTimesCard prayerTimesCard = new PrayerTimesCard();
        prayerTimesCard.setTitle(getString(R.string.prayer_times));
        prayerTimesCard.setSubTitle(com.belnerio.holyquranlite.util.Util.getAddress());
        prayerTimesCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_access_time_white_24dp));
        Random random = new Random();
        int i = random.nextInt(10);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String tod = (hour < 18) ? "day" : "night";
        prayerTimesCard.setBackgroundUrl(WebService.getMediaUrl("https://cdn.example/live/prayertimes/" + tod + File.separator + i + ".jpg"));
        return prayerTimesCard;
    }

    private DailyVerseCard createDailyVerseCard() {
        DailyVerseUtil dailyVerseUtil = new DailyVerseUtil(false);
        Verse verse = dailyVerseUtil.getVerse();
        if (verse != null) {
            DailyVerseCard dailyVerseCard = new DailyVerseCard();
            dailyVerseCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.quran));
            dailyVerseCard.setTitle(getString(R.string.verse_of_the_day));
            // Subtitle reads verse number, colon, surah id, then the surah name, e.g. verse 255 of
            // surah 2 gives 255:2 followed by that surah's name.
            dailyVerseCard.setSubTitle(verse.getVerseNo() + ":" + verse.getSurahId() + " " + com.belnerio.holyquranlite.util.Util.getSurahName(verse.getSurahId()));

            TranslationUtil translationUtil = new TranslationUtil();
            String arabic = translationUtil.getData(verse.getSurahId(), verse.getVerseNo());
            if (arabic != null)
                dailyVerseCard.setArabic(arabic);

            // translations 1, 7 and 8 are not shown on the card
            if (PreferenceUtil.getSelectedTranslation() != 1
                    && PreferenceUtil.getSelectedTranslation() != 7
                    && PreferenceUtil.getSelectedTranslation() != 8) {
                // The translation name is set only alongside a non-null translation, so the card
                // never shows a name without text.
                String translation1 = translationUtil.getTranslation(verse.getSurahId(), verse.getVerseNo(), PreferenceUtil.getSelectedTranslation());
                if (translation1 != null) {
                    dailyVerseCard.setTranslation1(translation1);
                    dailyVerseCard.setTransName1(com.belnerio.holyquranlite.util.Util.getSelectedTranslationName());
                }
            }
            if (PreferenceUtil.getSelectedTranslation2() != 1
                    && PreferenceUtil.getSelectedTranslation2() != 7
                    && PreferenceUtil.getSelectedTranslation2() != 8) {
                String translation2 = translationUtil.getTranslation(verse.getSurahId(), verse.getVerseNo(), PreferenceUtil.getSelectedTranslation2());
                if (translation2 != null) {
                    dailyVerseCard.setTranslation2(translation2);
                    dailyVerseCard.setTransName2(com.belnerio.holyquranlite.util.Util.getSelectedTranslation2Name());
                }
            }

            dailyVerseCard.setVerse(verse);
            return dailyVerseCard;
        }
        return null;
    }

    /**
     * Same layout as the daily verse card, but DailyVerseUtil(true) selects the verse; returns
     * null when no verse is available, which makes refreshCards leave the list unchanged.
     */
    private RabbanaCard createRabbanaCard() {
        DailyVerseUtil dailyVerseUtil = new DailyVerseUtil(true);
        Verse verse = dailyVerseUtil.getVerse();
        if (verse != null) {
            RabbanaCard rabbanaCard = new RabbanaCard();
            rabbanaCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.rabbana));
            rabbanaCard.setTitle(getString(R.string.rabbana));
            rabbanaCard.setSubTitle(verse.getVerseNo() + ":" + verse.getSurahId() + " " + com.belnerio.holyquranlite.util.Util.getSurahName(verse.getSurahId()));

            TranslationUtil translationUtil = new TranslationUtil();
            String arabic = translationUtil.getData(verse.getSurahId(), verse.getVerseNo());
            if (arabic != null)
                rabbanaCard.setArabic(arabic);

            // translations 1, 7 and 8 are not shown on the card
            if (PreferenceUtil.getSelectedTranslation() != 1
                    && PreferenceUtil.getSelectedTranslation() != 7
                    && PreferenceUtil.getSelectedTranslation() != 8) {
                String translation1 = translationUtil.getTranslation(verse.getSurahId(), verse.getVerseNo(), PreferenceUtil.getSelectedTranslation());
                if (translation1 != null) {
                    rabbanaCard.setTranslation1(translation1);
                    rabbanaCard.setTransName1(com.belnerio.holyquranlite.util.Util.getSelectedTranslationName());
                }
            }
            if (PreferenceUtil.getSelectedTranslation2() != 1
                    && PreferenceUtil.getSelectedTranslation2() != 7
                    && PreferenceUtil.getSelectedTranslation2() != 8) {
                String translation2 = translationUtil.getTranslation(verse.getSurahId(), verse.getVerseNo(), PreferenceUtil.getSelectedTranslation2());
                if (translation2 != null) {
                    rabbanaCard.setTranslation2(translation2);
                    rabbanaCard.setTransName2(com.belnerio.holyquranlite.util.Util.getSelectedTranslation2Name());
                }
            }

            rabbanaCard.setVerse(verse);
            return rabbanaCard;
        }
        return null;
    }

    /**
     * Expects a non-null quote: its name is used as the card's image URL.
     */
    private QuoteCard createQuoteCard(Quote quote) {
        QuoteCard quoteCard = new QuoteCard();
        quoteCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.quotes));
        quoteCard.setTitle(getString(R.string.daily_quote));
        quoteCard.setSubTitle(getString(R.string.your_daily_inspiration));
        quoteCard.setImageUrl(quote.getName());
        return quoteCard;
    }

    /**
     * The prayer may be null; refresh() drops the card in that case.
     */
    private PrayerCard createPrayerCard(Prayer prayer) {
        PrayerCard prayerCard = new PrayerCard();
        prayerCard.setTitle(getString(R.string.prayers_ummah));
        prayerCard.setSubTitle(getString(R.string.make_dua_for_brothers_sisters_in_islam));
        prayerCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.dua));
        prayerCard.setPrayer(prayer);
        return prayerCard;
    }

    private SawabCard createSawabCard(Sawab sawab) {
        SawabCard sawabCard = new SawabCard();
        sawabCard.setTitle(getString(R.string.esal_e_sawab_ummah));
        sawabCard.setSubTitle(getString(R.string.esal_e_sawab_for_loved_ones));
        sawabCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.sawab));
        sawabCard.setSawab(sawab);
        return sawabCard;
    }

    /**
     * Reuses the prayer-times title and the saved address as its subtitle.
     */
    private FastingCard createFastingCard() {
        FastingCard fastingCard = new FastingCard();
        fastingCard.setTitle(getString(R.string.prayer_times));
        fastingCard.setSubTitle(com.belnerio.holyquranlite.util.Util.getAddress());
        fastingCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_brightness_3_white_24dp));
        return fastingCard;
    }

    private CountDownCard createRamadanCard() {
        CountDownCard countDownCard = new CountDownCard(1);
        countDownCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.ic_brightness_3_white_24dp));
        return countDownCard;
    }

    private NativeAdFBCard createNativeAdFB(NativeAd nativeAd) {
        NativeAdFBCard nativeAdFBCard = new NativeAdFBCard();
        nativeAdFBCard.setNativeAd(nativeAd);
        return nativeAdFBCard;
    }

    private ShareCard createShareCard() {
        ShareCard shareCard = new ShareCard();
        shareCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.splash));
        shareCard.setTitle(getResources().getString(R.string.the_app_for_muslim_ummah));
        shareCard.setSubTitle(getString(R.string.send_to_a_friend));
        return shareCard;
    }

    private JummaCard createJummaCard() {
        JummaCard jummaCard = new JummaCard();
        jummaCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.jummah));
        jummaCard.setTitle(getString(R.string.jumma_mubarak));
        jummaCard.setSubTitle(getString(R.string.blessed_friday_is_here));
        return jummaCard;
    }

    private RatingCard createRatingCard() {
        RatingCard ratingCard = new RatingCard();
        ratingCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.stars5));
        ratingCard.setTitle(getString(R.string.rate_us));
        ratingCard.setSubTitle(getString(R.string.keeps_us_motivated));
        return ratingCard;
    }

    /**
     * nextInt(98) gives 0 to 97, so adding one yields an AsmaUlHusna index from 1 to 98.
     */
    private AsmaUlHusnaCard createAsmaUlHusnaCard() {
        AsmaUlHusnaCard asmaUlHusnaCard = new AsmaUlHusnaCard();
        asmaUlHusnaCard.setTitle(getString(R.string.asma_al_husna));
        asmaUlHusnaCard.setSubTitle(getString(R.string.names_of_almighty_allah));
        asmaUlHusnaCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.names99));
        int i = new Random().nextInt(98) + 1;
        AsmaUlHusna asmaUlHusna = new AsmaUlHusna(i);
        asmaUlHusnaCard.setAsmaUlHusna(asmaUlHusna);
        return asmaUlHusnaCard;
    }

    /**
     * Picks a random category, whose array position is the index SupplicationsAdapter loads, then
     * a random supplication within it; when count is 0 the index stays 0. If the categories array
     * is empty the card carries only its icon.
     */
    private SupplicationCard createSupplicationCard() {
        SupplicationCard supplicationCard = new SupplicationCard();
        supplicationCard.setIcon(ContextCompat.getDrawable(App.getContext(), R.drawable.supplication));
        Random random = new Random();
        String[] categories = getResources().getStringArray(R.array.categories);
        if (categories != null && categories.length > 0) {
            int i = random.nextInt(categories.length);
            String category = categories[i];
            supplicationCard.setTitle(getString(R.string.supplications));
            supplicationCard.setSubTitle(category);
            SupplicationsAdapter supplicationsAdapter = new SupplicationsAdapter(this, i);
            int count = supplicationsAdapter.getCount();
            int suppNumber = 0;
            if (count > 0) suppNumber = random.nextInt(count);
            String arabic = supplicationsAdapter.getDataArabic()[suppNumber];
            String english = supplicationsAdapter.getDataEng()[suppNumber];
            supplicationCard.setArabic(arabic);
            supplicationCard.setEnglish(english);
            // The adapter serves only to read the strings, so it is cleared once they are taken.
            supplicationsAdapter.clear();
        }
        return supplicationCard;
    }

    /**
     * Requests one native ad with default options. When it loads, a user who now has the full
     * version or a subscription has any ad card removed and the ad destroyed; otherwise an
     * existing ad card receives the new ad and is redrawn, or a new ad card is inserted at index
     * 2.
     */
    private void showNativeAd() {
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        final String id = "ca-app-pub-0000000000000000/0000000000";
        AdLoader adLoader = new AdLoader.Builder(this, id)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        try {
                            // 12: native ad card
                            if (isFullVersion || isMonthly || isYearly) {
                                HomeCard homeCard = getCard(HomeCard.CARD_NATIVE_AD_FB);
                                if (cards != null && homeCard != null && homeCard instanceof NativeAdFBCard) {
                                    cards.remove(homeCard);
                                    homeAdapter.notifyDataSetChanged();
                                }
                                nativeAd.destroy();
                                return;
                            }
                            HomeCard homeCard = getCard(HomeCard.CARD_NATIVE_AD_FB);
                            if (cards != null && homeCard != null && homeCard instanceof NativeAdFBCard) {
                                NativeAdFBCard nativeAdFBCard = (NativeAdFBCard) homeCard;
                                nativeAdFBCard.setNativeAd(nativeAd);
                                int index = cards.indexOf(nativeAdFBCard);
                                if (index != -1) {
                                    cards.set(index, nativeAdFBCard);
                                    if (homeAdapter != null) {
                                        homeAdapter.notifyItemChanged(index);
                                    }
                                } else {
                                    // Index 2 needs at least two cards already in the list;
                                    // otherwise add throws and the catch below logs it.
                                    cards.add(2, nativeAdFBCard);
                                    if (homeAdapter != null) {
                                        homeAdapter.notifyItemChanged(2);
                                    }
                                }
                            } else {
                                if (cards != null) {
                                    NativeAdFBCard nativeAdFBCard = createNativeAdFB(nativeAd);
                                    // New ad cards sit at index 2, below the prayer-times card and
                                    // whatever follows it.
                                    cards.add(2, nativeAdFBCard);
                                    if (homeAdapter != null) {
                                        homeAdapter.notifyItemChanged(2);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // If the activity was destroyed while the ad loaded, the ad is
                            // destroyed as well.
                            if (isDestroyed()) {
                                nativeAd.destroy();
                                return;
                            }
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Code to be executed when an ad request fails.
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Code to be executed when the ad finishes loading.
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // Code to be executed when an impression is recorded
                        // for an ad.
                    }
                })
                .withNativeAdOptions(adOptions)
                .build();

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Starts the request; results arrive in the listeners registered above.
        adLoader.loadAd(adRequest);
    }

}
