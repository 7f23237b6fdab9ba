// Stand-in for Play Billing's PurchasesUpdatedListener (the billing library is not served here):
// gets the outcome of a billing flow. In this stand-in the list of purchases is always null.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
