/*
 * Home card of type CARD_JUMMA that carries one message string, null until setMessage is called.
 */
package com.belnerio.holyquranlite.models.cards;

public class JummaCard extends HomeCard {

    private String message;

    public JummaCard() {
        this.type = HomeCard.CARD_JUMMA;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
