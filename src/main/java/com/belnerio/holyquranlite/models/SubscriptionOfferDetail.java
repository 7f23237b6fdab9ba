/*
 * Public-field holder for one subscription offer: its base plan id, offer token, tags and ordered
 * list of pricing phases.
 */
package com.belnerio.holyquranlite.models;

import java.util.ArrayList;

public class SubscriptionOfferDetail {
    public String basePlanId;
    public String offerIdToken;
    public ArrayList<String> offerTags;
    public ArrayList<PricingPhase> pricingPhases;
}
