/*
 * Home card of type CARD_RATING holding one message string, which stays null until setMessage
 * runs.
 */
package com.belnerio.holyquranlite.models.cards;

public class RatingCard extends HomeCard {

    private String message;

    public RatingCard() {
        this.type = HomeCard.CARD_RATING;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
