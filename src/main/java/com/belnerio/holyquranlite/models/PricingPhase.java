/*
 * Public-field holder for one pricing phase: billing period, formatted price, price in micros,
 * currency code and recurrence mode.
 */
package com.belnerio.holyquranlite.models;

public class PricingPhase {
    public String billingPeriod;
    public String formattedPrice;
    public int priceAmountMicros;
    public String priceCurrencyCode;
    public int recurrenceMode;
}
