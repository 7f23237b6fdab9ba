/*
 * Stores the app's user settings and small pieces of state in one private SharedPreferences file
 * and reads them back through static getter and setter pairs, each bound to one key. Every
 * accessor first checks App.getContext(); when it is null, a setter silently skips the write and a
 * getter returns a hard-coded fallback, which is not always the same as the default used when the
 * key is simply absent. Several getters for the reader's position and choices (translations,
 * verse, surah, reciters) also copy what they read into static fields of Util, so those fields
 * serve as an in-memory copy other code can read between calls. A few values are composite: prayer
 * alarm flags are joined into one tilde-separated string, the last location is stored as Gson
 * JSON, and download ids, notification sounds, manual corrections, angles and dhikr counts use
 * keys built by appending an id to a base key.
 */
package com.belnerio.holyquranlite.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;

import java.io.File;
import java.util.UUID;

/**
 * Holds only static constants and static accessors. Every write goes through
 * SharedPreferences.Editor.apply(), which updates the in-memory preferences at once and writes to
 * disk in the background, so a read right after a save already sees the new value. The key strings
 * below are the stored names themselves, so changing the text of any of them leaves values saved
 * under the old text unreachable.
 */
public class PreferenceUtil {
    /**
     * Keys for the two translation slots; their getters fall back to 2 and 8 when unset and mirror
     * the result into Util.SELECTED_TRANSLATION and Util.SELECTED_TRANSLATION2.
     */
    public static final String KEY_SELECTED_TRANSLATION = "com.belnerio.holyquranlite.KEY_SELECTED_TRANSLATION";
    public static final String KEY_SELECTED_TRANSLATION2 = "com.belnerio.holyquranlite.KEY_SELECTED_TRANSLATION2";
    public static final String KEY_SCRIPT_FONT_SIZE = "com.belnerio.holyquranlite.KEY_SCRIPT_FONT_SIZE";
    /**
     * Reading position; both getters default to 1 and copy the value into Util.SELECTED_VERSE and
     * Util.SELECTED_SURAH.
     */
    public static final String KEY_SELECTED_VERSE = "com.belnerio.holyquranlite.KEY_SELECTED_VERSE";
    public static final String KEY_SELECTED_SURAH = "com.belnerio.holyquranlite.KEY_SELECTED_SURAH";
    /**
     * Boolean flags that default to false both when never written and when no context is
     * available.
     */
    public static final String KEY_RESUME_APP = "com.belnerio.holyquranlite.KEY_RESUME_APP";
    public static final String KEY_IS_LICENSED = "com.belnerio.holyquranlite.KEY_IS_LICENSED";

    /**
     * Subscription flags, one per plan, each defaulting to false with or without a context.
     */
    public static final String KEY_HAS_MONTHLY_SUBS = "com.belnerio.holyquranlite.KEY_HAS_MONTHLY_SUBS";
    public static final String KEY_HAS_YEARLY_SUBS = "com.belnerio.holyquranlite.KEY_HAS_YEARLY_SUBS";

    /**
     * Boolean read by getNewTrans; false when never written.
     */
    public static final String KEY_NEW_TRANS = "com.belnerio.holyquranlite.KEY_NEW_TRANS";

    /**
     * Reciter choices mirrored into Util; the plain reciter defaults to 1, the translation reciter
     * to -1.
     */
    public static final String KEY_SELECTED_RECITER = "com.belnerio.holyquranlite.KEY_SELECTED_RECITER";
    public static final String KEY_SELECTED_RECITER_TRANS = "com.belnerio.holyquranlite.KEY_SELECTED_RECITER_TRANS";

    /**
     * Theme id, 20 when unset and also when no context is available.
     */
    public static final String KEY_THEME = "com.belnerio.holyquranlite.KEY_THEME";

    /**
     * The stored name ends in KEY_SCRIPT1 although the constant is named KEY_SCRIPT; only this
     * exact string holds the script choice, which defaults to 1.
     */
    public static final String KEY_SCRIPT = "com.belnerio.holyquranlite.KEY_SCRIPT1";

    /**
     * Base for per-download keys: the accessors append "R" or "T", the reciter id, a dot and the
     * chapter, so every reciter and chapter pair gets its own long entry.
     */
    public static final String KEY_DOWNLOAD_RECITER_ID_KEY = "com.belnerio.holyquranlite.KEY_DOWNLOAD_RECITER_ID_KEY";

    /**
     * The stored name reads KEY_SURAH_NAME_LANGUAGE (singular) while the constant is plural; what
     * matters for existing data is the string value.
     */
    public static final String KEY_SURAH_NAMES_LANGUAGE = "com.belnerio.holyquranlite.KEY_SURAH_NAME_LANGUAGE";
    public static final String KEY_TRANSLATION_FONT = "com.belnerio.holyquranlite.KEY_TRANSLATION_FONT";
    /**
     * Translation text size in the same units the caller passes; defaults to 18 when unset.
     */
    public static final String KEY_TRANSLATION_FONT_SIZE = "com.belnerio.holyquranlite.KEY_TRANSLATION_FONT_SIZE";

    /**
     * Defaults to true, so a rating prompt flag reads as on until something writes false.
     */
    public static final String KEY_SHOW_RATE = "com.belnerio.holyquranlite.KEY_SHOW_RATE";

    /**
     * Notification toggles with differing defaults: Kahf false, Waqia true, daily verse false.
     */
    public static final String KEY_IS_KAHF_NOTIFICATION = "com.belnerio.holyquranlite.KEY_IS_KAHF_NOTIFICATION";
    public static final String KEY_IS_WAQIA_NOTIFICATION = "com.belnerio.holyquranlite.KEY_IS_WAQIA_NOTIFICATION";
    public static final String KEY_IS_DAILY_VERSE_NOTIFICATION = "com.belnerio.holyquranlite.KEY_IS_DAILY_VERSE_NOTIFICATION";
    /**
     * Despite IS in its name this key holds a time string, read and written by getDailyVerseTime
     * and setDailyVerseTime with a default of "10:30".
     */
    public static final String KEY_IS_DAILY_VERSE_TIME = "com.belnerio.holyquranlite.KEY_IS_DAILY_VERSE_TIME";

    /**
     * Private keys are reached only through this class; KEY_LOCALE is the one key accessed through
     * a caller-supplied Context instead of App.getContext().
     */
    private static final String KEY_LOCALE = "com.belnerio.holyquranlite.KEY_LOCALE";
    /**
     * Holds the last Location serialized to JSON by Gson; an empty string means none saved.
     */
    private static final String KEY_LAST_LOCATION = "com.belnerio.holyquranlite.KEY_LAST_LOCATION";
    /**
     * Calculation settings: Asr and prayer methods default to 1, Fajr adjustment to 3, daylight
     * saving to 0 when unset.
     */
    private static final String KEY_ASAR_CALC_METHOD = "com.belnerio.holyquranlite.KEY_ASAR_CALC_METHOD";
    private static final String KEY_PRAYER_CALC_METHOD = "com.belnerio.holyquranlite.KEY_PRAYER_CALC_METHOD";
    private static final String KEY_FAJAR_ADJUSTMENT_METHOD = "com.belnerio.holyquranlite.KEY_FAJAR_ADJUSTMENT_METHOD";
    private static final String KEY_DAYLIGHT_SAVING = "com.belnerio.holyquranlite.KEY_DAYLIGHT_SAVING";

    private static final String KEY_MAGHRIB_TIME = "com.belnerio.holyquranlite.KEY_MAGHRIB_TIME";
    private static final String KEY_ISHA_TIME = "com.belnerio.holyquranlite.KEY_ISHA_TIME";
    private static final String KEY_FAJAR_TIME = "com.belnerio.holyquranlite.KEY_FAJAR_TIME";
    private static final String KEY_DHUHR_TIME = "com.belnerio.holyquranlite.KEY_DHUHR_TIME";
    private static final String KEY_ASR_TIME = "com.belnerio.holyquranlite.KEY_ASR_TIME";
    private static final String KEY_SUNSET_TIME = "com.belnerio.holyquranlite.KEY_SUNSET_TIME";
    private static final String KEY_SUNRISE_TIME = "com.belnerio.holyquranlite.KEY_SUNRISE_TIME";
    /**
     * Integer read by getImsakTime and written by saveImsakTime, 0 when unset.
     */
    private static final String KEY_IMSAK_TIME = "com.belnerio.holyquranlite.KEY_IMSAK_TIME";
    /**
     * Integer read by getHijriDays and written by saveHijriDays, 0 when unset.
     */
    private static final String KEY_HIJRI_DAYS = "com.belnerio.holyquranlite.KEY_HIJRI_DAYS";

    /**
     * setFirstLogin writes false here and isFirstLogin defaults to true, so an absent key means
     * the first login has not been recorded yet.
     */
    private static final String KEY_LOGGED_IN_FIRST = "com.belnerio.holyquranlite.KEY_LOGGED_IN_FIRST";
    /**
     * Base for per-index sound keys; the index is appended with no separator, so index 4 gives
     * this string followed by 4.
     */
    private static final String KEY_NOTIFICATION_SOUIND = "com.belnerio.holyquranlite.KEY_NOTIFICATION_SOUIND";
    /**
     * Global sound switch, true when unset and when no context is available.
     */
    private static final String KEY_ENABLE_SOUND = "com.belnerio.holyquranlite.KEY_ENABLE_SOUND";

    /**
     * Holds seven integers joined by "~", one per alarm slot, e.g. "0~1~0~0~0~0~0".
     */
    private static final String KEY_PRAYER_ALARM_TOGGLE = "com.belnerio.holyquranlite.KEY_PRAYER_ALARM_TOGGLE";
    /**
     * Minutes read by getPreAlertTime; 0 when unset.
     */
    private static final String KEY_MINUTES = "com.belnerio.holyquranlite.KEY_MINUTES";
    /**
     * Base for per-index correction keys; the accessors append "_" and the index.
     */
    private static final String KEY_MANUAL_CORRECTION = "com.belnerio.holyquranlite.KEY_MANUAL_CORRECTION";
    /**
     * Base for per-index float angle keys with the same "_" plus index suffix; reads default to
     * 18.0f.
     */
    private static final String KEY_CUSTOM_ANGLE = "com.belnerio.holyquranlite.KEY_CUSTOM_ANGLE";

    /**
     * Maximum size setting, 1024 when unset and with no context.
     */
    public static final String KEY_MAXSIZE = "com.belnerio.holyquranlite.KEY_MAXSIZE";

    /**
     * JPEG quality setting, 90 when unset and with no context.
     */
    public static final String KEY_JPEG_QUALITY = "com.belnerio.holyquranlite.KEY_JPEG_QUALITY";

    /**
     * Downsize toggle, false when unset and with no context.
     */
    public static final String KEY_ENABLE_DOWNSIZE = "com.belnerio.holyquranlite.KEY_ENABLE_DOWNSIZE";

    /**
     * Stroke defaults to false, shadow to true when unset; without a context the shadow getter
     * returns false.
     */
    public static final String KEY_ENABLE_STROKE = "com.belnerio.holyquranlite.KEY_ENABLE_STROKE";
    public static final String KEY_ENABLE_SHADOW = "com.belnerio.holyquranlite.KEY_ENABLE_SHADOW";

    /**
     * Quick share defaults to true when unset but reads as false without a context.
     */
    public static final String KEY_ENABLE_Quick_SHARE = "com.belnerio.holyquranlite.KEY_ENABLE_Quick_SHARE";

    /**
     * EXIF toggle, false when unset and with no context.
     */
    public static final String KEY_ENABLE_EXIF = "com.belnerio.holyquranlite.KEY_ENABLE_EXIF";

    /**
     * Font name, "" when unset.
     */
    public static final String KEY_FONT_NAME = "com.belnerio.holyquranlite.KEY_FONT_NAME";
    /**
     * The stored key is exactly ".KEY_FONT_SIZE", without the package prefix the other keys carry;
     * getFontSize and saveFontSize both use this constant, so they stay in step.
     */
    public static final String KEY_FONT_SIZE = ".KEY_FONT_SIZE";

    /**
     * Float rotation, 0.0f when unset.
     */
    public static final String KEY_ROTATION = "com.belnerio.holyquranlite.KEY_ROTATION";

    /**
     * Type and image color are plain ints, both 1 when unset.
     */
    public static final String KEY_TYPE = "com.belnerio.holyquranlite.KEY_TYPE";
    public static final String KEY_IMAGE_COLOR = "com.belnerio.holyquranlite.KEY_IMAGE_COLOR";

    /**
     * Text color as an int, 0xFFFFFFFF when unset.
     */
    public static final String KEY_FONT_COLOR = "com.belnerio.holyquranlite.KEY_FONT_COLOR";

    /**
     * Alpha as an int, 255 when unset and with no context.
     */
    public static final String KEY_ALPHA = "com.belnerio.holyquranlite.KEY_ALPHA";

    /**
     * Stroke color defaults to 0xFF0000FF and shadow color to 0xFFFF00FF, both when unset and
     * without a context.
     */
    public static final String KEY_STROKE_COLOR = "com.belnerio.holyquranlite.KEY_STROKE_COLOR";
    public static final String KEY_SHADOW_COLOR = "com.belnerio.holyquranlite.KEY_SHADOW_COLOR";

    /**
     * Stroke width defaults to 1; shadow radius, x offset and y offset to 5, 10 and 5.
     */
    public static final String KEY_STROKE_WIDTH = "com.belnerio.holyquranlite.KEY_STROKE_WIDTH";
    public static final String KEY_SHADOW_RADIUS = "com.belnerio.holyquranlite.KEY_SHADOW_RADIUS";
    public static final String KEY_SHADOW_X_OFFSET = "com.belnerio.holyquranlite.KEY_SHADOW_X_OFFSET";
    public static final String KEY_SHADOW_Y_OFFSET = "com.belnerio.holyquranlite.KEY_SHADOW_Y_OFFSET";
    /**
     * The target folder default is computed at read time from Util.getBackgroundsPath(); the
     * postfix defaults to "_ojeebu" and the text to "Watermark".
     */
    public static final String KEY_TARGET_FOLDER = "com.belnerio.holyquranlite.KEY_TARGET_FOLDER";
    public static final String KEY_TARGET_POSTFIX = "com.belnerio.holyquranlite.KEY_TARGET_POSTFIX";
    public static final String KEY_TEXT = "com.belnerio.holyquranlite.KEY_TEXT";

    /**
     * Launch count stored as given; 0 when unset.
     */
    public static final String KEY_LAUNCH_COUNT = "com.belnerio.holyquranlite.KEY_LAUNCH_COUNT";

    /**
     * Base for per-dhikr counters; the dhikr string is appended directly to form each key.
     */
    public static final String KEY_ZIKAR_COUNT = "com.belnerio.holyquranlite.KEY_ZIKAR_COUNT";

    /**
     * Tasbih sound defaults to 1 and tasbih circle to 33.
     */
    public static final String KEY_TASBIH_SOUND = "com.belnerio.holyquranlite.KEY_TASBIH_SOUND";

    public static final String KEY_TASBIH_CIRCLE = "com.belnerio.holyquranlite.KEY_TASBIH_CIRCLE";

    /**
     * Stream URL string; "" when unset, null when no context is available.
     */
    public static final String KEY_CONFIG_MAKKAH_LIVE_URL = "com.belnerio.holyquranlite.KEY_CONFIG_MAKKAH_LIVE_URL";

    /**
     * Save confirmation defaults to true when unset but reads as false without a context.
     */
    public static final String KEY_SHOW_SAVE_CONFIRMATION = "com.belnerio.holyquranlite.KEY_SHOW_SAVE_CONFIRMATION";

    /**
     * Name of the single preferences file every accessor opens in MODE_PRIVATE; renaming it would
     * start from an empty file.
     */
    public static final String PREFS_PRIVATE = "PREFS_PRIVATE";

    /**
     * Stores the first translation id as given; it does not update Util.SELECTED_TRANSLATION,
     * which only changes on the next getSelectedTranslation call.
     */
    public static void saveSelectedTranslation(int selectedTranslation) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SELECTED_TRANSLATION, selectedTranslation);
            editor.apply();
        }
    }

    /**
     * Loads the first translation id, defaulting to 2, and mirrors it into
     * Util.SELECTED_TRANSLATION; with no context it returns whatever that field already holds.
     */
    public static int getSelectedTranslation() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);

            Util.SELECTED_TRANSLATION = prefs.getInt(KEY_SELECTED_TRANSLATION, 2);

            // A stored 47 is replaced by the default 2 and written back, so the remap happens once
            // and later reads get 2 straight from storage.
            if (Util.SELECTED_TRANSLATION == 47) {
                Util.SELECTED_TRANSLATION = 2;
                saveSelectedTranslation(Util.SELECTED_TRANSLATION);
            }
        }

        return Util.SELECTED_TRANSLATION;
    }

    /**
     * Stores the second translation id without touching Util.SELECTED_TRANSLATION2.
     */
    public static void saveSelectedTranslation2(int selectedTranslation) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SELECTED_TRANSLATION2, selectedTranslation);
            editor.apply();
        }
    }

    /**
     * Same pattern as getSelectedTranslation for the second slot, with default 8 and
     * Util.SELECTED_TRANSLATION2 as the shared copy.
     */
    public static int getSelectedTranslation2() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);

            Util.SELECTED_TRANSLATION2 = prefs.getInt(KEY_SELECTED_TRANSLATION2, 8);

            // A stored 47 becomes 8 and is persisted, e.g. a saved 47 reads back as 8 now and on
            // every later call.
            if (Util.SELECTED_TRANSLATION2 == 47) {
                Util.SELECTED_TRANSLATION2 = 8;
                saveSelectedTranslation2(Util.SELECTED_TRANSLATION2);
            }
        }

        return Util.SELECTED_TRANSLATION2;
    }

    /**
     * Returns 30 when nothing is stored but 0 when there is no context, so code sizing text from
     * this value must cope with a zero.
     */
    public static int getScriptFontSize() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_SCRIPT_FONT_SIZE, 30);
        } else {
            return 0;
        }
    }

    /**
     * Persists the verse as given; Util.SELECTED_VERSE is refreshed only by the getter.
     */
    public static void saveSelectedVerse(int selectedVerse) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SELECTED_VERSE, selectedVerse);
            editor.apply();
        }
    }

    /**
     * Loads the verse, 1 when unset, into Util.SELECTED_VERSE and returns that field, which keeps
     * its old value when there is no context.
     */
    public static int getSelectedVerse() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            Util.SELECTED_VERSE = prefs.getInt(KEY_SELECTED_VERSE, 1);
        }

        return Util.SELECTED_VERSE;
    }

    /**
     * Takes no argument and persists whatever Util.SELECTED_SURAH holds, so callers must assign
     * that field first or the previous surah is saved again.
     */
    public static void saveSelectedSurah() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SELECTED_SURAH, Util.SELECTED_SURAH);
            editor.apply();
        }
    }

    /**
     * Counterpart of saveSelectedSurah: loads the stored surah, 1 when unset, back into
     * Util.SELECTED_SURAH and returns it.
     */
    public static int getSelectedSurah() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            Util.SELECTED_SURAH = prefs.getInt(KEY_SELECTED_SURAH, 1);
        }

        return Util.SELECTED_SURAH;
    }

    /**
     * False when unset and when there is no context, so a resume path only runs after
     * setResumeApp(true).
     */
    public static boolean getResumeApp() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_RESUME_APP, false);
        }
        return false;
    }

    public static void setResumeApp (boolean isResume) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_RESUME_APP, isResume);
            editor.apply();
        }
    }

    /**
     * Reads the stored licence flag; false when unset or without a context.
     */
    public static boolean getIsLicensed() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_IS_LICENSED, false);
        }

        return false;
    }

    public static void setIsLicensed(boolean isLicenseed) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_IS_LICENSED, isLicenseed);
            editor.apply();
        }
    }

    /**
     * False when unset or without a context.
     */
    public static boolean getHasMonthlySubs() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_HAS_MONTHLY_SUBS, false);
        }
        return false;
    }

    public static void setHasMonthlySubs(boolean isSubs) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_HAS_MONTHLY_SUBS, isSubs);
            editor.apply();
        }
    }

    /**
     * False when unset or without a context.
     */
    public static boolean getHasYearlySubs() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_HAS_YEARLY_SUBS, false);
        }
        return false;
    }

    public static void setHasYearlySubs(boolean isSubs) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_HAS_YEARLY_SUBS, isSubs);
            editor.apply();
        }
    }

    /**
     * False when unset or without a context.
     */
    public static boolean getNewTrans() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_NEW_TRANS, false);
        }
        return false;
    }

    public static void setNewTrans(boolean newTrans) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_NEW_TRANS, newTrans);
            editor.apply();
        }
    }

    /**
     * Pairs with getScriptFontSize; stores the size as given with no range check.
     */
    public static void saveScriptFontSize(int fontSize) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SCRIPT_FONT_SIZE, fontSize);
            editor.apply();
        }
    }

    /**
     * Loads the reciter, 1 when unset, into Util.SELECTED_RECITER and returns that field.
     */
    public static int getSelectedReciter() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            Util.SELECTED_RECITER = prefs.getInt(KEY_SELECTED_RECITER, 1);
        }

        return Util.SELECTED_RECITER;
    }

    public static void saveSelectedReciter(int selectedReciter) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SELECTED_RECITER, selectedReciter);
            editor.apply();
        }
    }

    /**
     * Loads the translation reciter into Util.SELECTED_RECITER_TRANSLATION; -1 is returned when
     * nothing was saved.
     */
    public static int getSelectedReciterTrans() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            Util.SELECTED_RECITER_TRANSLATION = prefs.getInt(KEY_SELECTED_RECITER_TRANS, -1);
        }

        return Util.SELECTED_RECITER_TRANSLATION;
    }

    public static void saveSelectedReciterTrans(int selectedReciterTrans) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SELECTED_RECITER_TRANS, selectedReciterTrans);
            editor.apply();
        }
    }

    /**
     * Returns 20 both when unset and when no context is available.
     */
    public static int getSelectedTheme() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_THEME, 20);
        }

        return 20;
    }

    public static void saveSelectedTheme(int theme) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_THEME, theme);
            editor.apply();
        }
    }

    /**
     * Returns 1 both when unset and without a context, reading the KEY_SCRIPT1 entry.
     */
    public static int getSelectedScript() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_SCRIPT, 1);
        }

        return 1;
    }

    public static void saveSelectedScript(int script) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SCRIPT, script);
            editor.apply();
        }
    }

    /**
     * Builds the key from the base, "R", reciter id, "." and chapter; reciter 7, chapter 18 gives
     * the base followed by "R7.18", and saving again for the same pair overwrites the earlier id.
     */
    public static void saveReciterDownloadId(int reciterId, int chapter, long downloadId) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_DOWNLOAD_RECITER_ID_KEY + "R" + reciterId +  "." + chapter, downloadId);
            editor.apply();
        }
    }

    /**
     * Uses "T" instead of "R" so translation downloads never share keys with recitation downloads;
     * reciter 7, chapter 18 gives the base followed by "T7.18".
     */
    public static void saveReciterTransDownloadId(int reciterId, int chapter, long downloadId) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_DOWNLOAD_RECITER_ID_KEY + "T" + reciterId +  "." + chapter, downloadId);
            editor.apply();
        }
    }

    /**
     * Returns -1 when no id was saved for the pair and also when there is no context, so callers
     * cannot tell those two cases apart.
     */
    public static long getReciterDownloadId(int reciterId, int chapter) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getLong(KEY_DOWNLOAD_RECITER_ID_KEY + "R" + reciterId +  "." + chapter, -1);
        }

        return -1;
    }

    /**
     * Mirror of getReciterDownloadId for the "T" keys, with the same -1 result for absent or no
     * context.
     */
    public static long getReciterTransDownloadId(int reciterId, int chapter) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getLong(KEY_DOWNLOAD_RECITER_ID_KEY + "T" + reciterId +  "." + chapter, -1);
        }

        return -1;
    }

    /**
     * Returns 1 both when unset and without a context.
     */
    public static int getSurahNamesLanguage() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_SURAH_NAMES_LANGUAGE, 1);
        }

        return 1;
    }

    public static void setSurahNamesLanguage(int surahNamesLanguage) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SURAH_NAMES_LANGUAGE, surahNamesLanguage);
            editor.apply();
        }
    }

    /**
     * Returns 18 when unset but 0 without a context.
     */
    public static int getTranslationFontSize() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_TRANSLATION_FONT_SIZE, 18);
        } else {
            return 0;
        }
    }

    public static void saveTranslationFontSize(int fontSize) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_TRANSLATION_FONT_SIZE, fontSize);
            editor.apply();
        }
    }

    /**
     * Returns "" when no path was saved but null when there is no context, so callers need both an
     * empty check and a null check.
     */
    public static String getCustomStoragePath() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getString("custom_storage_path", "");
        }

        return null;
    }

    /**
     * Uses the literal key "custom_storage_path" rather than a constant; the getter must use the
     * same literal.
     */
    public static void saveCustomStoragePath(String path) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("custom_storage_path", path);
            editor.apply();
        }
    }

    /**
     * Stores the flag read by getShowRate, whose default is true.
     */
    public static void setShowRate(boolean showRate) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_SHOW_RATE, showRate);
            editor.apply();
        }
    }

    /**
     * True when unset and also without a context, so the flag only turns off after
     * setShowRate(false).
     */
    public static boolean getShowRate() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_SHOW_RATE, true);
        } else
            return true;
    }

    /**
     * Returns a per-install identifier, creating a random UUID on first use; the method is
     * synchronized on the class so two threads calling at once cannot both see "" and store
     * different ids.
     */
    public synchronized static String getDeviceId() {
        String deviceId = null;
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", "");
            // An absent key reads as "", which is the signal to generate a new id.
            if (deviceId.equals("")) {
                deviceId = UUID.randomUUID().toString();
                // apply() updates the in-memory preferences immediately, so a later call inside
                // this lock reads the new id rather than generating another.
                prefs.edit().putString("deviceId", deviceId).apply();
            }
        }
        // Logs the id on every call; without a context the logged and returned value is null.
        Log.i("PreferenceUtil", "Device ID ======== " + deviceId);
        return deviceId;
    }

    /**
     * False when unset or without a context.
     */
    public static boolean isKahfNotification() {
        boolean isKahfNotification = false;
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            isKahfNotification = prefs.getBoolean(KEY_IS_KAHF_NOTIFICATION, false);
        }
        return isKahfNotification;
    }

    public static void setIsKahfNotification(boolean isKahfNotification) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_IS_KAHF_NOTIFICATION, isKahfNotification);
            editor.apply();
        }
    }

    /**
     * Unlike the other notification flags this one defaults to true, so Waqia notifications read
     * as on until disabled.
     */
    public static boolean isWaqiaNotification() {
        boolean isWaqiaNotification = false;
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            isWaqiaNotification = prefs.getBoolean(KEY_IS_WAQIA_NOTIFICATION, true);
        }
        return isWaqiaNotification;
    }

    public static void setIsWaqiaNotification(boolean isWaqiaNotification) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_IS_WAQIA_NOTIFICATION, isWaqiaNotification);
            editor.apply();
        }
    }

    /**
     * False when unset or without a context.
     */
    public static boolean isDailyVerseNotification() {
        boolean isDailyVerseNotification = false;
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            isDailyVerseNotification = prefs.getBoolean(KEY_IS_DAILY_VERSE_NOTIFICATION, false);
        }
        return isDailyVerseNotification;
    }

    public static void setIsDailyVerseNotification(boolean isDailyVerseNotification) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_IS_DAILY_VERSE_NOTIFICATION, isDailyVerseNotification);
            editor.apply();
        }
    }

    /**
     * Returns "10:30" when unset and when there is no context, since the local variable starts
     * with the same value.
     */
    public static String getDailyVerseTime() {
        String dailyVerseTime = "10:30";
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            dailyVerseTime = prefs.getString(KEY_IS_DAILY_VERSE_TIME, "10:30");
        }
        return dailyVerseTime;
    }

    /**
     * Logs the time being saved and stores the string unchanged, without checking its format.
     */
    public static void setDailyVerseTime(String dailyVerseTime) {
        if (App.getContext() != null) {
            Log.i("PreferenceUtil", "time " + dailyVerseTime);
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_IS_DAILY_VERSE_TIME, dailyVerseTime);
            editor.apply();
        }
    }

    /**
     * Writes only when both the context and the locale are non-null, so passing null leaves any
     * earlier locale in place.
     */
    public static void saveLocale(String locale, Context context) {
        if (context != null && locale != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_PRIVATE, context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(KEY_LOCALE, locale);
            edit.apply();
        }
    }

    /**
     * Returns "en" when no locale was saved or the context is null.
     */
    public static String getLocale(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_PRIVATE, context.MODE_PRIVATE);
            return prefs.getString(KEY_LOCALE, "en");
        }
        return "en";
    }

    /**
     * Serializes the Location with a fresh Gson instance; a null location is ignored, leaving the
     * previous JSON stored.
     */
    public static void saveLocation(Location location) {
        if (App.getContext() != null && location != null) {
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(location);

            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_LAST_LOCATION, json);
            editor.apply();
        }
    }

    /**
     * Returns null when there is no context, nothing was saved or the saved string is empty;
     * otherwise it rebuilds a new Location from the JSON on each call.
     */
    public static Location getLocation() {
        Location location = null;
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            String json = prefs.getString(KEY_LAST_LOCATION, "");
            if (json != null && json.length() > 0) {
                Gson gson = new GsonBuilder().create();
                // Gson maps the JSON fields back onto Location by name, so renaming Location's
                // fields would drop those values from previously saved JSON.
                location = gson.fromJson(json, Location.class);
            }
        }
        return location;
    }

    /**
     * Stores the Asr method id read by getAsarCalcMethod.
     */
    public static void saveAsarCalcMethod(int calcMethod) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_ASAR_CALC_METHOD, calcMethod);
            editor.apply();
        }
    }

    /**
     * Returns 1 when unset but 0 without a context.
     */
    public static int getAsarCalcMethod() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_ASAR_CALC_METHOD, 1);
        }
        return 0;
    }

    /**
     * Stores the prayer calculation method id.
     */
    public static void savePrayerCalcMethod(int calcMethod) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_PRAYER_CALC_METHOD, calcMethod);
            editor.apply();
        }
    }

    /**
     * Returns 1 when unset but 0 without a context.
     */
    public static int getPrayerCalcMethod() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_PRAYER_CALC_METHOD, 1);
        }
        return 0;
    }

    /**
     * Stores the Fajr adjustment method id.
     */
    public static void saveFajarAdjustmentMethod(int adjustmentMethod) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_FAJAR_ADJUSTMENT_METHOD, adjustmentMethod);
            editor.apply();
        }
    }

    /**
     * Returns 3 when unset but 0 without a context.
     */
    public static int getFajarAdjustmentMethod() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_FAJAR_ADJUSTMENT_METHOD, 3);
        }
        return 0;
    }

    /**
     * Stores the daylight saving value as an int.
     */
    public static void saveDayLightSaving(int daylightSaving) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_DAYLIGHT_SAVING, daylightSaving);
            editor.apply();
        }
    }

    /**
     * Returns 0 both when unset and without a context.
     */
    public static int getDayLightSaving() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_DAYLIGHT_SAVING, 0);
        }
        return 0;
    }

    public static void saveImsakTime(int imsaktime) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_IMSAK_TIME, imsaktime);
            editor.apply();
        }
    }

    /**
     * Returns 0 both when unset and without a context.
     */
    public static int getImsakTime() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_IMSAK_TIME, 0);
        }

        return 0;
    }

    public static void saveHijriDays(int hijridays) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_HIJRI_DAYS, hijridays);
            editor.apply();
        }
    }

    /**
     * Returns 0 both when unset and without a context.
     */
    public static int getHijriDays() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_HIJRI_DAYS, 0);
        }

        return 0;
    }

    /**
     * Updates one alarm slot by reading all seven, changing one and writing the whole string back;
     * for example, setting index 1 to 1 on all zeros stores "0~1~0~0~0~0~0".
     */
    public static void savePrayerAlarm(int index, int isOn) {
        int[] prayerStatus = getPrayersAlarmStatus();

        if (prayerStatus != null) {
            // An index at or past the array length is skipped, so the unchanged flags are
            // rewritten as they were.
            if (prayerStatus.length > index) {
                prayerStatus[index] = isOn;
            }

            // Joins the values with "~" between them and none at either end, the format
            // getPrayersAlarmStatus splits.
            String alarmStatusStr = null;
            for (int i = 0; i < prayerStatus.length; i++) {
                if (alarmStatusStr == null) {
                    alarmStatusStr = Integer.toString(prayerStatus[i]);
                } else {
                    alarmStatusStr += "~";
                    alarmStatusStr += Integer.toString(prayerStatus[i]);
                }
            }

            // Without a context the string is built but not stored, and getPrayersAlarmStatus
            // would have returned all zeros anyway.
            if (App.getContext() != null) {
                SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_PRAYER_ALARM_TOGGLE, alarmStatusStr);
                editor.apply();
            }
        }
    }

    /**
     * Returns seven alarm flags, all 0 when nothing is stored, the string is empty or there is no
     * context.
     */
    public static int[] getPrayersAlarmStatus() {
        int[] prayersToggleStatus = new int[] { 0, 0, 0, 0, 0, 0, 0 };
        String prayerToggleString = null;

        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            prayerToggleString = prefs.getString(KEY_PRAYER_ALARM_TOGGLE, null);

            if (prayerToggleString != null && prayerToggleString.length() > 0) {
                // The stored string must hold at least seven "~"-separated integers; any parts
                // after the seventh are ignored.
                String[] parts = prayerToggleString.split("~");
                prayersToggleStatus = new int[7];
                // Always fills exactly seven slots, so the returned array length never depends on
                // the stored string.
                for (int i = 0; i <= 6; i++) {
                    prayersToggleStatus[i] = Integer.parseInt(parts[i]);
                }
            }
        }

        return prayersToggleStatus;
    }

    public static void saveEnableSounds(boolean isEnable) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_ENABLE_SOUND, isEnable);
            editor.apply();
        }
    }

    /**
     * True when unset and without a context.
     */
    public static boolean getEnableSounds() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_ENABLE_SOUND, true);
        }

        return true;
    }

    /**
     * Stores one sound per index under the base key with the index appended, e.g. index 2 uses the
     * base followed by 2.
     */
    public static void saveNotificationSound(int index, int notificationSound) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_NOTIFICATION_SOUIND + index, notificationSound);
            editor.apply();
        }
    }

    /**
     * Defaults to the raw resource id R.raw.pakistan when no sound was saved for the index, but
     * returns 0 without a context.
     */
    public static int getNotificationSoiund(int index) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_NOTIFICATION_SOUIND + index, R.raw.pakistan);
        }

        return 0;
    }

    /**
     * Writes false under KEY_LOGGED_IN_FIRST, which marks the first login as done; nothing here
     * sets it back to true.
     */
    public static void setFirstLogin() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_LOGGED_IN_FIRST, false);
            editor.apply();
        }
    }

    /**
     * True until setFirstLogin has run, and also true without a context.
     */
    public static boolean isFirstLogin() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_LOGGED_IN_FIRST, true);
        }

        return true;
    }

    /**
     * Stores the pre-alert minutes as given.
     */
    public static void savePreAlertTime(int minutes) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_MINUTES, minutes);
            editor.apply();
        }
    }

    /**
     * Returns 0 when unset and without a context.
     */
    public static int getPreAlertTime() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_MINUTES, 0);

        }
        return 0;
    }

    /**
     * Stores minutes under the base key plus "_" and the index, e.g. index 2 uses the base
     * followed by "_2".
     */
    public static void saveManualCorrection(int index, int minutes) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_MANUAL_CORRECTION + "_" + index, minutes);
            editor.apply();
        }
    }

    /**
     * Returns 0 for any index never saved and without a context.
     */
    public static int getManualCorrection(int index) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_MANUAL_CORRECTION + "_" + index, 0);
        }

        return 0;
    }

    /**
     * Stores a float per index under the same "_" plus index suffix.
     */
    public static void saveCustomAngle(int index, float angle) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(KEY_CUSTOM_ANGLE + "_" + index, angle);
            editor.apply();
        }
    }

    /**
     * Returns 18.0f for any index never saved and without a context.
     */
    public static float getCustomAngle(int index) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getFloat(KEY_CUSTOM_ANGLE + "_" + index, 18.0f);
        }
        return 18.0f;
    }

    /**
     * Returns "" when unset but null without a context.
     */
    public static String getFontName() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getString(KEY_FONT_NAME, "");
        }

        return null;
    }

    public static void saveFontName(String fontName) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_FONT_NAME, fontName);
            editor.apply();
        }
    }

    /**
     * Returns 1 when unset and without a context, reading the ".KEY_FONT_SIZE" entry.
     */
    public static int getFontSize() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_FONT_SIZE, 1);
        }

        return 1;
    }

    public static void saveFontSize(int fontSize) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_FONT_SIZE, fontSize);
            editor.apply();
        }
    }

    /**
     * Returns 0.0f when unset and without a context.
     */
    public static float getRotation() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getFloat(KEY_ROTATION, 0.0f);
        }

        return 0;
    }

    public static void saveRotation(float rotation) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(KEY_ROTATION, rotation);
            editor.apply();
        }
    }

    /**
     * Returns 1 when unset and without a context.
     */
    public static int getType() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_TYPE, 1);
        }

        return 1;
    }

    public static void saveType(int type) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_TYPE, type);
            editor.apply();
        }
    }

    /**
     * Returns 255 when unset and without a context.
     */
    public static int getAlpha() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_ALPHA, 255);
        }

        return 255;
    }

    public static void saveAlpha(int alpha) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_ALPHA, alpha);
            editor.apply();
        }
    }

    /**
     * Both the unset default and the no-context fallback are 0xFFFFFFFF.
     */
    public static int getColor() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_FONT_COLOR, 0xFFFFFFFF);            // white color
        }
        return 0xFFFFFFFF;
    }

    public static void saveColor(int color) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_FONT_COLOR, color);
            editor.apply();
        }
    }

    /**
     * Returns 0xFF0000FF when unset and without a context.
     */
    public static int getStrokeColor() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_STROKE_COLOR, 0xFF0000FF);
        }
        return 0xFF0000FF;
    }

    public static void saveStrokeColor(int color) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_STROKE_COLOR, color);
            editor.apply();
        }
    }

    /**
     * Returns 0xFFFF00FF when unset and without a context.
     */
    public static int getShadowColor() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_SHADOW_COLOR, 0xFFFF00FF);
        }

        return 0xFFFF00FF;
    }

    public static void saveShadowColor(int color) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SHADOW_COLOR, color);
            editor.apply();
        }
    }

    /**
     * Returns 1 when unset and without a context.
     */
    public static int getStrokeWidth() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_STROKE_WIDTH, 1);
        }
        return 1;
    }

    public static void saveStrokeWidth(int width) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_STROKE_WIDTH, width);
            editor.apply();
        }
    }

    /**
     * Returns 5 when unset and without a context.
     */
    public static int getShadowRadius() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_SHADOW_RADIUS, 5);
        } else
            return 5;
    }

    public static void saveShadowRadius(int radius) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SHADOW_RADIUS, radius);
            editor.apply();
        }
    }

    /**
     * Returns 10 when unset and without a context.
     */
    public static int getXOffset() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_SHADOW_X_OFFSET, 10);
        } else
            return 10;
    }

    public static void saveXOffset(int xOffset) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SHADOW_X_OFFSET, xOffset);
            editor.apply();
        }
    }

    /**
     * Returns 5 when unset and without a context.
     */
    public static int getYOffset() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_SHADOW_Y_OFFSET, 5);
        } else
            return 5;
    }

    public static void saveYOffset(int yOffset) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_SHADOW_Y_OFFSET, yOffset);
            editor.apply();
        }
    }

    /**
     * Returns 90 when unset and without a context.
     */
    public static int getJPEGQuality() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_JPEG_QUALITY, 90);
        } else
            return 90;
    }

    public static void saveJPEGQuality(int quality) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_JPEG_QUALITY, quality);
            editor.apply();
        }
    }

    /**
     * Returns 1024 when unset and without a context.
     */
    public static int getMaxSize() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_MAXSIZE, 1024);
        } else
            return 1024;
    }

    public static void saveMaxSize(int maxSize) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_MAXSIZE, maxSize);
            editor.apply();
        }
    }

    /**
     * Returns 1 when unset and without a context.
     */
    public static int getImageColor() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_IMAGE_COLOR, 1);
        } else
            return 1;
    }

    public static void saveImageColor(int color) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_IMAGE_COLOR, color);
            editor.apply();
        }
    }

    /**
     * False when unset and without a context.
     */
    public static boolean getEnableStroke() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_ENABLE_STROKE, false);
        } else
            return false;
    }

    public static void saveEnableStroke(boolean enable) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_ENABLE_STROKE, enable);
            editor.apply();
        }
    }

    /**
     * True when unset but false without a context.
     */
    public static boolean getEnableShadow() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_ENABLE_SHADOW, true);
        } else
            return false;
    }

    public static void saveEnableShadow(boolean enable) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_ENABLE_SHADOW, enable);
            editor.apply();
        }
    }

    /**
     * False when unset and without a context.
     */
    public static boolean getEnableEXIF() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_ENABLE_EXIF, false);
        } else
            return false;
    }

    public static void saveEnableDownsize(boolean enable) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_ENABLE_DOWNSIZE, enable);
            editor.apply();
        }
    }

    /**
     * False when unset and without a context.
     */
    public static boolean getEnableDownsize() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_ENABLE_DOWNSIZE, false);
        } else
            return false;
    }

    /**
     * True when unset but false without a context.
     */
    public static boolean getEnableQuickShare() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_ENABLE_Quick_SHARE, true);
        } else
            return false;
    }

    public static void saveEnableQuickShare(boolean enable){
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_ENABLE_Quick_SHARE, enable);
            editor.apply();
        }
    }

    /**
     * True when unset but false without a context.
     */
    public static boolean getSaveConfirmation() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getBoolean(KEY_SHOW_SAVE_CONFIRMATION, true);
        } else
            return false;
    }

    public static void saveSaveConfirmation(boolean enable){
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_SHOW_SAVE_CONFIRMATION, enable);
            editor.apply();
        }
    }



    /**
     * Stores the EXIF flag read by getEnableEXIF.
     */
    public static void saveEnableEXIF(boolean enable) {
        if (App.getContext() != null) {

            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(KEY_ENABLE_EXIF, enable);
            editor.apply();
        }
    }

    /**
     * Returns "_ojeebu" only while nothing has been saved; without a context it returns "".
     */
    public static String getPostfix() {
        if (App.getContext() != null) {

            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getString(KEY_TARGET_POSTFIX, "_ojeebu");
        } else
            return "";
    }

    /**
     * Stores null as "", so after savePostfix(null) the getter returns "" rather than its
     * "_ojeebu" default.
     */
    public static void savePostfix(String postfix) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_TARGET_POSTFIX, postfix == null ? "" : postfix);
            editor.apply();
        }
    }

    /**
     * Returns "Watermark" when unset and "" without a context.
     */
    public static String getText() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getString(KEY_TEXT, "Watermark");
        } else
            return "";
    }

    /**
     * Stores null as "Watermark", so saving null restores the same text the getter uses as its
     * default.
     */
    public static void saveText(String text) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_TEXT, text == null ? "Watermark" : text);
            editor.apply();
        }
    }

    /**
     * Returns the saved folder or, when none is saved, a default built on every call; without a
     * context it returns "".
     */
    public static String getTargetFolder() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            // Appends "Cards" and the platform separator to Util.getBackgroundsPath(), so the
            // default ends in a separator, e.g. a base of "/a/" gives "/a/Cards/".
            String filePath = Util.getBackgroundsPath() + "Cards" + File.separator;
            return prefs.getString(KEY_TARGET_FOLDER, filePath);
        } else
            return "";
    }

    /**
     * Stores the count exactly as passed; counting up is left to the caller, which reads
     * getLaunchCount, adds one and writes it back.
     */
    public static void setLaunchCount(int count) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_LAUNCH_COUNT, count);
            editor.apply();
        }
    }

    /**
     * Returns 0 when unset and without a context.
     */
    public static int getLaunchCount() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_LAUNCH_COUNT, 0);
        } else
            return 0;
    }


    /**
     * Each dhikr string gets its own counter key by direct concatenation; a null zikr becomes the
     * text "null" in the key, per Java string concatenation.
     */
    public static int getZikarCount(String zikr) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_ZIKAR_COUNT + zikr, 0);
        } else
            return 0;
    }

    /**
     * Overwrites the counter for that dhikr with the given value; pairs with getZikarCount using
     * the same key formula.
     */
    public static void saveZikarCount(String zikr, int counter) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_ZIKAR_COUNT + zikr, counter);
            editor.apply();
        }
    }

    /**
     * Returns 1 when unset and without a context.
     */
    public static int getTasbihSound() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_TASBIH_SOUND, 1);
        } else
            return 1;
    }

    public static void saveTasbihSound(int sound) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_TASBIH_SOUND, sound);
            editor.apply();
        }
    }

    /**
     * Returns 33 when unset and without a context.
     */
    public static int getTasbihCircle() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getInt(KEY_TASBIH_CIRCLE, 33);
        } else
            return 33;
    }

    public static void saveTasbihCircle(int circle) {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_TASBIH_CIRCLE, circle);
            editor.apply();
        }
    }

    /**
     * Returns "" when unset but null without a context, so callers need both checks before using
     * the URL.
     */
    public static String getMakkahLiveUrl() {
        if (App.getContext() != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            return prefs.getString(KEY_CONFIG_MAKKAH_LIVE_URL, "");
        }

        return null;
    }

    /**
     * A null url is ignored, leaving the previously saved URL in place.
     */
    public static void saveMakkahLiveUrl(String url) {
        if (App.getContext() != null && url != null) {
            SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(KEY_CONFIG_MAKKAH_LIVE_URL, url);
            edit.apply();
        }
    }
}
