/*
 * Community item whose two-argument constructor stores the message in the inherited text field and
 * the name in the inherited name field.
 */
package com.belnerio.holyquranlite.models;

public class Prayer extends BaseCommunity {
    private static final long serialVersionUID = 1L;

    public Prayer() {
    }

    public Prayer(String message, String name) {
        this.text = message;
        this.name = name;
    }
}
