/*
 * Keeps each screen's paid state in step with stored preferences and the billing client. A screen
 * sets title and calls setTheme before super.onCreate; onCreate then applies the title, reads the
 * three paid flags from PreferenceUtil and starts the billing connection. Once billing is
 * connected, the subscription query writes the monthly and yearly flags back to PreferenceUtil and
 * reads them again. If shouldQueryProducts is set, getProducts also runs once. onPurchasesUpdated
 * can only turn those flags on. The licence flag is read but never written here, and
 * setupInterstitialAds checks all three flags before loading an ad.
 */
package com.belnerio.holyquranlite;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.belnerio.holyquranlite.util.LocaleManager;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Base of the app's screens: the chosen theme and language, the title, the paid state (licence
 * and subscriptions) read from PreferenceUtil and kept in step with the billing client, and the
 * ads that only users who have not paid see.
 */
public class BaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Product ids that owns looks for in Purchase.getProducts(); each one maps to its own
     * PreferenceUtil flag.
     */
    static final String MONTHLY = "com.quarterpi.holyquranlite.monthly";
    static final String YEARLY = "com.quarterpi.holyquranlite.yearly";

    /** Set by a screen before super.onCreate to have getProducts run once billing is connected. */
    public static boolean shouldQueryProducts = false;

    /** Set by a screen before super.onCreate; shown as the screen's title. */
    protected String title;

    /**
     * Copies of the stored flags, refreshed by readPaidState; if any one is true the user counts
     * as paid and sees no ads.
     */
    protected boolean isFullVersion;
    protected boolean isMonthly;
    protected boolean isYearly;

    protected BillingClient billingClient;
    protected FirebaseAnalytics mFirebaseAnalytics;

    protected AdView adViewAdmob;
    protected LinearLayout adContainer;
    protected InterstitialAd mInterstitialAd;
    protected int showAdCounter = 0;

    @Override
    protected void attachBaseContext(Context base) {
        // The stored locale is applied to the base context before any resource is read, so
        // getString returns the chosen language.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /** Applies the theme the user chose; screens call it before super.onCreate. */
    protected void setTheme() {
        setTheme(Util.getTheme());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen that leaves title null keeps the activity's default title.
        if (title != null) {
            setTitle(title);
        }
        // The flags are read before billing connects, so a screen can decide about ads at once;
        // billing results arrive later and update them.
        readPaidState();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The query sets both flags, so it can also clear them: with only a purchased
                    // YEARLY subscription in the list, monthly becomes false and yearly true.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS).build(),
                            (result, purchases) -> {
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    PreferenceUtil.setHasMonthlySubs(owns(purchases, MONTHLY));
                                    PreferenceUtil.setHasYearlySubs(owns(purchases, YEARLY));
                                    readPaidState();
                                }
                            });
                    if (shouldQueryProducts) {
                        // The static flag is cleared first, so a later screen queries products
                        // only if it sets the flag again before its own super.onCreate.
                        shouldQueryProducts = false;
                        getProducts();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    /** Screens that sell something query their products here. */
    protected void getProducts() {
    }

    /** A purchase that went through is stored; nothing else makes the user paid. */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Only a successful result with a list changes anything, and it only sets flags to true;
        // clearing a flag is left to the subscription query in onCreate.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (owns(purchases, MONTHLY)) PreferenceUtil.setHasMonthlySubs(true);
            if (owns(purchases, YEARLY)) PreferenceUtil.setHasYearlySubs(true);
            readPaidState();
        }
    }

    private static boolean owns(List<Purchase> purchases, String productId) {
        for (Purchase purchase : purchases) {
            // Only a purchase in the PURCHASED state counts, so a pending purchase does not; an
            // empty list gives false.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    private void readPaidState() {
        // Only this class's readPaidState reads the licence flag, and the billing code here never
        // changes it.
        isFullVersion = PreferenceUtil.getIsLicensed();
        isMonthly = PreferenceUtil.getHasMonthlySubs();
        isYearly = PreferenceUtil.getHasYearlySubs();
    }

    /** Loads an interstitial ad for a user who has not paid; screens show it later. */
    protected void setupInterstitialAds() {
        // A paid user gets no ad loaded, so mInterstitialAd stays as it was.
        if (isFullVersion || isMonthly || isYearly) {
            return;
        }
        InterstitialAd.load(this, getString(R.string.admmob_test_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Cleared on failure, so a screen must check for null before showing an
                        // ad.
                        mInterstitialAd = null;
                    }
                });
    }
}
