/*
 * Maps an integer theme id to a color resource id. The constructor switches over the twenty-one
 * THEME_ constants and stores the matching R.color value, falling back to the light green color
 * for any unknown id. Only the color is derived: the constructor never sets name, which stays null
 * until setName is called. The setters overwrite id, name and color independently, and none of
 * them runs the lookup again.
 */
package com.belnerio.holyquranlite.models;

import com.belnerio.holyquranlite.R;

public class Theme {

    /**
     * The constants are listed alphabetically, but their values cover 1 through 21 with no gaps.
     * THEME_LIGHT_GREEN is 1 and uses the same color as the default branch.
     */
    public static final int THEME_AMBER = 9;
    public static final int THEME_BLACK = 21;
    public static final int THEME_BLUE = 16;
    public static final int THEME_BLUE_GREY = 5;
    public static final int THEME_BROWN = 3;
    public static final int THEME_CYAN = 6;
    public static final int THEME_DEEP_ORANGE = 4;
    public static final int THEME_DEEP_PURPLE = 15;
    public static final int THEME_GOLDEN = 20;
    public static final int THEME_GREEN = 8;
    public static final int THEME_GREY = 2;
    public static final int THEME_INDIGO = 14;
    public static final int THEME_LIGHT_BLUE = 17;
    public static final int THEME_LIGHT_GREEN = 1;
    public static final int THEME_LIME = 11;
    public static final int THEME_ORANGE = 13;
    public static final int THEME_PINK = 18;
    public static final int THEME_PURPLE = 7;
    public static final int THEME_RED = 19;
    public static final int THEME_TEAL = 12;
    public static final int THEME_YELLOW = 10;

    private int id;
    private String name;
    /**
     * This holds an R.color resource id, not a resolved ARGB value. Callers have to resolve it
     * through Android resources before drawing with it.
     */
    private int color;

    public Theme(int id) {
        this.id = id;
        switch (id) {
            case THEME_AMBER:
                this.color = R.color.colorAmber500;
                break;
            case THEME_BLUE:
                this.color = R.color.colorBlue500;
                break;
            case THEME_BLUE_GREY:
                this.color = R.color.colorBlueGrey500;
                break;
            case THEME_BROWN:
                this.color = R.color.colorBrown500;
                break;
            case THEME_CYAN:
                this.color = R.color.colorCyan500;
                break;
            case THEME_DEEP_ORANGE:
                this.color = R.color.colorDeepOrange500;
                break;
            case THEME_DEEP_PURPLE:
                this.color = R.color.colorDeepPurple500;
                break;
            case THEME_GREEN:
                this.color = R.color.colorGreen500;
                break;
            case THEME_GREY:
                this.color = R.color.colorGrey500;
                break;
            case THEME_INDIGO:
                this.color = R.color.colorIndigo500;
                break;
            case THEME_LIGHT_BLUE:
                this.color = R.color.colorLightBlue500;
                break;
            case THEME_LIGHT_GREEN:
                this.color = R.color.colorLightGreen500;
                break;
            case THEME_LIME:
                this.color = R.color.colorLime500;
                break;
            case THEME_ORANGE:
                this.color = R.color.colorOrange500;
                break;
            case THEME_PINK:
                this.color = R.color.colorPink500;
                break;
            case THEME_PURPLE:
                this.color = R.color.colorPurple500;
                break;
            case THEME_RED:
                this.color = R.color.colorRed500;
                break;
            case THEME_TEAL:
                this.color = R.color.colorTeal500;
                break;
            case THEME_YELLOW:
                this.color = R.color.colorYellow500;
                break;
            // The golden and black themes are the only cases that use colors outside the 500-shade
            // set.
            case THEME_GOLDEN:
                this.color = R.color.goldPrimary;
                break;
            case THEME_BLACK:
                this.color = R.color.colorBlack;
                break;
            // Any id outside 1 to 21, such as 0 or 22, gets the THEME_LIGHT_GREEN color while id
            // still keeps the given value. For example, new Theme(0) gives getId() == 0 but the
            // same getColor() as new Theme(1).
            default:
                this.color = R.color.colorLightGreen500;
                break;
        }
    }


    public int getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Setting a new id leaves color unchanged. To get another theme's color, construct a new
     * Theme.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
