/*
 * Base class for every home-screen card: it holds title, subtitle, icon and the integer type code,
 * and each subclass here sets type to one of the CARD_ constants in its constructor. Equality
 * rests only on the runtime class and type, and hashCode returns type, so two cards of the same
 * class and type are equal even when their content differs; a set keyed by cards keeps one card
 * per class and type.
 */
package com.belnerio.holyquranlite.models.cards;

import android.graphics.drawable.Drawable;

public class HomeCard implements Card {
    public static final int CARD_PRAYER_TIMES = 1;
    public static final int CARD_DAILY_VERSE = 2;
    public static final int CARD_DAILY_QUOTE = 3;
    public static final int CARD_PRAYER = 4;
    public static final int CARD_SAWAB = 5;
    public static final int CARD_COUNT_DOWN = 6;
    public static final int CARD_MESSAGE = 7;
    public static final int CARD_SHARE_APP = 8;
    public static final int CARD_PREMIUM_FEATURE = 9;
    public static final int CARD_TIP = 10;

    public static final int CARD_FASTING = 11;
    public static final int CARD_NATIVE_AD_FB = 12;
    public static final int CARD_JUMMA = 13;
    public static final int CARD_RABBANA = 14;
    public static final int CARD_RATING = 15;
    public static final int CARD_ASMA_UL_HUSNA = 16;
    public static final int CARD_SUPPLICATION = 17;
    protected String title;
    protected String subTitle;
    protected Drawable icon;
    protected int type;

    /**
     * Comparing getClass rather than using instanceof means a subclass and a plain HomeCard with
     * the same type are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        final HomeCard card = (HomeCard) obj;
        return this.type == card.type;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }


    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Consistent with equals: equal cards share a type, so they share this hash.
     */
    @Override
    public int hashCode() {
        return this.type;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
