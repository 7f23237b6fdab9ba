/*
 * Holds the app's shared playback and reading state in public static fields, and offers helpers
 * over that state. The state covers the chosen reciter, translations, surah, verse and repeat
 * mode. The path helpers build folders under the app's external files directory from those fields,
 * so the same surah and reciter values decide where audio is looked up. The remaining helpers turn
 * numeric IDs into display names, resource arrays, theme styles and colors, and format text, times
 * and numbers. Other helpers read files and raw resources, extract a zip beside itself, and start
 * a share chooser. Most helpers reach resources through App.getContext(), so the application
 * context must exist before they are called. The static fields start at their defaults;
 * SELECTED_SURAH and SELECTED_VERSE are only reloaded from PreferenceUtil when getInstance() first
 * builds the singleton.
 */
package com.belnerio.holyquranlite.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.models.Theme;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Util {
    public static final String TAG = "Util";
    /**
     * Folder name placed under the external files directory by getRootPath; every other path
     * helper builds on it, so changing it moves all downloaded audio, translations and
     * backgrounds. It is not final, so it can be reassigned at run time and later path calls pick
     * up the new value.
     */
    public static String ROOT_DIRECTORY = "holyquran";

    public static boolean RELOAD_DATA = false;

    /**
     * Shared playback flags kept as static fields so that separate screens and components see the
     * same values; none of them is read or written elsewhere in this class.
     */
    public static boolean isPaused, isPlayBack, shouldPlaybackOnRotate=true;

    /**
     * Reciter IDs serve two roles. They are the cases in getReciterName, and they are the folder
     * names used by getReciterPath and getAudioPath; reciter 4 stores its files under
     * ".../holyquran/4/". Renumbering a reciter therefore orphans files already downloaded for it.
     */
    public static final int RECITER_ABDUL_BASIT_MURATTAL = 1;
    public static final int RECITER_HUDHAIFY = 2;
    public static final int RECITER_SHEIKH_HUSARY = 3;
    public static final int RECITER_AL_AFASY = 4;
    public static final int RECITER_SAOOD_SHURAIM = 5;
    public static final int RECITER_ABU_BAKR_ASH_SHATREE = 6;
    public static final int RECITER_ABDULLAH_BASFAR = 7;
    public static final int RECITER_GHAMDI = 8;
    public static final int RECITER_MAHIR_AL_MUAYQALI = 9;
    public static final int RECITER_MINSHAWI = 10;
    public static final int RECITER_MUHAMMAD_JIBREEL = 11;
    public static final int RECITER_MUHAMMAD_AYYOUB = 12;
    public static final int RECITER_MUHAMMAD_AL_TABLAWAY = 13;
    public static final int RECITER_ABDUR_RAHMAN_AS_SUDAIS = 14;
    public static final int RECITER_SHAMSHAD_ALI_KHAN_URDU = 15;
    public static final int RECITER_IBRAHIM_WALK_SAHIH_INTER = 16;

    /**
     * Current reciter used by getReciterPath() and getAudioPath(); it starts at reciter 1 and is
     * not loaded from preferences by the constructor.
     */
    public static int SELECTED_RECITER = RECITER_ABDUL_BASIT_MURATTAL;

    //Quran Script Selection
    public static final int SCRIPT_USMANI = 1;
    /**
     * These script IDs are compared against PreferenceUtil.getSelectedScript() in
     * getSelectedScriptName; any other stored value yields an empty name.
     */
    public static final int SCRIPT_INDO_PAK = 2;
    public static final int SCRIPT_WITH_TASHKEEL = 3;
    public static final int SCRIPT_WITHOUT_TASHKEEL = 4;

    /**
     * Translation IDs are not contiguous (21 to 25 and 27 to 29 are unused), and only some of them
     * have a case in getTranslationName; for example 12 to 20 fall through to the default "select
     * translation" text.
     */
    public static final int TRANS_NO_TRANS = 1;
    public static final int TRANS_SAHIH_INTER = 2;
    public static final int TRANS_SHAKIR = 3;
    public static final int TRANS_MOHSIN_KHAN = 4;
    public static final int TRANS_YUSUF_ALI = 5;
    public static final int TRANS_PTCKTHALL = 6;
    public static final int TRANS_NOTES = 7;
    public static final int TRANS_TRANSLITERATION = 8;
    public static final int TRANS_URDU = 9;
    public static final int TRANS_TAFSIR_ALJALAIN = 10;
    public static final int TRANS_DR_GHALI = 11;
    public static final int TRANS_FARSI = 12;
    public static final int TRANS_MALAY = 13;
    public static final int TRANS_INDONESIAN = 14;
    public static final int TRANS_FRENCH = 15;
    public static final int TRANS_GERMAN = 16;
    public static final int TRANS_ITALIAN = 17;
    public static final int TRANS_SPANISH = 18;
    public static final int TRANS_SWEDISH = 19;
    public static final int TRANS_TURKISH = 20;
    public static final int TRANS_ABUL_ALA_MAUDUDI = 26;
    public static final int TRANS_Efendi_Nahi = 30;
    public static final int TRANS_Feti_Mehdiu = 31;
    public static final int TRANS_Sherif_Ahmeti = 32;
    public static final int TRANS_At_Mensur = 33;
    public static final int TRANS_TAFSIR_AL_MAYSIR = 34;
    public static final int TRANS_Muhammed_Sadiq_Muhammed_Sani = 35;
    public static final int TRANS_Mammadaliyev_Bunyadov = 36;
    public static final int TRANS_Musayev = 37;
    public static final int TRANS_Zohurul_Hoque = 38;
    public static final int TRANS_Muhiuddin_Khan = 39;
    public static final int TRANS_Besim_Korkut = 40;
    public static final int TRANS_Mustafa_Mlivo = 41;
    public static final int TRANS_Tzvetan = 42;
    public static final int TRANS_Ma_Jian = 43;
    public static final int TRANS_Ma_Jian_TRADITONAL = 44;
    /**
     * Shares the value 44 with TRANS_Ma_Jian_TRADITONAL. A switch cannot hold two case labels with
     * the same value, so getTranslationName reports 44 as the Ma Jian (Traditional) name whichever
     * constant is passed.
     */
    public static final int TRANS_Hrbek = 44;
    public static final int TRANS_Nykl = 45;
    public static final int TRANS_Maldives = 46;
    public static final int TRANS_Keyzer = 47;
    public static final int TRANS_Leemhuis = 48;
    /**
     * Shares the value 48 with TRANS_Leemhuis, so getTranslationName returns the Leemhuis name for
     * both constants.
     */
    public static final int TRANS_Siregar = 48;
    public static final int TRANS_Ahmed_Ali = 49;
    public static final int TRANS_Ahmed_Raza_Khan = 50;
    public static final int TRANS_Arberry = 51;
    public static final int TRANS_Daryabadi = 52;
    public static final int TRANS_Itani = 53;
    public static final int TRANS_Qarai = 54;
    public static final int TRANS_Qaribullah = 55;
    public static final int TRANS_Sarwar = 56;
    public static final int TRANS_Wahiduddin = 57;
    public static final int TRANS_Hamidullah = 58;
    public static final int TRANS_Abu_Rida = 59;
    public static final int TRANS_Bubenheim = 60;
    public static final int TRANS_Khoury = 61;
    public static final int TRANS_Zaidan = 62;
    public static final int TRANS_Gumi = 63;
    public static final int TRANS_Farooq_Khan_Muhammad_Ahmed = 64;
    public static final int TRANS_Suhel_Farooq_Khan_Saifur_Rahman = 65;
    public static final int TRANS_Bahasa_Indonesia = 66;
    public static final int TRANS_Quraish_Shihab = 67;
    public static final int TRANS_INDO_Tafsir_Jalalayn = 68;
    public static final int TRANS_Piccardo = 69;
    public static final int TRANS_Japanese = 70;
    public static final int TRANS_Korean = 71;
    public static final int TRANS_Burhan_Muhammad_Amin = 72;
    public static final int TRANS_Basmeih = 73;
    public static final int TRANS_Cheriyamundam_Parappoor = 74;
    public static final int TRANS_Karakunnu_Vanidas = 75;
    public static final int TRANS_Einar_Berg = 76;
    public static final int TRANS_Mahdi_Elahi = 77;
    public static final int TRANS_Ansarian = 78;
    public static final int TRANS_Ayati = 79;
    public static final int TRANS_Abolfazl = 80;
    public static final int TRANS_Khorramdel = 81;
    public static final int TRANS_Khorramshahi = 82;
    public static final int TRANS_Sadeqi = 83;
    public static final int TRANS_Fooladvand = 84;
    public static final int TRANS_Mojtabavi = 85;
    public static final int TRANS_Moezzi = 86;
    public static final int TRANS_Shirazi = 87;
    public static final int TRANS_Bielawskiego = 88;
    public static final int TRANS_El_Hayek = 89;
    public static final int TRANS_Grigore = 90;
    public static final int TRANS_Abu_Adel = 91;
    public static final int TRANS_Ministry_Awqaf_Egypt = 92;
    public static final int TRANS_Amroti = 93;
    public static final int TRANS_Abduh = 94;
    public static final int TRANS_Bornez = 95;
    public static final int TRANS_Al_Barwani = 96;
    public static final int TRANS_Knut = 97;
    public static final int TRANS_AbdolMohammad = 98;
    public static final int TRANS_Jan_Turst_Foundation = 99;
    public static final int TRANS_Yakub = 100;
    public static final int TRANS_THAI_King_Fahad_Quran_Complex = 101;
    public static final int TRANS_Abdulbaki = 102;
    public static final int TRANS_URDU_Maududi = 103;
    public static final int TRANS_URDU_Ahmed_Raza_Khan = 104;
    public static final int TRANS_Jalandhry = 105;
    public static final int TRANS_Junagarhi = 106;
    public static final int TRANS_Muhammad_Saleh = 107;
    public static final int TRANS_Muhammad_Sodik = 108;

    /**
     * Primary translation, read by getSelectedTranslationName.
     */
    public static int SELECTED_TRANSLATION = TRANS_SAHIH_INTER;
    /**
     * Second translation; -1 matches no ID, so until it is set getSelectedTranslation2Name returns
     * the "select translation" string from the default branch.
     */
    public static int SELECTED_TRANSLATION2 = -1;

    /**
     * Reciter folder for translation audio, read by getAudioPathTranslation; while it is still -1
     * that method builds a folder named "-1" under the root, e.g. ".../holyquran/-1/1/".
     */
    public static int SELECTED_RECITER_TRANSLATION = -1;

    /**
     * Repeat modes stored in REPEAT_BY; REPEAT_COUNT and REPEATED below are plain shared counters
     * that this class neither reads nor updates.
     */
    public static final int REPEAT_BY_AYA = 0;
    public static final int REPEAT_BY_SURAH = 1;

    public static int REPEAT_BY = REPEAT_BY_AYA;
    public static int REPEAT_COUNT = 1;
    public static int REPEATED = 0;
    /**
     * Both values are 1-based. They start at 1 and are only replaced by the stored preferences
     * when the constructor runs, so code that reads them before getInstance() sees surah 1, verse
     * 1. SELECTED_SURAH drives getAudioPath, getAudioPathTranslation and loadDescription.
     */
    public static int SELECTED_VERSE = 1, SELECTED_SURAH = 1;
    
    /**
     * Lazily created single instance; its only job is to run the constructor once so that the
     * stored surah and verse are copied into the static fields.
     */
    private static Util instance;

    /**
     * Private so that the preference load happens only through getInstance; it writes into static
     * fields, so creating a second instance would overwrite any selection made since the first
     * load.
     */
    private Util() {
        SELECTED_VERSE = PreferenceUtil.getSelectedVerse();
        SELECTED_SURAH = PreferenceUtil.getSelectedSurah();
    }

    public static final int LANGUAGE_ARABIC = 1;
    public static final int LANGUAGE_ENGLISH = 2;

    /**
     * Synchronized so that two threads calling this together cannot both see null and run the
     * constructor twice; after the first call it just returns the cached instance.
     */
    public static synchronized Util getInstance() {
        if (instance == null)
            instance = new Util();
        return instance;
    }


    /**
     * Builds "<external files dir>/holyquran/" and tries to create it. It returns null when either
     * the application context or the external files directory is unavailable; every other path
     * helper checks for that null before appending its own segment.
     */
    public static String getRootPath() {
        String path = null;
        if (App.getContext() != null && App.getContext().getExternalFilesDir(null) != null) {
            path = App.getContext().getExternalFilesDir(null)
                    + File.separator
                    + ROOT_DIRECTORY
                    + File.separator;

            // The result of mkdirs is not used, so the path is returned whether the folder was
            // just created, already existed or could not be made.
            if (new File(path).mkdirs()) ;
        }
        return path;
    }

    /**
     * Delegates with the shared SELECTED_RECITER, so the result follows whatever reciter is
     * selected at the moment of the call.
     */
    public static String getReciterPath() {
        return getReciterPath(SELECTED_RECITER);
    }


    /**
     * Appends the reciter ID as a folder, e.g. reciter 7 gives ".../holyquran/7/", and creates it
     * if missing. When the root is null, the error is logged and null is returned, so callers must
     * handle null before building file names from it.
     */
    public static String getReciterPath(int reciterID) {
        String path = getRootPath();
        if (path != null) {
            path = path + reciterID + File.separator;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            Log.e(TAG + "Util", "Reciter Path is null " + path);
        }
        return path;
    }


    /**
     * Builds "<root>/<reciter>/<surah>/" from the shared SELECTED_RECITER and SELECTED_SURAH; with
     * reciter 4 and surah 18 that is ".../holyquran/4/18/". The folder is created on demand, and
     * the result changes as soon as either field changes, so a caller that needs a stable path
     * should keep the returned string.
     */
    public static String getAudioPath() {
        String path = getRootPath();
        if (path != null) {
            path = path + SELECTED_RECITER + File.separator + SELECTED_SURAH + File.separator;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            Log.i(TAG + "Util", "Audio Path = " + path);
        } else {
            Log.e(TAG + "Util", "Audio Path is null " + path);
        }
        return path;
    }

    /**
     * Same pattern as the other path helpers with a fixed "backgrounds" folder under the root;
     * null is returned and logged if the root is unavailable.
     */
    public static String getBackgroundsPath() {
        String path = getRootPath();
        if (path != null) {
            path = path + "backgrounds" + File.separator;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            Log.e(TAG, "Backgrounds is null " + path);
        }
        return path;
    }


    /**
     * Returns "<root>/trans/", creating it if needed, or null when the root is unavailable.
     */
    public static String getTranslationsPath() {
        String path = getRootPath();
        if (path != null) {
            path = path + "trans" + File.separator;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            Log.e(TAG + "Util", "Translations Path is null " + path);
        }
        return path;
    }

    /**
     * Like getAudioPath, but the first folder comes from SELECTED_RECITER_TRANSLATION instead of
     * SELECTED_RECITER; the surah folder still comes from SELECTED_SURAH.
     */
    public static String getAudioPathTranslation() {
        String path = getRootPath();
        if (path != null) {
            path = path + SELECTED_RECITER_TRANSLATION + File.separator + SELECTED_SURAH + File.separator;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            Log.e(TAG + "Util", "Audio Path is null " + path);
        }

        return path;
    }

    /**
     * Looks up a 1-based surah number in the surahs string array, so surah 1 reads index 0. A
     * number past the end of the array returns null. Callers must pass 1 or more: 0 gives index
     * -1, which passes the length check and then throws on the array access.
     */
    public static String getSurahName(int surahNumber) {
        int index = surahNumber - 1;

        String surahName = null;
        String[] surahs = App.getContext().getResources().getStringArray(R.array.surahs);
        if (surahs != null && surahs.length > index) {
            surahName = surahs[index];
        }

        return surahName;
    }

    /**
     * Name for the primary translation; see getTranslationName for how unknown IDs are handled.
     */
    public static String getSelectedTranslationName() {
        return getTranslationName(SELECTED_TRANSLATION);
    }

    /**
     * Name for the second translation; while SELECTED_TRANSLATION2 is still -1 this returns the
     * "select translation" prompt.
     */
    public static String getSelectedTranslation2Name() {
        return getTranslationName(SELECTED_TRANSLATION2);
    }

    /**
     * Maps a translation ID to a display name. The first nine IDs come from string resources and
     * so follow the app's locale. Most later ones are fixed strings, several written in their own
     * script. Any ID without a case, including -1 and unlisted ones such as 12 to 20, returns the
     * "select translation" resource string rather than null, so callers can show the result
     * directly.
     */
    public static String getTranslationName(int translation) {
        String name = "";

        switch (translation) {
            case TRANS_NO_TRANS:
                name = App.getContext().getResources().getString(R.string.trans_no_trans);
                break;
            case TRANS_SAHIH_INTER:
                name = App.getContext().getResources().getString(R.string.trans_sahih_inter);
                break;
            case TRANS_SHAKIR:
                name = App.getContext().getResources().getString(R.string.trans_shakir);
                break;
            case TRANS_MOHSIN_KHAN:
                name = App.getContext().getResources().getString(R.string.trans_mohsin_khan);
                break;
            case TRANS_YUSUF_ALI:
                name = App.getContext().getResources().getString(R.string.trans_yusuf_ali);
                break;
            case TRANS_PTCKTHALL:
                name = App.getContext().getResources().getString(R.string.trans_pickthall);
                break;
            case TRANS_NOTES:
                name = App.getContext().getResources().getString(R.string.trans_notes);
                break;
            case TRANS_TRANSLITERATION:
                name = App.getContext().getResources().getString(R.string.trans_transliteration);
                break;
            case TRANS_URDU:
                name = App.getContext().getResources().getString(R.string.trans_urdu);
                break;
            case TRANS_TAFSIR_ALJALAIN:
                // From here on the names are fixed literals, not resources, so they do not change
                // with the device language.
                name = "تفسير الجلالين";
                break;
            case TRANS_DR_GHALI:
                name = "Dr. Ghali";
                break;

            case TRANS_ABUL_ALA_MAUDUDI:
                name = "Maududi";
                break;

            case TRANS_Efendi_Nahi:
                name = "Efendi Nahi";
                break;

            case TRANS_At_Mensur:
                name = "At Mensur";
                break;

            case TRANS_TAFSIR_AL_MAYSIR:
                name = "\u062a\u0641\u0633\u064a\u0631 \u0627\u0644\u0645\u06cc\u0633\u0631";
                break;

            case TRANS_Muhammed_Sadiq_Muhammed_Sani:
                name = "ሳዲቅ & ሳኒ ሀቢብ";
                break;

            case TRANS_Mammadaliyev_Bunyadov:
                name = "Məmmədəliyev & Bünyadov";
                break;

            case TRANS_Zohurul_Hoque:
                name = "জহুরুল হক";
                break;

            case TRANS_Muhiuddin_Khan:
                name = "মুহিউদ্দীন খান";
                break;

            case TRANS_Besim_Korkut:
                name = "Korkut";
                break;

            case TRANS_Tzvetan:
                name = "Теофанов";
                break;

            case TRANS_Ma_Jian:
                name = "Ma Jian";
                break;

            case TRANS_Ma_Jian_TRADITONAL:
                name = "Ma Jian (Traditional)";
                break;

            case TRANS_Keyzer:
                name = "Keyzer";
                break;

            case TRANS_Leemhuis:
                name = "Fred Leemhuis";
                break;

            case TRANS_Ahmed_Ali:
                name = "Ahmed Ali";
                break;

            case TRANS_Ahmed_Raza_Khan:
                name = "Ahmed Raza Khan";
                break;

            case TRANS_Arberry:
                name = "Arberry";
                break;

            case TRANS_Daryabadi:
                name = "Daryabadi";
                break;

            case TRANS_Itani:
                name = "Itani";
                break;

            case TRANS_Qarai:
                name = "Qarai";
                break;

            case TRANS_Qaribullah:
                name = "Qaribullah & Darwish";
                break;

            case TRANS_Sarwar:
                name = "Sarwar";
                break;

            case TRANS_Wahiduddin:
                name = "Wahiduddin Khan";
                break;

            case TRANS_Hamidullah:
                name = "Hamidullah";
                break;

            case TRANS_Abu_Rida:
                name = "Abu Rida";
                break;

            case TRANS_Bubenheim:
                name = "Bubenheim & Elyas";
                break;

            case TRANS_Khoury:
                name = "Khoury";
                break;

            case TRANS_Zaidan:
                name = "Zaidan";
                break;

            case TRANS_Farooq_Khan_Muhammad_Ahmed:
                name = "\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0905\u0939\u092e\u0926";
                break;

            case TRANS_Suhel_Farooq_Khan_Saifur_Rahman:
                name = "\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0928\u0926\u0935\u0940";
                break;

            case TRANS_Bahasa_Indonesia:
                name = "Bahasa Indonesia";
                break;

            case TRANS_Quraish_Shihab:
                name = "Quraish Shihab";
                break;

            case TRANS_INDO_Tafsir_Jalalayn:
                name = "Tafsir Jalalayn";
                break;

            case TRANS_Piccardo:
                name = "Piccardo";
                break;

            case TRANS_Basmeih:
                name = "Basmeih";
                break;

            case TRANS_Karakunnu_Vanidas:
                name = "\u0d15\u0d3e\u0d30\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d4d & \u0d0e\u0d33\u0d2f\u0d3e\u0d35\u0d42\u0d30\u0d4d";
                break;

            case TRANS_Einar_Berg:
                name = "Einar Berg";
                break;

            case TRANS_Shirazi:
                name = "\u0645\u06a9\u0627\u0631\u0645 \u0634\u06cc\u0631\u0627\u0632\u06cc";
                break;

            case TRANS_El_Hayek:
                name = "El-Hayek";
                break;

            case TRANS_Ministry_Awqaf_Egypt:
                name = "\u0410\u043b\u044c-\u041c\u0443\u043d\u0442\u0430\u0445\u0430\u0431";
                break;

            case TRANS_Amroti:
                name = "\u0627\u0645\u0631\u0648\u067d\u064a";
                break;

            case TRANS_Bornez:
                name = "Bornez";
                break;

            case TRANS_Knut:
                name = "Bernström";
                break;

            case TRANS_Jan_Turst_Foundation:
                name = "\u0b9c\u0bbe\u0ba9\u0bcd \u0b9f\u0bbf\u0bb0\u0bb8\u0bcd\u0b9f\u0bcd";
                break;

            case TRANS_Abdulbaki:
                name = "Abdulbakî Gölpınarlı";
                break;

            case TRANS_URDU_Maududi:
                name = "\u0627\u0628\u0648\u0627\u0644\u0627\u0639\u0644\u06cc \u0645\u0648\u062f\u0648\u062f\u06cc";
                break;

            case TRANS_URDU_Ahmed_Raza_Khan:
                name = "\u0627\u062d\u0645\u062f \u0631\u0636\u0627 \u062e\u0627\u0646";
                break;

            case TRANS_Jalandhry:
                name = "\u062c\u0627\u0644\u0646\u062f\u06c1\u0631\u06cc";
                break;

            default:
                name = App.getContext().getResources().getString(R.string.select_translation);
                break;
        }

        return name;
    }

    /**
     * Maps a reciter ID to its display name from string resources; an ID outside 1 to 16 returns
     * the "select reciter" prompt instead of null.
     */
    public static String getReciterName(int reciter) {
        String name = "";

        switch (reciter) {
            case RECITER_ABDUL_BASIT_MURATTAL:
                name = App.getContext().getResources().getString(R.string.reciter_abdul_basit_murattal);
                break;
            case RECITER_HUDHAIFY:
                name = App.getContext().getResources().getString(R.string.reciter_hudhaify);
                break;
            case RECITER_SHEIKH_HUSARY:
                name = App.getContext().getResources().getString(R.string.reciter_sheikh_husary);
                break;
            case RECITER_AL_AFASY:
                name = App.getContext().getResources().getString(R.string.reciter_al_afasy);
                break;
            case RECITER_SAOOD_SHURAIM:
                name = App.getContext().getResources().getString(R.string.reciter_saood_shuraim);
                break;
            case RECITER_ABU_BAKR_ASH_SHATREE:
                name = App.getContext().getResources().getString(R.string.reciter_abu_bakr_ash_shatree);
                break;
            case RECITER_ABDULLAH_BASFAR:
                name = App.getContext().getResources().getString(R.string.reciter_abdullah_basfar);
                break;
            case RECITER_GHAMDI:
                name = App.getContext().getResources().getString(R.string.reciter_ghamdi);
                break;
            case RECITER_MAHIR_AL_MUAYQALI:
                name = App.getContext().getResources().getString(R.string.reciter_mahir_al_muayqali);
                break;
            case RECITER_MINSHAWI:
                name = App.getContext().getResources().getString(R.string.reciter_minshawi);
                break;
            case RECITER_MUHAMMAD_JIBREEL:
                name = App.getContext().getResources().getString(R.string.reciter_muhammad_jibreel);
                break;
            case RECITER_MUHAMMAD_AYYOUB:
                name = App.getContext().getResources().getString(R.string.reciter_muhammad_ayyoub);
                break;
            case RECITER_MUHAMMAD_AL_TABLAWAY:
                name = App.getContext().getResources().getString(R.string.reciter_mohammad_al_tablaway);
                break;
            case RECITER_ABDUR_RAHMAN_AS_SUDAIS:
                name = App.getContext().getResources().getString(R.string.reciter_abdur_rahman_as_sudais);
                break;
            case RECITER_SHAMSHAD_ALI_KHAN_URDU:
                name = App.getContext().getString(R.string.shamshad_ali_khan);
                break;
            case RECITER_IBRAHIM_WALK_SAHIH_INTER:
                name = App.getContext().getString(R.string.ibrahim_walk);
                break;
            default:
                name = App.getContext().getResources().getString(R.string.select_reciter);
                break;
        }

        return name;
    }

    /**
     * Truncates to length minus 1 characters by keeping length minus 3 characters and adding two
     * dots. For example, a 25-character string with length 20 becomes its first 17 characters plus
     * "..", 19 in all. A null string, or one not longer than length, is returned unchanged. A
     * length below 3 with a longer string makes the substring end negative and throws.
     */
    public static String getShortString(String string, int length) {
        String shortString = string;
        if (string!= null && string.length()>length){
            shortString = string.substring(0, length-3);
            shortString+= "..";
        }
        return shortString;
    }

    /**
     * Uses a limit of 20, so anything longer than 20 characters becomes 17 characters plus "..".
     */
    public static String getShortString(String string) {
        return getShortString(string, 20);
    }

    /**
     * Returns the description string array for the shared SELECTED_SURAH, not for a passed-in
     * number, so the caller must set the surah first. Each surah from 1 to 114 has its own array
     * resource; any other value returns null, which callers must check before reading entries.
     */
    public static String[] loadDescription() {
        String[] DESCRIPTION = null;

        switch (SELECTED_SURAH) {
            case 1:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_faiha_desc);
                break;
            case 2:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_baqara_desc);
                break;
            case 3:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.aal_e_imran_desc);
                break;
            case 4:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_nisa_desc);
                break;
            case 5:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_maeda_desc);
                break;
            case 6:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_anaam_desc);
                break;
            case 7:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_araf_desc);
                break;
            case 8:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_anfal_desc);
                break;
            case 9:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_taubah_desc);
                break;
            case 10:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.yunus_desc);
                break;
            case 11:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.hud_desc);
                break;
            case 12:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.yusuf_desc);
                break;
            case 13:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ar_rad_desc);
                break;
            case 14:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.Ibrahim_desc);
                break;
            case 15:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_hijr_desc);
                break;
            case 16:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_nahl_desc);
                break;
            case 17:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_isra_desc);
                break;
            case 18:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_kahf_desc);
                break;
            case 19:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.maryam_desc);
                break;
            case 20:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.taha_desc);
                break;
            case 21:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_anbiya_desc);
                break;
            case 22:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_Hajj_desc);
                break;
            case 23:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_mumenoon_desc);
                break;
            case 24:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_noor_desc);
                break;
            case 25:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_furqan_desc);
                break;
            case 26:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ash_shuara_desc);
                break;
            case 27:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_naml_desc);
                break;
            case 28:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_qasas_desc);
                break;
            case 29:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_ankaboot_desc);
                break;
            case 30:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ar_room_desc);
                break;
            case 31:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.luqman_desc);
                break;
            case 32:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.as_sajda_desc);
                break;
            case 33:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_ahzab_desc);
                break;
            case 34:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.saba_desc);
                break;
            case 35:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.fatir_desc);
                break;
            case 36:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ya_seen_desc);
                break;
            case 37:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.as_saaffat_desc);
                break;
            case 38:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.saad_desc);
                break;
            case 39:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.az_zumar_desc);
                break;
            case 40:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ghafir_desc);
                break;
            case 41:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.fussilat_desc);
                break;
            case 42:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ash_shura_desc);
                break;
            case 43:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.az_zukhruf_desc);
                break;
            case 44:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ad_dukhan_desc);
                break;
            case 45:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_jathiyah_desc);
                break;
            case 46:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_ahqaf_desc);
                break;
            case 47:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.muhammad_desc);
                break;
            case 48:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_fath_desc);
                break;
            case 49:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_hujurat_desc);
                break;
            case 50:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.qaf_desc);
                break;
            case 51:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.adh_dhariyat_desc);
                break;
            case 52:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_tur_desc);
                break;
            case 53:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_najm_desc);
                break;
            case 54:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_qamar_desc);
                break;
            case 55:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_rahman_desc);
                break;
            case 56:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_waqia_desc);
                break;
            case 57:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_hadid_desc);
                break;
            case 58:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_mujadila_desc);
                break;
            case 59:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_hashr_desc);
                break;
            case 60:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_mumtahanah_desc);
                break;
            case 61:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.as_saff_desc);
                break;
            case 62:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_jumuah_desc);
                break;
            case 63:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_munafiqun_desc);
                break;
            case 64:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_taghabun_desc);
                break;
            case 65:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.At_talaq_desc);
                break;
            case 66:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_tahrim_desc);
                break;
            case 67:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_mulk_desc);
                break;
            case 68:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_qalam_desc);
                break;
            case 69:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_haaqqa_desc);
                break;
            case 70:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_maarij_desc);
                break;
            case 71:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.nooh_desc);
                break;
            case 72:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_jinn_desc);
                break;
            case 73:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_muzzammil_desc);
                break;
            case 74:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_muddaththir_desc);
                break;
            case 75:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_qiyamah_desc);
                break;
            case 76:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_insan_desc);
                break;
            case 77:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_mursalat_desc);
                break;

            case 78:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_naba_desc);
                break;

            case 79:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_naziat_desc);
                break;

            case 80:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.abasa_desc);
                break;

            case 81:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_takwir_desc);
                break;

            case 82:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_infitar_desc);
                break;

            case 83:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_mutaffifin_desc);
                break;

            case 84:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_inshiqaq_desc);
                break;

            case 85:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_burooj_desc);
                break;

            case 86:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_tariq_desc);
                break;

            case 87:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_ala_desc);
                break;
            case 88:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_ghashiyah_desc);
                break;

            case 89:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_fajr_desc);
                break;

            case 90:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_balad_desc);
                break;

            case 91:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ash_shams_desc);
                break;

            case 92:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_lail_desc);
                break;

            case 93:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ad_dhuha_desc);
                break;

            case 94:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.ash_sharh_desc);
                break;

            case 95:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_tin_desc);
                break;

            case 96:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_alaq_desc);
                break;

            case 97:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_qadr_desc);
                break;

            case 98:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_bayyinah_desc);
                break;

            case 99:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.az_zalzalah_desc);
                break;

            case 100:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_adiyat_desc);
                break;

            case 101:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_qaria_desc);
                break;

            case 102:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.at_takathur_desc);
                break;

            case 103:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_asr_desc);
                break;

            case 104:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_humazah_desc);
                break;

            case 105:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_fil_desc);
                break;

            case 106:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.quraish_desc);
                break;

            case 107:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_maun_desc);
                break;

            case 108:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_kawthar_desc);
                break;

            case 109:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_kafirun_desc);
                break;

            case 110:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_nasr_desc);
                break;

            case 111:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_masadd_desc);
                break;

            case 112:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_ikhlas_desc);
                break;

            case 113:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.al_falaq_desc);
                break;

            case 114:
                DESCRIPTION = App.getContext().getResources().getStringArray(R.array.an_nas_desc);
                break;

            // Reached for 0, negative numbers and anything above 114, such as a value that was
            // never initialised properly.
            default:
                DESCRIPTION = null;
                break;
        }

        return DESCRIPTION;
    }

    /**
     * Formats the stored location as "City, Country", or just the city or just the country when
     * only one is set. It returns an empty string, never null, when there is no stored location or
     * neither name is set. getCurrentAddress builds the same text but returns null in that case.
     */
    public static String getAddress() {
        String address = "";

        Location location = PreferenceUtil.getLocation();
        if (location != null) {

            if (location.getCityName() != null) {
                address += location.getCityName();

                if (location.getCountryName() != null) {
                    address += ", " + location.getCountryName();
                }
            } else if (location.getCountryName() != null) {
                address += location.getCountryName();
            }
        }

        return address;
    }

    /**
     * Reads the whole file into memory in 4 KB chunks and decodes it with the platform default
     * charset. A missing or unreadable file is only printed to the log, so the result is whatever
     * was read before the failure, often an empty string, and never null. The stream is closed in
     * the finally block whether or not reading failed.
     */
    public static String readFile(File file) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);

            byte[] buffer = new byte[4096 * 1];
            int n = 0;

            // read returns -1 at end of file; writing only the first n bytes matters because the
            // last chunk usually fills just part of the buffer.
            while (-1 != (n = fileInputStream.read(buffer))) {
                bytes.write(buffer, 0, n);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
        }
        return bytes.toString();
    }

    /**
     * Same chunked read as readFile, but from a raw resource ID. openRawResource throws before the
     * try block if the ID does not exist, so that case is not caught here.
     */
    public static String readRawFile(int id) {
        InputStream fileInputStream = App.getContext().getResources().openRawResource(id);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {

            byte[] buffer = new byte[4096 * 1];
            int n = 0;

            while (-1 != (n = fileInputStream.read(buffer))) {
                bytes.write(buffer, 0, n);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
        }
        return bytes.toString();
    }

    /**
     * Reads the per-surah verse count array with the same 1-based indexing as getSurahName, so
     * surah 1 uses index 0. It returns -1 only if the array is empty; a number outside the array
     * range throws instead.
     */
    public static int getVerseCount(int surahNumber) {
        int verseCount = -1;
        int[] verses = App.getContext().getResources().getIntArray(R.array.verse_count);
        if (verses != null && verses.length > 0) {
            verseCount = verses[surahNumber - 1];
        }
        return verseCount;
    }

    /**
     * Returns true whenever the ConnectivityManager reports any active network, without querying
     * that network's connection state. Getting the manager through the application context means
     * this works from any caller.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null;
    }

    /**
     * Get Application Version Name
     * @return versionName if available or null otherwise
     */
    public static String getVersionName(Class cls) {
        // Stays null when there is no application context, and the method then returns null
        // without a lookup.
        String version = null;

        if (App.getContext() != null) {
            try {
                // ComponentName built from a Context takes that context's package name, so the
                // lookup below always reads the app's own package whatever class is passed.
                ComponentName comp = new ComponentName(App.getContext(), cls);
                PackageInfo pinfo = App.getContext().getPackageManager().
                        getPackageInfo(comp.getPackageName(), 0);
                version = pinfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        return version;
    }

    public static boolean unzipAndDelete(String zipLocation) {
        boolean result = false;

        byte[] buffer = new byte[8192];
        try {
            File zipPathFile = new File(new URI(zipLocation));

            if (zipPathFile.exists()) {
                // Destination is the folder holding the zip, with a trailing separator so that
                // entry names can be appended directly.
                String destinationPath = zipPathFile.getParentFile().getAbsolutePath() + File.separator;
                // The canonical form resolves "..", links and the like, and keeps the trailing
                // separator so the prefix test below cannot match a sibling folder. For example,
                // "/a/dest2/x" does not start with "/a/dest/".
                String canonicalDestination = new File(destinationPath).getCanonicalPath() + File.separator;

                FileInputStream inputStream = new FileInputStream(zipPathFile);
                ZipInputStream zis = new ZipInputStream(inputStream);
                try {
                    ZipEntry entry;

                    while ((entry = zis.getNextEntry()) != null) {
                        Log.v("Decompress", "Unzipping " + entry.getName());
                        // Entry names are joined to the destination as plain strings, so an entry
                        // "../x" would point one level up; the canonical check below catches that
                        // before anything is opened.
                        String fileName = destinationPath + entry.getName();

                        // Skip entries that would be written outside the destination folder
                        if (!new File(fileName).getCanonicalPath().startsWith(canonicalDestination)) {
                            // Skipped entries are closed without reading, so the stream moves on
                            // to the next entry.
                            zis.closeEntry();
                            continue;
                        }

                        // Opening the output overwrites any existing file of the same name.
                        FileOutputStream fos = new FileOutputStream(fileName);

                        try {
                            synchronized (buffer) {
                                int count;
                                while ((count = zis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, count);
                                }
                            }
                            // Closed only after the entry has been fully read, so getNextEntry
                            // starts at the next entry's header.
                            zis.closeEntry();
                        } finally {
                            fos.close();
                        }

                        // Extraction stops after the first .xml entry
                        if (entry.getName().endsWith(".xml")) {
                            // Any entries after the first .xml one are never extracted, yet the
                            // zip is still deleted and true is returned, so archive order decides
                            // what ends up on disk.
                            break;
                        }
                    }
                } finally {
                    // Closing the zip stream also closes the FileInputStream it wraps, which
                    // releases the file before the delete below.
                    zis.close();
                }
                // The delete result is not checked, so true is returned even if the zip stays on
                // disk.
                zipPathFile.delete();
                result = true;
            }
        } catch (Exception e) {
            Log.e("Decompress", "unzip", e);
        }

        return result;
    }

    /**
     * Converts "HH:mm" to "hh:mm a" in the default locale; in an English locale "18:05" becomes
     * "06:05 PM". The placeholder "-----" is passed through untouched, and a null input throws at
     * equals. If parsing fails, the error is printed but the date stays null while the formatter
     * exists, so formatting it then throws; callers must pass well-formed times.
     */
    public static String convertToTime12(String time24) {
        if (!time24.equals("-----")) {
            SimpleDateFormat sdf = null;
            String outputPattern = "hh:mm a";
            Date date = null;

            try {
                sdf = new SimpleDateFormat(outputPattern, Locale.getDefault());
                String inputPattern = "HH:mm";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());

                date = inputFormat.parse(time24);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String finalTime = "";
            if (sdf != null)
                finalTime = sdf.format(date);

            return finalTime;
        } else {
            return time24;
        }
    }

    /**
     * Formats the current moment as abbreviated weekday, unpadded day, full month name and
     * four-digit year, in the default locale; getFormattedDate uses the same pattern for a given
     * Calendar.
     */
    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMMM yyyy", Locale.getDefault());

        Date currentTime = Calendar.getInstance().getTime();
        return sdf.format(currentTime);
    }

    public static String getFormattedDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMMM yyyy", Locale.getDefault());
        Date currentTime = calendar.getTime();
        return sdf.format(currentTime);
    }

    /**
     * Parses "HH:mm" with no date, so the result is milliseconds from the start of the epoch day
     * in the default time zone. In UTC, "01:30" gives 5,400,000. The value only makes sense
     * relative to another time parsed the same way: "05:00" minus "04:15" is 2,700,000 ms in any
     * zone. An unparseable or null input returns -1.
     */
    public static long getTimeInMilli(String time) {
        SimpleDateFormat sdf = null;
        String outputPattern = "HH:mm";
        long inTimeMillis = -1;

        try {
            sdf = new SimpleDateFormat(outputPattern, Locale.getDefault());
            inTimeMillis = sdf.parse(time).getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return inTimeMillis;
    }

    /**
     * Splits a millisecond duration into hours, minutes and seconds and zero-pads each to two
     * digits; 3,723,000 ms gives 1 h, 2 min, 3 s, shown as "01:02:03". Hours are not wrapped at
     * 24, so 90,000,000 ms gives "25:00:00". Input is expected to be zero or more, since the
     * padding tests assume non-negative parts.
     */
    public static String getCountDownTime(long timeInMilli) {
        String countDownText = "";

        // Integer division drops partial units; minutes and seconds are taken modulo 60 so that
        // they stay in 0 to 59 while hours keep the rest.
        int hr = (int) (timeInMilli / (1000 * 60 * 60));
        int min = (int) ((timeInMilli / (1000 * 60)) % 60);
        int sec = (int) (timeInMilli / (1000) % 60);

        if (hr < 10) {
            countDownText = "0" + hr + ":";
        } else {
            countDownText = hr + ":";
        }

        if (min < 10) {
            countDownText += "0" + min + ":";
        } else {
            countDownText += min + ":";
        }

        if (sec < 10) {
            countDownText += "0" + sec;
        } else {
            countDownText += sec;
        }

        return countDownText;
    }

    /**
     * Names the script stored in preferences via string resources; an unknown script ID matches no
     * case and returns an empty string.
     */
    public static String getSelectedScriptName() {
        String name = "";

        switch (PreferenceUtil.getSelectedScript()) {
            case SCRIPT_USMANI:
                name = App.getContext().getString(R.string.uthmani);
                break;

            case SCRIPT_INDO_PAK:
                name = App.getContext().getString(R.string.indo_pak_asian);
                break;

            case SCRIPT_WITH_TASHKEEL:
                name = App.getContext().getString(R.string.with_tashkeel);
                break;

            case SCRIPT_WITHOUT_TASHKEEL:
                name = App.getContext().getString(R.string.without_tashkeel);
                break;
        }

        return name;
    }

    /**
     * When the model already begins with the manufacturer text, only the capitalised model is
     * returned, which avoids repeating it; manufacturer "maker" with model "maker M1" gives "Maker
     * M1". The test is case-sensitive, so "Maker M1" with manufacturer "maker" gives "Maker Maker
     * M1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    /**
     * Upper-cases only the first character and keeps the rest as is; null or empty gives an empty
     * string instead of throwing.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        }
        return Character.toUpperCase(first) + s.substring(1);
    }

    /**
     * Replaces each ASCII digit with the matching Arabic-Indic digit and then reverses the whole
     * string; 12 becomes the digits for 1 and 2 and is returned as 2 followed by 1. A negative
     * number is reversed too, so its minus sign ends up last.
     */
    public static String getArabicNumber(int number) {
        String arabicNumber = "";
        arabicNumber = ""+number;
        arabicNumber = arabicNumber.replaceAll("0", "٠")
                .replaceAll("1", "١")
                .replaceAll("2", "٢")
                .replaceAll("3", "٣")
                .replaceAll("4", "٤")
                .replaceAll("5", "٥")
                .replaceAll("6", "٦")
                .replaceAll("7", "٧")
                .replaceAll("8", "٨")
                .replaceAll("9", "٩");

        return new StringBuilder(arabicNumber).reverse().toString();
    }

    /**
     * Deletes children before their parent, because a folder must be empty before delete succeeds.
     * Null is ignored, listFiles returns null for plain files so they go straight to delete, and
     * failed deletes are not reported.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.listFiles() != null) {
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);
            }

            fileOrDirectory.delete();
        }
    }

    /**
     * Same city and country formatting as getAddress, but it returns null rather than an empty
     * string when no location is stored or it has no names, so callers can tell "no address"
     * apart.
     */
    public static String getCurrentAddress() {
        String address = null;

        if (PreferenceUtil.getLocation() != null) {

            Location location = PreferenceUtil.getLocation();

            if (location.getCityName() != null) {
                address = location.getCityName();

                if (location.getCountryName() != null) {
                    address += ", " + location.getCountryName();
                }
            } else if (location.getCountryName() != null) {
                address = location.getCountryName();
            }
        }

        return address;
    }

    /**
     * Opens the system chooser for sharing plain text. Only description is sent as the shared
     * text; title is only used as the chooser's heading. The context is used only to start the
     * chooser.
     */
    public static void share(String title, String description, Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, description);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(sharingIntent, title));
    }

    /**
     * Maps the stored theme ID to a style resource for setTheme. The default label shares the
     * light-green branch, so an unknown or missing preference value also gives the light-green
     * style.
     */
    public static int getTheme() {
        int theme;

        switch (PreferenceUtil.getSelectedTheme()) {

            default:
            case Theme.THEME_LIGHT_GREEN:
                theme = R.style.AppThemeLightGreen;
                break;
            case Theme.THEME_GREY:
                theme = R.style.AppThemeGrey;
                break;
            case Theme.THEME_BROWN:
                theme = R.style.AppThemeBrown;
                break;
            case Theme.THEME_DEEP_ORANGE:
                theme = R.style.AppThemeDeepOrange;
                break;
            case Theme.THEME_BLUE_GREY:
                theme = R.style.AppThemeBlueGrey;
                break;
            case Theme.THEME_CYAN:
                theme = R.style.AppThemeCyan;
                break;
            case Theme.THEME_PURPLE:
                theme = R.style.AppThemePurple;
                break;
            case Theme.THEME_GREEN:
                theme = R.style.AppThemeGreen;
                break;
            case Theme.THEME_AMBER:
                theme = R.style.AppThemeAmber;
                break;
            case Theme.THEME_YELLOW:
                theme = R.style.AppThemeYellow;
                break;
            case Theme.THEME_LIME:
                theme = R.style.AppThemeLime;
                break;
            case Theme.THEME_TEAL:
                theme = R.style.AppThemeTeal;
                break;
            case Theme.THEME_ORANGE:
                theme = R.style.AppThemeOrange;
                break;
            case Theme.THEME_INDIGO:
                theme = R.style.AppThemeIndigo;
                break;
            case Theme.THEME_DEEP_PURPLE:
                theme = R.style.AppThemeDeepPurple;
                break;
            case Theme.THEME_BLUE:
                theme = R.style.AppThemeBlue;
                break;
            case Theme.THEME_LIGHT_BLUE:
                theme = R.style.AppThemeLightBlue;
                break;
            case Theme.THEME_PINK:
                theme = R.style.AppThemePink;
                break;
            case Theme.THEME_RED:
                theme = R.style.AppThemeRed;
                break;
            case Theme.THEME_GOLDEN:
                theme = R.style.AppThemeGolden;
                break;
            case Theme.THEME_BLACK:
                theme = R.style.AppThemeBlack;
                break;
        }

        return theme;
    }

    /**
     * Logs, for each signing certificate of the app, a Base64 string of its SHA-1 digest ("SHA" is
     * the standard Java name for SHA-1). Flags 0 is Base64.DEFAULT, which ends the text with a
     * newline. Every failure is logged and swallowed, so this never throws to the caller.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    /**
     * Returns a color resource ID, not a resolved color value, so callers still have to resolve it
     * through a Context. Unknown theme IDs fall to the default branch and give light green, which
     * matches getTheme.
     */
    public static int getColor() {
        int color;

        switch (PreferenceUtil.getSelectedTheme()) {

            case Theme.THEME_LIGHT_GREEN:
            default:
                color = R.color.colorLightGreen500;
                break;
            case Theme.THEME_GREY:
                color = R.color.colorGrey500;
                break;
            case Theme.THEME_BROWN:
                color = R.color.colorBrown500;
                break;
            case Theme.THEME_DEEP_ORANGE:
                color = R.color.colorDeepOrange500;
                break;
            case Theme.THEME_BLUE_GREY:
                color = R.color.colorBlueGrey500;
                break;
            case Theme.THEME_CYAN:
                color = R.color.colorCyan500;
                break;
            case Theme.THEME_PURPLE:
                color = R.color.colorPurple500;
                break;
            case Theme.THEME_GREEN:
                color = R.color.colorGreen500;
                break;
            case Theme.THEME_AMBER:
                color = R.color.colorAmber500;
                break;
            case Theme.THEME_YELLOW:
                color = R.color.colorYellow500;
                break;
            case Theme.THEME_LIME:
                color = R.color.colorLime500;
                break;
            case Theme.THEME_TEAL:
                color = R.color.colorTeal500;
                break;
            case Theme.THEME_ORANGE:
                color = R.color.colorOrange500;
                break;
            case Theme.THEME_INDIGO:
                color = R.color.colorIndigo500;
                break;
            case Theme.THEME_DEEP_PURPLE:
                color = R.color.colorDeepPurple500;
                break;
            case Theme.THEME_BLUE:
                color = R.color.colorBlue500;
                break;
            case Theme.THEME_LIGHT_BLUE:
                color = R.color.colorLightBlue500;
                break;
            case Theme.THEME_PINK:
                color = R.color.colorPink500;
                break;
            case Theme.THEME_RED:
                color = R.color.colorRed500;
                break;
            case Theme.THEME_GOLDEN:
                color = R.color.colorGolden500;
                break;
            case Theme.THEME_BLACK:
                color = R.color.colorBlack;
                break;
        }

        return color;
    }

    /**
     * Resolves a theme attribute, such as a Material color attribute, against the view's context
     * and returns the packed color value itself rather than a resource ID; MaterialColors.getColor
     * reports an error if the current theme does not define that attribute.
     */
    public static int getColor(View view, int attrName) {
        TypedValue typedValue = new TypedValue();
        int color = MaterialColors.getColor(view, attrName);
        return color;
    }
}
