/*
 * Home card of type CARD_DAILY_QUOTE that only carries an image URL string set by the caller.
 */
package com.belnerio.holyquranlite.models.cards;

public class QuoteCard extends HomeCard {

    private String imageUrl;

    public QuoteCard() {
        this.type = HomeCard.CARD_DAILY_QUOTE;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
