// Stand-in for Play Billing's SkuDetails (the older product API; the billing library is not
// served here). Built by the stand-in BillingClient for each sku asked for, with the placeholder
// price "N/A": no real price is known.
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "N/A";
    }
}
