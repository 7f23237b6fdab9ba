/*
 * Builds a feature entry from an integer module id. The constructor maps each of the fourteen
 * MODULE_ constants to a localized name string and a drawable resource id. Names are resolved
 * through App.getContext() at construction time, so that context must be available before any
 * Module is created. The stored text also reflects the locale active at that moment. After
 * construction, the setters can overwrite id, name and icon independently.
 */
package com.belnerio.holyquranlite.models;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;

public class Module {

    /**
     * Module ids run from 1 through 14 with no gaps, and the constructor's switch has a case for
     * each one. Callers pass these values to new Module(int).
     */
    public static final int MODULE_PRAYER_TIMES = 1;
    public static final int MODULE_QURAN = 2;
    public static final int MODULE_QIBLA = 3;
    public static final int MODULE_PRAYERS = 4;
    public static final int MODULE_SAWAB = 5;
    public static final int MODULE_QURAN_VERSE = 6;
    public static final int MODULE_MESSAGE = 7;
    public static final int MODULE_QUOTES = 8;
    public static final int MODULE_MOSQUES = 9;
    public static final int MODULE_HALAL_PLACES = 10;
    public static final int MODULE_MAKKAH_LIVE = 11;
    public static final int MODULE_TASBIH = 12;
    public static final int MODULE_ASMA_UL_HUSNA = 13;
    public static final int MODULE_SUPPLICATIONS = 14;

    private int id;
    private String name;
    /**
     * This holds a drawable resource id, not a bitmap. It stays 0 when no case matches.
     */
    private int icon;

    /**
     * An id outside 1 to 14 matches no case and there is no default branch. The name is then left
     * null and the icon 0, while id still stores the given value. For example, new Module(15)
     * yields getName() == null and getIcon() == 0.
     */
    public Module(int id) {
        this.id = id;

        switch (id) {
            case MODULE_PRAYER_TIMES:
                this.name = App.getContext().getString(R.string.prayer_times);
                this.icon = R.drawable.ic_access_time_white_24dp;
                break;
            case MODULE_QURAN:
                this.name = App.getContext().getString(R.string.quran);
                this.icon = R.drawable.quran;
                break;
            case MODULE_QIBLA:
                this.name = App.getContext().getString(R.string.qibla);
                this.icon = R.drawable.compass;
                break;
            case MODULE_PRAYERS:
                this.name = App.getContext().getString(R.string.prayers_ummah);
                this.icon = R.drawable.dua;
                break;
            case MODULE_SAWAB:
                this.name = App.getContext().getString(R.string.esal_e_sawab);
                this.icon = R.drawable.sawab;
                break;
            case MODULE_QURAN_VERSE:
                this.name = App.getContext().getString(R.string.daily_verse);
                // MODULE_QURAN_VERSE uses the same clock drawable as MODULE_PRAYER_TIMES, so the
                // two entries share an icon and differ only by name.
                this.icon = R.drawable.ic_access_time_white_24dp;
                break;
            case MODULE_MESSAGE:
                this.name = App.getContext().getString(R.string.messages);
                this.icon = R.drawable.ic_message_white_24dp;
                break;
            case MODULE_QUOTES:
                this.name = App.getContext().getString(R.string.quotes);
                this.icon = R.drawable.quotes;
                break;
            case MODULE_MOSQUES:
                this.name = App.getContext().getString(R.string.mosques);
                this.icon = R.drawable.mosque;
                break;
            case MODULE_HALAL_PLACES:
                this.name = App.getContext().getString(R.string.halal_places);
                this.icon = R.drawable.halal;
                break;
            case MODULE_MAKKAH_LIVE:
                this.name = App.getContext().getString(R.string.makkah_live);
                this.icon = R.drawable.ic_videocam_white_24dp;
                break;
            case MODULE_TASBIH:
                this.name = App.getContext().getString(R.string.tasbih);
                this.icon = R.drawable.tasbih;
                break;
            case MODULE_ASMA_UL_HUSNA:
                this.name = App.getContext().getString(R.string.asma_al_husna);
                this.icon = R.drawable.names99;
                break;
            case MODULE_SUPPLICATIONS:
                this.name = App.getContext().getString(R.string.supplications);
                this.icon = R.drawable.supplication;
                break;

        }
    }


    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Changing the id does not run the lookup again. The name and icon keep the values chosen for
     * the id passed to the constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
