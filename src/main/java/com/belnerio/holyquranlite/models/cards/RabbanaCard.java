/*
 * Same shape as the daily-verse card but typed CARD_RABBANA: Arabic text, two translation texts
 * with matching transName1 and transName2 values, and the Verse they come from. The constructor
 * sets only the type, so all content fields are null until the setters fill them; equality with
 * other cards still rests on class and type alone.
 */
package com.belnerio.holyquranlite.models.cards;

import com.belnerio.holyquranlite.models.Verse;

public class RabbanaCard extends HomeCard {
    private String arabic;
    private String transName1;
    private String transName2;
    private String translation1;
    private String translation2;
    private Verse verse;

    public RabbanaCard() {
        this.type = HomeCard.CARD_RABBANA;
    }

    public String getArabic() {
        return arabic;
    }

    public String getTransName1() {
        return transName1;
    }

    public String getTransName2() {
        return transName2;
    }

    public String getTranslation1() {
        return translation1;
    }

    public String getTranslation2() {
        return translation2;
    }

    public Verse getVerse() {
        return verse;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public void setTransName1(String transName1) {
        this.transName1 = transName1;
    }

    public void setTransName2(String transName2) {
        this.transName2 = transName2;
    }

    public void setTranslation1(String translation1) {
        this.translation1 = translation1;
    }

    public void setTranslation2(String translation2) {
        this.translation2 = translation2;
    }

    public void setVerse(Verse verse) {
        this.verse = verse;
    }
}
