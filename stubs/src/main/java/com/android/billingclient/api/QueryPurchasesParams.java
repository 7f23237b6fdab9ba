// Stand-in for Play Billing's QueryPurchasesParams (the billing library is not served here):
// parameters of BillingClient.queryPurchasesAsync. The product type is accepted and not used,
// since every query answers with no purchases.
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        Builder() {
        }

        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
