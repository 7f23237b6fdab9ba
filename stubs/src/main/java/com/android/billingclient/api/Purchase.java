// Stand-in for Play Billing's Purchase (the billing library is not served here). No purchase is
// ever made or owned in this stand-in: no instance is ever created, and even one forced into being
// would be in no purchased state and hold no products.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    /** Purchase states, as in the real library. */
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
    }

    private Purchase() {
    }

    public int getPurchaseState() {
        return PurchaseState.UNSPECIFIED_STATE;
    }

    public List<String> getProducts() {
        return Collections.emptyList();
    }
}
