package com.belnerio.holyquranlite.models.cards;

/**
 * Home card holding one supplication: its Arabic text and English meaning. The type is fixed by
 * the constructor.
 */
public class SupplicationCard extends HomeCard {
    private String arabic;
    private String english;

    public SupplicationCard() {
        this.type = HomeCard.CARD_SUPPLICATION;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }
}
