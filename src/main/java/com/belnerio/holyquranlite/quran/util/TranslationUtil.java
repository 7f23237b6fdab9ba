/*
 * Loads the verse text and translations shown for a chapter, and reports whether a chapter's files
 * are downloaded or still downloading. getData picks one of four script variants of a chapter's
 * verse strings from packaged string-array resources, using the value from
 * PreferenceUtil.getSelectedScript(). getTranslation sends a translation id to one of four
 * sources: a downloaded XML file, a packaged resource array, a bundled asset, or the bookmarks
 * helper. When a downloadable translation file is missing, the lookup returns null and broadcasts
 * to DownloadReceiver, so a later call can succeed once the file exists. Static helpers check
 * whether a chapter folder holds files and whether a download id stored in PreferenceUtil is still
 * pending, paused or running in the system DownloadManager. The class keeps no fields, so every
 * call reads resources, assets or disk again.
 */
package com.belnerio.holyquranlite.quran.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.quran.receivers.DownloadReceiver;
import com.belnerio.holyquranlite.util.BookmarksUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import java.io.File;
import java.io.IOException;

/**
 * Stateless helper: there are no instance fields, so any two instances behave the same, and the
 * static download helpers need no instance at all. Public callers pass chapters counted from 1.
 * Each method turns that number into the 0-based switch label itself, except the id-4 method,
 * which expects its caller to have done it.
 */
public class TranslationUtil {

    /**
     * Nothing is set up here. Every lookup calls App.getContext() when the method runs, not when
     * the object is built, so creating an instance has no side effects.
     */
    public TranslationUtil() {
    }

    /**
     * Returns every verse string of one chapter, in the script chosen in preferences, as a
     * packaged string-array resource. The chapter is 1-based and the switch subtracts one, so
     * chapter 1 maps to case 0 and chapter 114 to case 113. Any other chapter number, such as 0, a
     * negative value or 115 and above, reaches the default branch and yields the first chapter's
     * array for that script instead of failing. If the stored script is not 1, 2, 3 or 4, no block
     * runs and null is returned, so callers must handle null.
     */
    public String[] getData(int chapter) {

        // Starts as null so that a script value outside the four handled ones leaves it untouched
        // and the method returns null.
        String[] data = null;
        // Read once and then used by all four tests below. The tests therefore compare against one
        // value, and a preference change made while this method runs cannot make two blocks assign
        // data.
        int selectedScript = PreferenceUtil.getSelectedScript();

        // Script value 3 selects the with_tashkeel_ family of arrays. The four script tests are
        // separate if statements rather than else-if, but selectedScript holds a single value, so
        // at most one of them assigns data.
        if (selectedScript == 3) {
            // Switching on chapter - 1 turns the 1-based chapter into a 0-based label. For chapter
            // 36 the label is 35, which picks with_tashkeel_yaseen below. All four blocks use this
            // same mapping, so a given chapter lands on the same label whichever script is active.
            switch (chapter - 1) {
                // Chapter 1 reaches this case. Each case reads its array from resources through
                // App.getContext() every time the method runs; this class keeps nothing between
                // calls.
                case 0:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_fatiha);
                    break;
                case 1:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_baqarah);
                    break;
                case 2:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ali_imran);
                    break;
                case 3:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_nisa);
                    break;
                case 4:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_maidah);
                    break;
                case 5:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_an_am);
                    break;
                case 6:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_araf);
                    break;
                case 7:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_anfal);
                    break;
                case 8:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_tawbah);
                    break;
                case 9:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_yunus);
                    break;
                case 10:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_hud);
                    break;
                case 11:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_yusuf);
                    break;
                case 12:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ar_rad);
                    break;
                case 13:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ibrahim);
                    break;
                case 14:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_hijr);
                    break;
                case 15:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_nahl);
                    break;
                case 16:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_isra);
                    break;
                case 17:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_kahf);
                    break;
                case 18:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_maryam);
                    break;
                case 19:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_taha);
                    break;
                case 20:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_anbya);
                    break;
                case 21:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_haj);
                    break;
                case 22:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_muminun);
                    break;
                case 23:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_noor);
                    break;
                case 24:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_furqan);
                    break;
                case 25:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ash_shuara);
                    break;
                case 26:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_naml);
                    break;
                case 27:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_qasas);
                    break;
                case 28:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_ankabut);
                    break;
                case 29:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ar_rum);
                    break;
                case 30:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_luqman);
                    break;
                case 31:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_as_sajdah);
                    break;
                case 32:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_ahzab);
                    break;
                case 33:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_saba);
                    break;
                case 34:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_fatir);
                    break;
                case 35:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_yaseen);
                    break;
                case 36:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_as_saffat);
                    break;
                case 37:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_saad);
                    break;
                case 38:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_az_zumar);
                    break;
                case 39:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ghafir);
                    break;
                case 40:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_fussilat);
                    break;
                case 41:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ash_shuraa);
                    break;
                case 42:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_az_zukhruf);
                    break;
                case 43:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ad_dukhan);
                    break;
                case 44:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_jathiyah);
                    break;
                case 45:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_ahqaf);
                    break;
                case 46:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_muhammad);
                    break;
                case 47:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_fath);
                    break;
                case 48:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_hujurat);
                    break;
                case 49:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_qaf);
                    break;
                case 50:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_adh_dhariyat);
                    break;
                case 51:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_tur);
                    break;
                case 52:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_najm);
                    break;
                case 53:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_qamar);
                    break;
                case 54:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ar_rahman);
                    break;
                case 55:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_waqiah);
                    break;
                case 56:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_hadid);
                    break;
                case 57:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_mujadila);
                    break;
                case 58:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_hashr);
                    break;
                case 59:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_mumtahanah);
                    break;
                case 60:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_as_saf);
                    break;
                case 61:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_jumuah);
                    break;
                case 62:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_munafiqun);
                    break;
                case 63:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_taghabun);
                    break;
                case 64:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_talaq);
                    break;
                case 65:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_tahrim);
                    break;
                case 66:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_mulk);
                    break;
                case 67:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_qalam);
                    break;
                case 68:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_haqqah);
                    break;
                case 69:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_maaij);
                    break;
                case 70:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_nuh);
                    break;
                case 71:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_jinn);
                    break;
                case 72:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_muzzammil);
                    break;
                case 73:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_muddaththir);
                    break;
                case 74:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_qiyamah);
                    break;
                case 75:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_insan);
                    break;
                case 76:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_mursalat);
                    break;
                case 77:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_naba);
                    break;
                case 78:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_naziat);
                    break;
                case 79:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_abasa);
                    break;
                case 80:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_takwir);
                    break;
                case 81:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_infitar);
                    break;
                case 82:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_mutaffifin);
                    break;
                case 83:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_inshiqaq);
                    break;
                case 84:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_buruj);
                    break;
                case 85:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_tariq);
                    break;
                case 86:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_ala);
                    break;
                case 87:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_ghashiyah);
                    break;
                case 88:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_fajr);
                    break;
                case 89:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_balad);
                    break;
                case 90:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ash_shams);
                    break;
                case 91:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_layl);
                    break;
                case 92:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ad_duhaa);
                    break;
                case 93:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_ash_sharh);
                    break;
                case 94:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_tin);
                    break;
                case 95:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_alaq);
                    break;
                case 96:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_qadr);
                    break;
                case 97:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_bayyinah);
                    break;
                case 98:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_az_zalzalah);
                    break;
                case 99:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_adiyat);
                    break;
                case 100:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_qariah);
                    break;
                case 101:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_at_takathur);
                    break;
                case 102:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_asr);
                    break;
                case 103:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_humazah);
                    break;
                case 104:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_fil);
                    break;
                case 105:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_quraysh);
                    break;
                case 106:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_maun);
                    break;
                case 107:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_kawthar);
                    break;
                case 108:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_kafirun);
                    break;
                case 109:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_nasr);
                    break;
                case 110:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_masad);
                    break;
                case 111:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_ikhlas);
                    break;
                case 112:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_falaq);
                    break;
                case 113:
                    // Chapter 114 is the highest chapter that has its own array in this family.
                    // Chapter 115 gives label 114, which no case matches, so it falls to the
                    // default below.
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_an_nas);
                    break;
                // Catches every label outside 0..113, for example chapter 0 (label -1) or chapter
                // 200 (label 199). It falls back to the first-chapter array
                // with_tashkeel_al_fatiha instead of leaving data null, so an out-of-range chapter
                // under script 3 still returns text.
                default:
                    data = App.getContext().getResources().getStringArray(R.array.with_tashkeel_al_fatiha);
                    break;
            }
        }

        // Script value 4 selects the arrays whose names carry no family prefix, such as al_fatiha.
        // Chapter numbers map to labels and defaults exactly as in the script 3 block.
        if (selectedScript == 4) {
            // Same 0-based label as in the block above. A chapter must appear in every one of the
            // four switches for all scripts to show it, so adding or renaming a chapter resource
            // means editing each switch. Otherwise that script silently falls back to the first
            // chapter.
            switch (chapter - 1) {
                case 0:
                    data = App.getContext().getResources().getStringArray(R.array.al_fatiha);
                    break;
                case 1:
                    data = App.getContext().getResources().getStringArray(R.array.al_baqarah);
                    break;
                case 2:
                    data = App.getContext().getResources().getStringArray(R.array.ali_imran);
                    break;
                case 3:
                    data = App.getContext().getResources().getStringArray(R.array.an_nisa);
                    break;
                case 4:
                    data = App.getContext().getResources().getStringArray(R.array.al_maidah);
                    break;
                case 5:
                    data = App.getContext().getResources().getStringArray(R.array.al_an_am);
                    break;
                case 6:
                    data = App.getContext().getResources().getStringArray(R.array.al_araf);
                    break;
                case 7:
                    data = App.getContext().getResources().getStringArray(R.array.al_anfal);
                    break;
                case 8:
                    data = App.getContext().getResources().getStringArray(R.array.at_tawbah);
                    break;
                case 9:
                    data = App.getContext().getResources().getStringArray(R.array.yunus);
                    break;
                case 10:
                    data = App.getContext().getResources().getStringArray(R.array.hud);
                    break;
                case 11:
                    data = App.getContext().getResources().getStringArray(R.array.yusuf);
                    break;
                case 12:
                    // Resource names for the same chapter differ between families, here ar_ra_d
                    // against with_tashkeel_ar_rad in the script 3 block. Each name must be copied
                    // from its own family's declared resources rather than built from another
                    // block's name, or the build cannot find the resource.
                    data = App.getContext().getResources().getStringArray(R.array.ar_ra_d);
                    break;
                case 13:
                    data = App.getContext().getResources().getStringArray(R.array.ibrahim);
                    break;
                case 14:
                    data = App.getContext().getResources().getStringArray(R.array.al_hijr);
                    break;
                case 15:
                    data = App.getContext().getResources().getStringArray(R.array.an_nahl);
                    break;
                case 16:
                    data = App.getContext().getResources().getStringArray(R.array.al_isra);
                    break;
                case 17:
                    data = App.getContext().getResources().getStringArray(R.array.al_kahf);
                    break;
                case 18:
                    data = App.getContext().getResources().getStringArray(R.array.maryam);
                    break;
                case 19:
                    data = App.getContext().getResources().getStringArray(R.array.taha);
                    break;
                case 20:
                    data = App.getContext().getResources().getStringArray(R.array.al_anbya);
                    break;
                case 21:
                    data = App.getContext().getResources().getStringArray(R.array.al_haj);
                    break;
                case 22:
                    data = App.getContext().getResources().getStringArray(R.array.al_mu_minun);
                    break;
                case 23:
                    data = App.getContext().getResources().getStringArray(R.array.an_nur);
                    break;
                case 24:
                    data = App.getContext().getResources().getStringArray(R.array.al_furqan);
                    break;
                case 25:
                    data = App.getContext().getResources().getStringArray(R.array.ash_shu_ara);
                    break;
                case 26:
                    data = App.getContext().getResources().getStringArray(R.array.an_naml);
                    break;
                case 27:
                    data = App.getContext().getResources().getStringArray(R.array.al_qasas);
                    break;
                case 28:
                    data = App.getContext().getResources().getStringArray(R.array.al_ankabut);
                    break;
                case 29:
                    data = App.getContext().getResources().getStringArray(R.array.ar_rum);
                    break;
                case 30:
                    data = App.getContext().getResources().getStringArray(R.array.luqman);
                    break;
                case 31:
                    data = App.getContext().getResources().getStringArray(R.array.as_sajdah);
                    break;
                case 32:
                    data = App.getContext().getResources().getStringArray(R.array.al_ahzab);
                    break;
                case 33:
                    data = App.getContext().getResources().getStringArray(R.array.saba);
                    break;
                case 34:
                    data = App.getContext().getResources().getStringArray(R.array.fatir);
                    break;
                case 35:
                    data = App.getContext().getResources().getStringArray(R.array.ya_sin);
                    break;
                case 36:
                    data = App.getContext().getResources().getStringArray(R.array.as_saffat);
                    break;
                case 37:
                    data = App.getContext().getResources().getStringArray(R.array.sad);
                    break;
                case 38:
                    data = App.getContext().getResources().getStringArray(R.array.az_zumar);
                    break;
                case 39:
                    data = App.getContext().getResources().getStringArray(R.array.ghafir);
                    break;
                case 40:
                    data = App.getContext().getResources().getStringArray(R.array.fussilat);
                    break;
                case 41:
                    data = App.getContext().getResources().getStringArray(R.array.ash_shuraa);
                    break;
                case 42:
                    data = App.getContext().getResources().getStringArray(R.array.az_zukhruf);
                    break;
                case 43:
                    data = App.getContext().getResources().getStringArray(R.array.ad_dukhan);
                    break;
                case 44:
                    data = App.getContext().getResources().getStringArray(R.array.al_jathiyah);
                    break;
                case 45:
                    data = App.getContext().getResources().getStringArray(R.array.al_ahqaf);
                    break;
                case 46:
                    data = App.getContext().getResources().getStringArray(R.array.muhammad);
                    break;
                case 47:
                    data = App.getContext().getResources().getStringArray(R.array.al_fath);
                    break;
                case 48:
                    data = App.getContext().getResources().getStringArray(R.array.al_hujurat);
                    break;
                case 49:
                    data = App.getContext().getResources().getStringArray(R.array.qaf);
                    break;
                case 50:
                    data = App.getContext().getResources().getStringArray(R.array.adh_dhariyat);
                    break;
                case 51:
                    data = App.getContext().getResources().getStringArray(R.array.at_tur);
                    break;
                case 52:
                    data = App.getContext().getResources().getStringArray(R.array.an_najm);
                    break;
                case 53:
                    data = App.getContext().getResources().getStringArray(R.array.al_qamar);
                    break;
                case 54:
                    data = App.getContext().getResources().getStringArray(R.array.ar_rahman);
                    break;
                case 55:
                    data = App.getContext().getResources().getStringArray(R.array.al_waqi_ah);
                    break;
                case 56:
                    data = App.getContext().getResources().getStringArray(R.array.al_hadid);
                    break;
                case 57:
                    data = App.getContext().getResources().getStringArray(R.array.al_mujadila);
                    break;
                case 58:
                    data = App.getContext().getResources().getStringArray(R.array.al_hashr);
                    break;
                case 59:
                    data = App.getContext().getResources().getStringArray(R.array.al_mumtahanah);
                    break;
                case 60:
                    data = App.getContext().getResources().getStringArray(R.array.as_saf);
                    break;
                case 61:
                    data = App.getContext().getResources().getStringArray(R.array.al_jumu_ah);
                    break;
                case 62:
                    data = App.getContext().getResources().getStringArray(R.array.al_munafiqun);
                    break;
                case 63:
                    data = App.getContext().getResources().getStringArray(R.array.at_taghabun);
                    break;
                case 64:
                    data = App.getContext().getResources().getStringArray(R.array.at_talaq);
                    break;
                case 65:
                    data = App.getContext().getResources().getStringArray(R.array.at_tahrim);
                    break;
                case 66:
                    data = App.getContext().getResources().getStringArray(R.array.al_mulk);
                    break;
                case 67:
                    data = App.getContext().getResources().getStringArray(R.array.al_qalam);
                    break;
                case 68:
                    data = App.getContext().getResources().getStringArray(R.array.al_haqqah);
                    break;
                case 69:
                    data = App.getContext().getResources().getStringArray(R.array.al_ma_arij);
                    break;
                case 70:
                    data = App.getContext().getResources().getStringArray(R.array.nuh);
                    break;
                case 71:
                    data = App.getContext().getResources().getStringArray(R.array.al_jin);
                    break;
                case 72:
                    data = App.getContext().getResources().getStringArray(R.array.al_muzzammil);
                    break;
                case 73:
                    data = App.getContext().getResources().getStringArray(R.array.al_muddaththir);
                    break;
                case 74:
                    data = App.getContext().getResources().getStringArray(R.array.al_qiyamah);
                    break;
                case 75:
                    data = App.getContext().getResources().getStringArray(R.array.al_insan);
                    break;
                case 76:
                    data = App.getContext().getResources().getStringArray(R.array.al_mursalat);
                    break;
                case 77:
                    data = App.getContext().getResources().getStringArray(R.array.an_naba);
                    break;
                case 78:
                    data = App.getContext().getResources().getStringArray(R.array.an_nazi_at);
                    break;
                case 79:
                    data = App.getContext().getResources().getStringArray(R.array.abasa);
                    break;
                case 80:
                    data = App.getContext().getResources().getStringArray(R.array.at_takwir);
                    break;
                case 81:
                    data = App.getContext().getResources().getStringArray(R.array.al_infitar);
                    break;
                case 82:
                    data = App.getContext().getResources().getStringArray(R.array.al_mutaffifin);
                    break;
                case 83:
                    data = App.getContext().getResources().getStringArray(R.array.al_inshiqaq);
                    break;
                case 84:
                    data = App.getContext().getResources().getStringArray(R.array.al_buruj);
                    break;
                case 85:
                    data = App.getContext().getResources().getStringArray(R.array.at_tariq);
                    break;
                case 86:
                    data = App.getContext().getResources().getStringArray(R.array.al_ala);
                    break;
                case 87:
                    data = App.getContext().getResources().getStringArray(R.array.al_ghashiyah);
                    break;
                case 88:
                    data = App.getContext().getResources().getStringArray(R.array.al_fajr);
                    break;
                case 89:
                    data = App.getContext().getResources().getStringArray(R.array.al_balad);
                    break;
                case 90:
                    data = App.getContext().getResources().getStringArray(R.array.ash_shams);
                    break;
                case 91:
                    data = App.getContext().getResources().getStringArray(R.array.al_layl);
                    break;
                case 92:
                    data = App.getContext().getResources().getStringArray(R.array.ad_duhaa);
                    break;
                case 93:
                    data = App.getContext().getResources().getStringArray(R.array.ash_sharh);
                    break;
                case 94:
                    data = App.getContext().getResources().getStringArray(R.array.at_tin);
                    break;
                case 95:
                    data = App.getContext().getResources().getStringArray(R.array.al_alaq);
                    break;
                case 96:
                    data = App.getContext().getResources().getStringArray(R.array.al_qadr);
                    break;
                case 97:
                    data = App.getContext().getResources().getStringArray(R.array.al_bayyinah);
                    break;
                case 98:
                    data = App.getContext().getResources().getStringArray(R.array.az_zalzalah);
                    break;
                case 99:
                    data = App.getContext().getResources().getStringArray(R.array.al_adiyat);
                    break;
                case 100:
                    data = App.getContext().getResources().getStringArray(R.array.al_qariah);
                    break;
                case 101:
                    data = App.getContext().getResources().getStringArray(R.array.at_takathur);
                    break;
                case 102:
                    data = App.getContext().getResources().getStringArray(R.array.al_asr);
                    break;
                case 103:
                    data = App.getContext().getResources().getStringArray(R.array.al_humazah);
                    break;
                case 104:
                    data = App.getContext().getResources().getStringArray(R.array.al_fil);
                    break;
                case 105:
                    data = App.getContext().getResources().getStringArray(R.array.quraysh);
                    break;
                case 106:
                    data = App.getContext().getResources().getStringArray(R.array.al_maun);
                    break;
                case 107:
                    data = App.getContext().getResources().getStringArray(R.array.al_kawthar);
                    break;
                case 108:
                    data = App.getContext().getResources().getStringArray(R.array.al_kafirun);
                    break;
                case 109:
                    data = App.getContext().getResources().getStringArray(R.array.an_nasr);
                    break;
                case 110:
                    data = App.getContext().getResources().getStringArray(R.array.al_masad);
                    break;
                case 111:
                    data = App.getContext().getResources().getStringArray(R.array.al_ikhlas);
                    break;
                case 112:
                    data = App.getContext().getResources().getStringArray(R.array.al_falaq);
                    break;
                case 113:
                    data = App.getContext().getResources().getStringArray(R.array.an_nas);
                    break;
                // Out-of-range chapters fall back to al_fatiha for script 4, so every known script
                // returns a non-null array for any chapter number.
                default:
                    data = App.getContext().getResources().getStringArray(R.array.al_fatiha);
                    break;
            }
        }

        // Script value 1 selects the usmani_ family of arrays, checked after scripts 3 and 4.
        // Order does not change the result because only one test can match.
        if (selectedScript == 1) {
            // Chapter numbers map to labels as in the blocks above: chapter 2 gives label 1 and
            // loads usmani_al_baqarah.
            switch (chapter - 1) {
                case 0:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_fatiha);
                    break;
                case 1:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_baqarah);
                    break;
                case 2:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ali_imran);
                    break;
                case 3:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_nisa);
                    break;
                case 4:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_maidah);
                    break;
                case 5:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_an_am);
                    break;
                case 6:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_araf);
                    break;
                case 7:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_anfal);
                    break;
                case 8:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_tawbah);
                    break;
                case 9:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_yunus);
                    break;
                case 10:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_hud);
                    break;
                case 11:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_yusuf);
                    break;
                case 12:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ar_ra_d);
                    break;
                case 13:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ibrahim);
                    break;
                case 14:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_hijr);
                    break;
                case 15:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_nahl);
                    break;
                case 16:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_isra);
                    break;
                case 17:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_kahf);
                    break;
                case 18:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_maryam);
                    break;
                case 19:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_taha);
                    break;
                case 20:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_anbya);
                    break;
                case 21:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_haj);
                    break;
                case 22:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_mu_minun);
                    break;
                case 23:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_nur);
                    break;
                case 24:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_furqan);
                    break;
                case 25:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ash_shu_ara);
                    break;
                case 26:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_naml);
                    break;
                case 27:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_qasas);
                    break;
                case 28:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_ankabut);
                    break;
                case 29:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ar_rum);
                    break;
                case 30:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_luqman);
                    break;
                case 31:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_as_sajdah);
                    break;
                case 32:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_ahzab);
                    break;
                case 33:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_saba);
                    break;
                case 34:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_fatir);
                    break;
                case 35:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ya_sin);
                    break;
                case 36:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_as_saffat);
                    break;
                case 37:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_sad);
                    break;
                case 38:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_az_zumar);
                    break;
                case 39:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ghafir);
                    break;
                case 40:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_fussilat);
                    break;
                case 41:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ash_shuraa);
                    break;
                case 42:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_az_zukhruf);
                    break;
                case 43:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ad_dukhan);
                    break;
                case 44:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_jathiyah);
                    break;
                case 45:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_ahqaf);
                    break;
                case 46:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_muhammad);
                    break;
                case 47:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_fath);
                    break;
                case 48:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_hujurat);
                    break;
                case 49:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_qaf);
                    break;
                case 50:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_adh_dhariyat);
                    break;
                case 51:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_tur);
                    break;
                case 52:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_najm);
                    break;
                case 53:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_qamar);
                    break;
                case 54:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ar_rahman);
                    break;
                case 55:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_waqi_ah);
                    break;
                case 56:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_hadid);
                    break;
                case 57:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_mujadila);
                    break;
                case 58:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_hashr);
                    break;
                case 59:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_mumtahanah);
                    break;
                case 60:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_as_saf);
                    break;
                case 61:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_jumu_ah);
                    break;
                case 62:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_munafiqun);
                    break;
                case 63:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_taghabun);
                    break;
                case 64:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_talaq);
                    break;
                case 65:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_tahrim);
                    break;
                case 66:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_mulk);
                    break;
                case 67:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_qalam);
                    break;
                case 68:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_haqqah);
                    break;
                case 69:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_ma_arij);
                    break;
                case 70:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_nuh);
                    break;
                case 71:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_jin);
                    break;
                case 72:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_muzzammil);
                    break;
                case 73:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_muddaththir);
                    break;
                case 74:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_qiyamah);
                    break;
                case 75:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_insan);
                    break;
                case 76:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_mursalat);
                    break;
                case 77:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_naba);
                    break;
                case 78:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_nazi_at);
                    break;
                case 79:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_abasa);
                    break;
                case 80:
                    data = App.getContext().getResources().getStringArray(R.array.usmain_at_takwir);
                    break;
                case 81:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_infitar);
                    break;
                case 82:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_mutaffifin);
                    break;
                case 83:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_inshiqaq);
                    break;
                case 84:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_buruj);
                    break;
                case 85:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_tariq);
                    break;
                case 86:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_ala);
                    break;
                case 87:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_ghashiyah);
                    break;
                case 88:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_fajr);
                    break;
                case 89:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_balad);
                    break;
                case 90:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ash_shams);
                    break;
                case 91:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_layl);
                    break;
                case 92:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ad_duhaa);
                    break;
                case 93:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_ash_sharh);
                    break;
                case 94:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_tin);
                    break;
                case 95:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_alaq);
                    break;
                case 96:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_qadr);
                    break;
                case 97:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_bayyinah);
                    break;
                case 98:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_az_zalzalah);
                    break;
                case 99:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_adiyat);
                    break;
                case 100:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_qariah);
                    break;
                case 101:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_at_takathur);
                    break;
                case 102:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_asr);
                    break;
                case 103:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_humazah);
                    break;
                case 104:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_fil);
                    break;
                case 105:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_quraysh);
                    break;
                case 106:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_maun);
                    break;
                case 107:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_kawthar);
                    break;
                case 108:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_kafirun);
                    break;
                case 109:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_nasr);
                    break;
                case 110:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_masad);
                    break;
                case 111:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_ikhlas);
                    break;
                case 112:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_falaq);
                    break;
                case 113:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_an_nas);
                    break;
                // Same fallback rule as the other scripts: an unmatched label returns the first
                // chapter's usmani_ array instead of null.
                default:
                    data = App.getContext().getResources().getStringArray(R.array.usmani_al_fatiha);
                    break;
            }
        }

        // Script value 2 selects the indo_pak_ family, the last of the four checks. A preference
        // holding any other number gets past all four tests and leaves data null.
        if (selectedScript == 2) {
            switch (chapter - 1) {
                case 0:
                    // Chapter 1 in the indo_pak_ family. Each family lists the same 114 labels, 0
                    // through 113, in the same order.
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_fatiha);
                    break;
                case 1:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_baqarah);
                    break;
                case 2:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ali_imran);
                    break;
                case 3:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_nisa);
                    break;
                case 4:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_maidah);
                    break;
                case 5:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_an_am);
                    break;
                case 6:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_araf);
                    break;
                case 7:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_anfal);
                    break;
                case 8:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_tawbah);
                    break;
                case 9:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_yunus);
                    break;
                case 10:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_hud);
                    break;
                case 11:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_yusuf);
                    break;
                case 12:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ar_ra_d);
                    break;
                case 13:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ibrahim);
                    break;
                case 14:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_hijr);
                    break;
                case 15:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_nahl);
                    break;
                case 16:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_isra);
                    break;
                case 17:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_kahf);
                    break;
                case 18:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_maryam);
                    break;
                case 19:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_taha);
                    break;
                case 20:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_anbya);
                    break;
                case 21:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_haj);
                    break;
                case 22:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_mu_minun);
                    break;
                case 23:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_nur);
                    break;
                case 24:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_furqan);
                    break;
                case 25:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ash_shu_ara);
                    break;
                case 26:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_naml);
                    break;
                case 27:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_qasas);
                    break;
                case 28:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_ankabut);
                    break;
                case 29:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ar_rum);
                    break;
                case 30:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_luqman);
                    break;
                case 31:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_as_sajdah);
                    break;
                case 32:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_ahzab);
                    break;
                case 33:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_saba);
                    break;
                case 34:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_fatir);
                    break;
                case 35:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ya_sin);
                    break;
                case 36:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_as_saffat);
                    break;
                case 37:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_sad);
                    break;
                case 38:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_az_zumar);
                    break;
                case 39:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ghafir);
                    break;
                case 40:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_fussilat);
                    break;
                case 41:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ash_shuraa);
                    break;
                case 42:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_az_zukhruf);
                    break;
                case 43:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ad_dukhan);
                    break;
                case 44:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_jathiyah);
                    break;
                case 45:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_ahqaf);
                    break;
                case 46:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_muhammad);
                    break;
                case 47:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_fath);
                    break;
                case 48:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_hujurat);
                    break;
                case 49:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_qaf);
                    break;
                case 50:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_adh_dhariyat);
                    break;
                case 51:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_tur);
                    break;
                case 52:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_najm);
                    break;
                case 53:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_qamar);
                    break;
                case 54:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ar_rahman);
                    break;
                case 55:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_waqi_ah);
                    break;
                case 56:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_hadid);
                    break;
                case 57:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_mujadila);
                    break;
                case 58:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_hashr);
                    break;
                case 59:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_mumtahanah);
                    break;
                case 60:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_as_saf);
                    break;
                case 61:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_jumu_ah);
                    break;
                case 62:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_munafiqun);
                    break;
                case 63:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_taghabun);
                    break;
                case 64:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_talaq);
                    break;
                case 65:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_tahrim);
                    break;
                case 66:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_mulk);
                    break;
                case 67:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_qalam);
                    break;
                case 68:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_haqqah);
                    break;
                case 69:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_ma_arij);
                    break;
                case 70:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_nuh);
                    break;
                case 71:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_jin);
                    break;
                case 72:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_muzzammil);
                    break;
                case 73:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_muddaththir);
                    break;
                case 74:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_qiyamah);
                    break;
                case 75:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_insan);
                    break;
                case 76:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_mursalat);
                    break;
                case 77:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_naba);
                    break;
                case 78:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_nazi_at);
                    break;
                case 79:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_abasa);
                    break;
                case 80:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_takwir);
                    break;
                case 81:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_infitar);
                    break;
                case 82:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_mutaffifin);
                    break;
                case 83:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_inshiqaq);
                    break;
                case 84:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_buruj);
                    break;
                case 85:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_tariq);
                    break;
                case 86:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_ala);
                    break;
                case 87:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_ghashiyah);
                    break;
                case 88:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_fajr);
                    break;
                case 89:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_balad);
                    break;
                case 90:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ash_shams);
                    break;
                case 91:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_layl);
                    break;
                case 92:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ad_duhaa);
                    break;
                case 93:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_ash_sharh);
                    break;
                case 94:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_tin);
                    break;
                case 95:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_alaq);
                    break;
                case 96:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_qadr);
                    break;
                case 97:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_bayyinah);
                    break;
                case 98:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_az_zalzalah);
                    break;
                case 99:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_adiyat);
                    break;
                case 100:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_qariah);
                    break;
                case 101:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_at_takathur);
                    break;
                case 102:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_asr);
                    break;
                case 103:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_humazah);
                    break;
                case 104:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_fil);
                    break;
                case 105:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_quraysh);
                    break;
                case 106:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_maun);
                    break;
                case 107:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_kawthar);
                    break;
                case 108:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_kafirun);
                    break;
                case 109:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_nasr);
                    break;
                case 110:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_masad);
                    break;
                case 111:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_ikhlas);
                    break;
                case 112:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_falaq);
                    break;
                case 113:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_an_nas);
                    break;
                // Unmatched labels return indo_pak_al_fatiha, matching the fallback of the other
                // three families.
                default:
                    data = App.getContext().getResources().getStringArray(R.array.indo_pak_al_fatiha);
                    break;
            }
        }


        // Null only when the script preference is outside 1..4. Under a known script, every
        // chapter number returns an array because of the default branches.
        return data;
    }

    /**
     * Picks one verse string out of the chapter array returned by getData(chapter), counting
     * verses from 1. The guard accepts verses 1 through data.length. For a chapter array of 7
     * entries, verse 7 reads index 6 and verse 8 returns null. Callers must pass a verse of at
     * least 1, because only the upper end is checked.
     */
    public String getData(int chapter, int verse) {
        // Delegates so that the script preference, the null result for an unknown script and the
        // out-of-range chapter fallback apply here exactly as in the chapter-level call.
        String[] data = getData(chapter);

        // Null is returned both for a missing array and for a verse past the end. Callers cannot
        // tell these two cases apart from the result.
        String verseData = null;

        // Null is tested first so that an unknown script does not throw. The length comparison
        // then bounds the index, because verse - 1 is below length exactly when verse is at most
        // length.
        if (data != null && data.length >= verse) {
            // Converts the 1-based verse to a 0-based array index: verse 1 reads element 0.
            verseData = data[verse - 1];
        }

        return verseData;
    }

    /**
     * Uses the translation id held in Util.SELECTED_TRANSLATION, read at the moment of each call.
     * A change to that static value therefore affects the next lookup without recreating this
     * object.
     */
    public String[] getTranslation(int chapter) {
        return getTranslation(chapter, Util.SELECTED_TRANSLATION);
    }

    /**
     * Same as the one-argument getTranslation but reads Util.SELECTED_TRANSLATION2, so a second
     * translation goes through the same routing, including the download broadcast when its file is
     * missing.
     */
    public String[] getTranslation2(int chapter) {
        return getTranslation(chapter, Util.SELECTED_TRANSLATION2);
    }

    /**
     * Sends a translation id to its data source and returns that chapter's entries, with the
     * chapter counted from 1. Ids in the large case group come from downloaded XML files. Id 4
     * comes from packaged string arrays, id 7 from BookmarksUtil, and id 105 from a bundled asset.
     * Any other id, including 1, matches no case and returns null without starting a download.
     */
    public String[] getTranslation(int chapter, int translationId) {
        // Stays null when translationId is not listed, so an unknown id shows up as a null result
        // rather than an exception.
        String[] data = null;

        // Each id may appear as a case label at most once, which the compiler enforces. An id's
        // source is decided only by which label it sits under.
        switch (translationId) {
            // Every id in this group follows one path: its data lives in a file named after the id
            // under Util.getTranslationsPath(). Adding a new downloadable translation means adding
            // its id here. An id left out returns null and is never downloaded by this method.
            case 2:
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 26:
            case 30:
            case 33:
            case 34:
            case 35:
            case 36:
            case 38:
            case 39:
            case 40:
            case 42:
            case 43:
            case 44:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 73:
            case 75:
            case 76:
            case 87:
            case 89:
            case 92:
            case 93:
            case 95:
            case 97:
            case 99:
            case 102:
            case 103:
            case 104:
                // Passes the id unchanged together with the 1-based chapter. The callee takes its
                // arguments as (transId, chapter), the reverse of this method's parameter order,
                // so keep the order when editing.
                data = getTranslationNew(translationId, chapter);
                break;
            case 4:
                // Id 4 is read from packaged arrays. The callee's switch uses 0-based labels, so
                // one is subtracted here: chapter 1 becomes case 0 and chapter 114 becomes case
                // 113.
                data = getTranslationMohsinKhan(chapter - 1);
                break;
            case 7:
                // Id 7 is served by BookmarksUtil.getNotes with the 1-based chapter passed
                // unchanged. Its entries come from the bookmarks helper rather than from
                // translation files, and whatever that call returns is passed straight back.
                data = BookmarksUtil.getInstance().getNotes(chapter);
                break;
            case 105:
                // Id 105 is read from the bundled asset. It never consults the translations folder
                // and never triggers a download, so it works before anything has been fetched.
                data = getTranslationNewLocally(105, chapter);
                break;
        }
        // A null result can mean an unlisted id, a downloadable file that is still absent, or a
        // read or parse failure. Callers that index the array must check for null first.
        return data;
    }

    /**
     * Loads one chapter of a downloaded translation from the XML file named by its id. If the file
     * exists, a fresh TranslationParser parses it for the requested chapter and its result is
     * returned. Otherwise a download broadcast is sent and null is returned at once, so the caller
     * must ask again later to see the text. For transId 26, the file checked is the translations
     * path followed by 26.xml.
     */
    private String[] getTranslationNew(int transId, int chapter) {
        String[] data = null;

        // An IOException from parsing is caught here, printed and turned into a null result. An
        // unreadable file therefore looks to callers the same as a missing one, except that no
        // download broadcast is sent for it.
        try {
            // The path is built by plain string concatenation, so Util.getTranslationsPath() must
            // end with a separator for the file name to land inside that folder.
            File file = new File(Util.getTranslationsPath() + transId + ".xml");

            // exists() tests only whether something is at the path. Any file there, whatever its
            // content, is handed to the parser, and a parse failure then reaches the catch below.
            if (file.exists()) {
                // A new parser for every call keeps results from different chapters or ids from
                // mixing.
                TranslationParser translationParser = new TranslationParser();
                // The chapter filter is given to parse, and getTranslation is called only after
                // parse returns. If parse throws, the assignment below never happens and data
                // stays null.
                translationParser.parse(file, chapter);
                data = translationParser.getTranslation();
            } else {
                // Missing file: the download is requested by broadcast and data is left null.
                // Every call made while the file is still absent sends another broadcast.
                download(App.getContext(), transId);
            }

        } catch (IOException e) {
            // Only logged. The method still returns data, which is null here because the
            // assignment on success follows the call that threw.
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Reads a translation from an XML file packaged in the app's assets, using the same
     * parse-then-getTranslation sequence as downloaded files. There is no existence check and no
     * download request, because the file is opened straight from the asset manager.
     */
    private String[] getTranslationNewLocally(int transId, int chapter) {
        // Declared without an initial value. The success path and the catch both assign it, so it
        // is definitely set when the method returns.
        String[] data;

        // Created before the try so that it exists before the asset stream is opened. After a
        // failure nothing reads from it.
        TranslationParser translationParser = new TranslationParser();
        try {
            // AssetManager.open throws IOException when the named asset is absent. That lands in
            // the catch below and gives a null result.
            translationParser.parse(App.getContext().getResources().getAssets().open("trans_jalandhry.xml"), chapter);

            // Reached only when parse completed, so the parsed chapter is what gets returned.
            data = translationParser.getTranslation();
        } catch (IOException e) {
            e.printStackTrace();
            // An explicit null marks the failure. Callers get the same null as for an unknown id
            // in getTranslation.
            data = null;
        }

        return data;
    }



    /**
     * Maps a 0-based chapter index to its packaged string array for translation id 4. The caller
     * passes chapter - 1, so index 0 is chapter 1 and 113 is chapter 114. Unlike getData there is
     * no default branch: index 114 and above, or any negative index, leaves data null.
     */
    private String[] getTranslationMohsinKhan(int chapter) {
        String[] data = null;

        // Labels here are already 0-based. Callers must not pass the 1-based chapter, or every
        // chapter shifts by one and chapter 114 returns null.
        switch (chapter) {
            // Index 0, reached from chapter 1 through the subtraction in getTranslation.
            case 0:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_fatiha);
                break;
            case 1:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_baqarah);
                break;
            case 2:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ali_imran);
                break;
            case 3:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_nisa);
                break;
            case 4:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_maidah);
                break;
            case 5:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_an_am);
                break;
            case 6:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_araf);
                break;
            case 7:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_anfal);
                break;
            case 8:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_tawbah);
                break;
            case 9:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_yunus);
                break;
            case 10:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_hud);
                break;
            case 11:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_yusuf);
                break;
            case 12:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ar_rad);
                break;
            case 13:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ibrahim);
                break;
            case 14:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_hijr);
                break;
            case 15:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_nahl);
                break;
            case 16:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_isra);
                break;
            case 17:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_kahf);
                break;
            case 18:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_maryam);
                break;
            case 19:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_taha);
                break;
            case 20:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_anbya);
                break;
            case 21:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_haj);
                break;
            case 22:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_muminun);
                break;
            case 23:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_noor);
                break;
            case 24:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_furqan);
                break;
            case 25:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ash_shuara);
                break;
            case 26:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_naml);
                break;
            case 27:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_qasas);
                break;
            case 28:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_ankabut);
                break;
            case 29:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ar_rum);
                break;
            case 30:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_luqman);
                break;
            case 31:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_as_sajdah);
                break;
            case 32:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_ahzab);
                break;
            case 33:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_saba);
                break;
            case 34:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_fatir);
                break;
            case 35:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_yaseen);
                break;
            case 36:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_as_saffat);
                break;
            case 37:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_saad);
                break;
            case 38:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_az_zumar);
                break;
            case 39:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ghafir);
                break;
            case 40:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_fussilat);
                break;
            case 41:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ash_shuraa);
                break;
            case 42:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_az_zukhruf);
                break;
            case 43:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ad_dukhan);
                break;
            case 44:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_jathiyah);
                break;
            case 45:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_ahqaf);
                break;
            case 46:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_muhammad);
                break;
            case 47:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_fath);
                break;
            case 48:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_hujurat);
                break;
            case 49:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_qaf);
                break;
            case 50:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_adh_dhariyat);
                break;
            case 51:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_tur);
                break;
            case 52:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_najm);
                break;
            case 53:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_qamar);
                break;
            case 54:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ar_rahman);
                break;
            case 55:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_waqiah);
                break;
            case 56:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_hadid);
                break;
            case 57:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_mujadila);
                break;
            case 58:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_hashr);
                break;
            case 59:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_mumtahanah);
                break;
            case 60:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_as_saf);
                break;
            case 61:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_jumuah);
                break;
            case 62:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_munafiqun);
                break;
            case 63:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_taghabun);
                break;
            case 64:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_talaq);
                break;
            case 65:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_tahrim);
                break;
            case 66:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_mulk);
                break;
            case 67:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_qalam);
                break;
            case 68:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_haqqah);
                break;
            case 69:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_maaij);
                break;
            case 70:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_nuh);
                break;
            case 71:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_jinn);
                break;
            case 72:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_muzzammil);
                break;
            case 73:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_muddaththir);
                break;
            case 74:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_qiyamah);
                break;
            case 75:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_insan);
                break;
            case 76:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_mursalat);
                break;
            case 77:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_naba);
                break;
            case 78:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_naziat);
                break;
            case 79:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_abasa);
                break;
            case 80:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_takwir);
                break;
            case 81:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_infitar);
                break;
            case 82:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_mutaffifin);
                break;
            case 83:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_inshiqaq);
                break;
            case 84:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_buruj);
                break;
            case 85:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_tariq);
                break;
            case 86:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_ala);
                break;
            case 87:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_ghashiyah);
                break;
            case 88:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_fajr);
                break;
            case 89:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_balad);
                break;
            case 90:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ash_shams);
                break;
            case 91:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_layl);
                break;
            case 92:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ad_duhaa);
                break;
            case 93:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_ash_sharh);
                break;
            case 94:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_tin);
                break;
            case 95:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_alaq);
                break;
            case 96:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_qadr);
                break;
            case 97:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_bayyinah);
                break;
            case 98:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_az_zalzalah);
                break;
            case 99:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_adiyat);
                break;
            case 100:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_qariah);
                break;
            case 101:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_at_takathur);
                break;
            case 102:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_asr);
                break;
            case 103:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_humazah);
                break;
            case 104:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_fil);
                break;
            case 105:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_quraysh);
                break;
            case 106:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_maun);
                break;
            case 107:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_kawthar);
                break;
            case 108:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_kafirun);
                break;
            case 109:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_nasr);
                break;
            case 110:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_masad);
                break;
            case 111:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_ikhlas);
                break;
            case 112:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_al_falaq);
                break;
            // Last labelled index: 113 corresponds to chapter 114.
            case 113:
                data = App.getContext().getResources().getStringArray(R.array.trans_mohsin_khan_an_nas);
                break;
        }

        // Null for any index outside 0..113, because no default assigns a fallback.
        return data;
    }

    /**
     * Reports whether a chapter's files are on disk for a recitation id and, optionally, a second
     * id. The recitation folder is checked first, and if it is empty or missing the answer is
     * false without checking the other id. With transId -1 only the recitation counts. Otherwise
     * transId gets the same folder test under Util.getReciterPath(transId). Example: recitation 5
     * has files for chapter 2 and transId 3 has none, so the result is false.
     */
    public static boolean isDownloadedFully(int recitationId, int transId, int chapter) {
        // controlNIsync holds the first folder test. When no second id is given it becomes the
        // return value, and there it is always true, because the false case has already returned.
        boolean controlNIsync = isRecitationDownloaded(recitationId, chapter);

        if (!controlNIsync) {
            return false;
        } else if (transId != -1) {
            // transId is checked as another id under the reciter path, not under the translations
            // path used by getTranslationNew.
            return isRecitationDownloaded(transId, chapter);
        } else return controlNIsync;
    }

    /**
     * True when either stored download id for this chapter is pending, paused or running in
     * DownloadManager. A -1 parameter skips that check, and so does a stored value of -1. The two
     * results are combined with OR, so one active download is enough for true.
     */
    public static boolean isDownloading(int recitationId, int transId, int chapter) {
        // -1 is the "no download" value, compared against both before any query is made.
        long downloadId = -1;
        // Stays false unless a query below finds an active status, so a call with both ids -1
        // returns false.
        boolean downloadingChecker = false;

        if (recitationId != -1) {
            // Looked up in PreferenceUtil by recitation id and chapter. A value other than -1 is
            // used as a DownloadManager id below.
            downloadId = PreferenceUtil.getReciterDownloadId(recitationId, chapter);
            if (downloadId != -1) {
                downloadingChecker = checkIsDownloadingInProgress(downloadId);
            }
        }
        if (transId != -1) {
            // A separate preference, getReciterTransDownloadId, supplies the id for transId.
            // downloadId is reused to hold it.
            downloadId = PreferenceUtil.getReciterTransDownloadId(transId, chapter);
            if (downloadId != -1) {
                // The query is written before || so that it always runs. The earlier result is
                // then ORed in, which keeps true if the recitation check already found an active
                // download.
                downloadingChecker = checkIsDownloadingInProgress(downloadId) || downloadingChecker;
            }
        }

        return downloadingChecker;
    }

    /**
     * Looks up one DownloadManager entry by id and returns true only for STATUS_PENDING,
     * STATUS_PAUSED or STATUS_RUNNING. Finished, failed or unknown ids give false, and so do an
     * empty cursor, a null cursor and a missing DownloadManager.
     */
    private static boolean checkIsDownloadingInProgress(long downloadId) {
        boolean downloading = false;

        // Fetched through the application context, so this static helper works without a context
        // from the caller.
        DownloadManager downloadManager = (DownloadManager) App.getContext().getSystemService(Context.DOWNLOAD_SERVICE);

        // getSystemService may return null. The false result then falls through to the else below.
        if (downloadManager != null) {
            DownloadManager.Query query = new DownloadManager.Query();
            // Download ids are unique in DownloadManager, so filtering by one id leaves at most
            // one row in the cursor.
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);

            // A null cursor means false, and there is nothing to close.
            if (cursor == null) {
                downloading = false;
            } else if (!cursor.moveToFirst()) {
                // Empty Cursor
                Log.e(Util.TAG, "Empty row");
                // The cursor is closed here as well as below, because the two branches are
                // exclusive and each must release it. An unknown id ends here, is logged, and
                // returns false.
                cursor.close();
            } else {
                // Reads the status column of the single row to decide whether the download is
                // still active.
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                // Pending, paused and running all count as in progress, since DownloadManager can
                // still resume or start them. Successful and failed entries leave downloading
                // false.
                if (DownloadManager.STATUS_PENDING == status ||
                        DownloadManager.STATUS_PAUSED == status ||
                        DownloadManager.STATUS_RUNNING == status) {

                    downloading = true;
                }

                cursor.close();
            }
        } else {
            // No DownloadManager service is available, so nothing can be in progress.
            downloading = false;
        }

        return downloading;
    }

    /**
     * A chapter counts as downloaded when the folder at Util.getReciterPath(id) followed by the
     * chapter number exists and lists at least one entry. For id 5 and chapter 12, the folder is
     * the reciter path with 12 appended. How many files are present is not checked, so a folder
     * holding a single entry already returns true.
     */
    public static boolean isRecitationDownloaded(int id, int chapter) {
        boolean result;
        // The chapter is appended as a decimal string with no separator, so the reciter path must
        // end with one for the folder to be found.
        File ayahs = new File(Util.getReciterPath(id) + chapter);

        // listFiles returns null for a path that is not a directory or cannot be read, hence the
        // null test before reading length. A plain file at that path therefore gives false.
        // listFiles runs twice, so the folder is read twice on the success path.
        if (ayahs.exists() && ayahs.listFiles() != null && ayahs.listFiles().length > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Sends a broadcast addressed to DownloadReceiver carrying the translation id under the key
     * EXTRA_TRANSLATION_ID, which the receiving side must read with that exact key. It returns at
     * once and reports no result, so callers learn that the download finished only by checking for
     * the file again.
     */
    public static void download(Context context, int transId) {
        // An intent naming its component class reaches only DownloadReceiver, regardless of any
        // intent filters.
        Intent intent = new Intent(context, DownloadReceiver.class);
        intent.putExtra("EXTRA_TRANSLATION_ID", transId);
        context.sendBroadcast(intent);
    }


    /**
     * Single-verse form of getTranslation(chapter, translationId), with the same routing and
     * download side effect, and 1-based verse indexing as in getData(chapter, verse). For transId
     * 4, chapter 1 and verse 2, it returns index 1 of the chapter-1 array. A verse beyond the
     * array length gives null, and so does a null array from a missing file or an unknown id.
     */
    public String getTranslation(int chapter, int verse, int transId) {
        // Can send a download broadcast when transId is a downloadable id whose file is not yet
        // present.
        String[] trans = getTranslation(chapter, transId);

        String verseTrans = null;

        // The null test comes first so that a missing translation returns null instead of
        // throwing. The length test bounds the index, accepting verses 1 through trans.length.
        if (trans != null && trans.length >= verse) {
            verseTrans = trans[verse - 1];
        }

        // Null covers both "no translation available" and "verse past the end". Callers cannot
        // tell these apart.
        return verseTrans;
    }
}
