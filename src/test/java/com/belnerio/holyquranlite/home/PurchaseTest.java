/*
 * Checks the purchase path under Robolectric: the helper opens the purchase screen, checks the
 * yearly detail text, taps buy, then opens the settings screen and reports whether its banner
 * shows. With no shadows the billing flow sets no yearly subscription and ads stay. With PaidStore
 * and OwnedPurchase, launching the flow marks the plan owned and answers the purchase listener and
 * later purchase queries with one purchased yearly item. PaidStore.owned is static state that
 * those shadow calls share, and it is reset after each test.
 */
package com.belnerio.holyquranlite.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.belnerio.holyquranlite.PurchaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.SettingsActivity;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Product id that OwnedPurchase reports, so a shadowed purchase counts as the yearly plan.
     */
    private static final String YEARLY = "com.quarterpi.holyquranlite.yearly";

    /** Buys the plan selected by default (yearly) and says whether the banner ads then show. */
    private static boolean buyAndSeeWhetherAdsShow() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Idling the main looper runs posted callbacks before the price text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView price = purchase.findViewById(R.id.txtPriceYearly);
        // The detail line must be premium_plus_detail filled with the shown yearly price, so a
        // wrong or missing price fails here.
        assertEquals(purchase.getString(R.string.premium_plus_detail, price.getText()),
                ((TextView) purchase.findViewById(R.id.txtDetailYearly)).getText().toString());

        purchase.findViewById(R.id.btnBuy).performClick();
        // Flushes the callbacks of the buy click, so any saved subscription state is written
        // before the next screen is built.
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh SettingsActivity is built after the purchase, and the visibility of its
        // banner_container is what the helper returns.
        SettingsActivity next = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next.findViewById(R.id.banner_container).getVisibility() == View.VISIBLE;
    }

    @Test
    public void buyingThroughTheStandInLeavesTheUserUnpaidWithAds() {
        // The Config shadows are absent here, so the real billing client runs and no purchase
        // completes: ads stay and the yearly flag stays false.
        assertTrue(buyAndSeeWhetherAdsShow());
        assertFalse(PreferenceUtil.getHasYearlySubs());
    }

    /**
     * instrumentedPackages makes Robolectric instrument the billing library, so shadows of its
     * classes take effect.
     */
    @Test
    @Config(shadows = {PaidStore.class, OwnedPurchase.class},
            instrumentedPackages = "com.android.billingclient.api")
    public void aCompletedPurchaseHidesTheAdsAndStaysOwned() {
        assertFalse(buyAndSeeWhetherAdsShow());
        // The purchase query of the later screen found it owned and kept it.
        assertTrue(PreferenceUtil.getHasYearlySubs());
    }

    @After
    public void forget() {
        // owned is static, so clearing it after every test keeps one test's purchase out of the
        // next.
        PaidStore.owned = false;
    }

    /** A store, for tests only, where the billing flow completes and the yearly plan is owned. */
    @Implements(BillingClient.class)
    public static class PaidStore {
        /**
         * Set by launchBillingFlow and read by purchases(); while it is false, queries answer with
         * an empty list.
         */
        static boolean owned;

        @RealObject
        private BillingClient client;

        private static BillingResult ok() {
            // Builds a BillingResult through its int constructor with the response code OK.
            return ReflectionHelpers.callConstructor(BillingResult.class,
                    ClassParameter.from(int.class, BillingClient.BillingResponseCode.OK));
        }

        private static List<Purchase> purchases() {
            // After a buy this is one Purchase from the no-argument constructor, and OwnedPurchase
            // makes it report PURCHASED for the yearly product.
            return owned ? Collections.singletonList(ReflectionHelpers.callConstructor(Purchase.class))
                    : Collections.<Purchase>emptyList();
        }

        @Implementation
        protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            owned = true;
            // Reads the listener the real client holds, so the app's own purchases-updated
            // callback receives the result synchronously.
            PurchasesUpdatedListener listener = ReflectionHelpers.getField(client, "purchasesUpdatedListener");
            listener.onPurchasesUpdated(ok(), purchases());
            return ok();
        }

        @Implementation
        protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            // Answers at once on the calling thread: an empty list before a buy, the single owned
            // purchase after it.
            listener.onQueryPurchasesResponse(ok(), purchases());
        }
    }

    /**
     * Makes any Purchase report state PURCHASED and the yearly product alone, so the app treats it
     * as an owned yearly plan.
     */
    @Implements(Purchase.class)
    public static class OwnedPurchase {
        @Implementation
        protected int getPurchaseState() {
            return Purchase.PurchaseState.PURCHASED;
        }

        @Implementation
        protected List<String> getProducts() {
            return Collections.singletonList(YEARLY);
        }
    }
}
