/*
 * Public-field holder for a product: its id, name, title, type, description, token and localized
 * locales. It also holds a list of subscription offers, each described by SubscriptionOfferDetail.
 */
package com.belnerio.holyquranlite.models;

import java.util.ArrayList;

public class ProductRoot {
    public String description;
    public ArrayList<String> localizedIn;
    public String name;
    public String productId;
    public String skuDetailsToken;
    public ArrayList<SubscriptionOfferDetail> subscriptionOfferDetails;
    public String title;
    public String type;
}
