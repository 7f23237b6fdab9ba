/*
 * Read-only contract for home cards: icon, title, subtitle and an integer type code.
 */
package com.belnerio.holyquranlite.models.cards;

import android.graphics.drawable.Drawable;

public interface Card {

    Drawable getIcon();
    String getSubTitle();
    String getTitle();
    int getType();
}
