/*
 * Home card of type CARD_SHARE_APP carrying one message string, null until setMessage is called.
 */
package com.belnerio.holyquranlite.models.cards;

public class ShareCard extends HomeCard {

    private String message;

    public ShareCard() {
        this.type = HomeCard.CARD_SHARE_APP;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
