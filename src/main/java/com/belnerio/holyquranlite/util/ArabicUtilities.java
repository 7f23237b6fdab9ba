package com.belnerio.holyquranlite.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Arabic text helpers: the typeface for the chosen Quran script and the shaping of Arabic letters
 * into their joined presentation forms, for fonts such as XBZar that draw only those forms.
 */
public class ArabicUtilities {

    private static Typeface face;

    /**
     * Letters and their presentation forms: base letter, isolated, final, initial, medial. A 0 in
     * the last two places marks a letter that joins only the letter before it.
     */
    private static final char[][] FORMS = {
            {'\u0621', '\uFE80', 0, 0, 0},
            {'\u0622', '\uFE81', '\uFE82', 0, 0},
            {'\u0623', '\uFE83', '\uFE84', 0, 0},
            {'\u0624', '\uFE85', '\uFE86', 0, 0},
            {'\u0625', '\uFE87', '\uFE88', 0, 0},
            {'\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C'},
            {'\u0627', '\uFE8D', '\uFE8E', 0, 0},
            {'\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92'},
            {'\u0629', '\uFE93', '\uFE94', 0, 0},
            {'\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98'},
            {'\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C'},
            {'\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0'},
            {'\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4'},
            {'\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8'},
            {'\u062F', '\uFEA9', '\uFEAA', 0, 0},
            {'\u0630', '\uFEAB', '\uFEAC', 0, 0},
            {'\u0631', '\uFEAD', '\uFEAE', 0, 0},
            {'\u0632', '\uFEAF', '\uFEB0', 0, 0},
            {'\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4'},
            {'\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8'},
            {'\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC'},
            {'\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0'},
            {'\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4'},
            {'\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8'},
            {'\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC'},
            {'\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0'},
            {'\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4'},
            {'\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8'},
            {'\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC'},
            {'\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0'},
            {'\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4'},
            {'\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8'},
            {'\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC'},
            {'\u0648', '\uFEED', '\uFEEE', 0, 0},
            {'\u0649', '\uFEEF', '\uFEF0', 0, 0},
            {'\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4'},
            {'\u0679', '\uFB66', '\uFB67', '\uFB68', '\uFB69'},
            {'\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59'},
            {'\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D'},
            {'\u0688', '\uFB88', '\uFB89', 0, 0},
            {'\u0691', '\uFB8C', '\uFB8D', 0, 0},
            {'\u0698', '\uFB8A', '\uFB8B', 0, 0},
            {'\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91'},
            {'\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95'},
            {'\u06BA', '\uFB9E', '\uFB9F', 0, 0},
            {'\u06BE', '\uFBAA', '\uFBAB', '\uFBAC', '\uFBAD'},
            {'\u06C1', '\uFBA6', '\uFBA7', '\uFBA8', '\uFBA9'},
            {'\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF'},
            {'\u06D2', '\uFBAE', '\uFBAF', 0, 0},
    };

    /** Alef forms after lam and the lam-alef ligature they make: alef, isolated, final. */
    private static final char[][] LAM_ALEF = {
            {'\u0622', '\uFEF5', '\uFEF6'},
            {'\u0623', '\uFEF7', '\uFEF8'},
            {'\u0625', '\uFEF9', '\uFEFA'},
            {'\u0627', '\uFEFB', '\uFEFC'},
    };

    private static final char TATWEEL = '\u0640';
    private static final char LAM = '\u0644';

    /**
     * The typeface for the chosen script, made once and kept until resetFont. The Indo-Pak
     * script is drawn with the XBZar font from the assets; the others use the system face, which
     * shapes Arabic by itself.
     */
    public static synchronized Typeface getFace(Context context) {
        if (face == null) {
            if (PreferenceUtil.getSelectedScript() == Util.SCRIPT_INDO_PAK) {
                face = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/XBZar.ttf");
            } else {
                face = Typeface.DEFAULT;
            }
        }
        return face;
    }

    /** Drops the kept typeface, so the next getFace follows a newly chosen script. */
    public static synchronized void resetFont() {
        face = null;
    }

    /**
     * Replaces each Arabic letter with its isolated, final, initial or medial form by whether it
     * joins the letters around it, and lam followed by alef with their ligature. Harakat are kept
     * in place and do not break a join. The alef that goes into a ligature is dropped rather than
     * left as a space, so the result may be shorter than the input. Text that is not Arabic, and
     * text already in presentation forms, comes back unchanged; null gives "".
     */
    public static String reshapeSentenceNoSpace(String sentence) {
        if (sentence == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(sentence.length());
        int length = sentence.length();
        for (int i = 0; i < length; i++) {
            char c = sentence.charAt(i);
            char[] forms = forms(c);
            if (forms == null) {
                out.append(c);
                continue;
            }
            int prev = neighbour(sentence, i, -1);
            boolean joinsPrev = prev >= 0 && joinsNext(sentence.charAt(prev));
            int next = neighbour(sentence, i, 1);
            if (c == LAM && next >= 0) {
                char[] ligature = lamAlef(sentence.charAt(next));
                if (ligature != null) {
                    out.append(joinsPrev ? ligature[2] : ligature[1]);
                    // Harakat between lam and alef stay, placed after the ligature.
                    out.append(sentence, i + 1, next);
                    i = next;
                    continue;
                }
            }
            boolean joinsNextLetter = forms[3] != 0 && next >= 0
                    && ((forms(sentence.charAt(next)) != null && forms(sentence.charAt(next))[2] != 0)
                    || sentence.charAt(next) == TATWEEL);
            char shaped;
            if (joinsPrev && joinsNextLetter) {
                shaped = forms[4];
            } else if (joinsPrev) {
                shaped = forms[2];
            } else if (joinsNextLetter) {
                shaped = forms[3];
            } else {
                shaped = forms[1];
            }
            out.append(shaped != 0 ? shaped : forms[1]);
        }
        return out.toString();
    }

    private static char[] forms(char c) {
        for (char[] row : FORMS) {
            if (row[0] == c) {
                return row;
            }
        }
        return null;
    }

    private static char[] lamAlef(char c) {
        for (char[] row : LAM_ALEF) {
            if (row[0] == c) {
                return row;
            }
        }
        return null;
    }

    /** True for a letter that joins the one after it: one with an initial form, or tatweel. */
    private static boolean joinsNext(char c) {
        if (c == TATWEEL) {
            return true;
        }
        char[] forms = forms(c);
        return forms != null && forms[3] != 0;
    }

    /** Harakat (fathatan to sukun, and the superscript alef) do not take part in joining. */
    private static boolean isHaraka(char c) {
        return (c >= '\u064B' && c <= '\u0652') || c == '\u0670';
    }

    /** Index of the nearest character in the given direction that is not a haraka, or -1. */
    private static int neighbour(String s, int from, int step) {
        for (int j = from + step; j >= 0 && j < s.length(); j += step) {
            if (!isHaraka(s.charAt(j))) {
                return j;
            }
        }
        return -1;
    }
}
