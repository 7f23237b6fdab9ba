/*
 * Drives the Quran settings screens under Robolectric and checks that each choice reaches
 * PreferenceUtil. clickSetting taps a row of the settings list and returns the intent that the tap
 * started, and the test hands that intent to buildActivity to open the next screen. The script
 * choice has no screen of its own and is read from the latest dialog instead. The second test
 * opens TranslationActivity once for translations and once for reciters, and finds rows by their
 * shown text through row().
 */
package com.belnerio.holyquranlite.quran;

import static com.belnerio.holyquranlite.quran.QuranTesting.idle;
import static com.belnerio.holyquranlite.quran.QuranTesting.layOut;
import static com.belnerio.holyquranlite.quran.QuranTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.quran.util.TranslationUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class QuranSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks with a null view, passing the row as both position and id. getNextStartedActivity
     * also removes the intent it returns, so the next call sees only the next start. For row 1 the
     * result is ignored, because that row's choice is made in a dialog.
     */
    private Intent clickSetting(QuranSettingsActivity settings, int row) {
        ListView list = settings.findViewById(R.id.listView);
        list.performItemClick(null, row, row);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsStoreTheGeneralChoicesTheScriptAndTheFontSizes() {
        QuranSettingsActivity settings = Robolectric.buildActivity(QuranSettingsActivity.class).setup().get();

        GeneralSettingsActivity general = Robolectric.buildActivity(GeneralSettingsActivity.class,
                clickSetting(settings, 0)).setup().get();
        general.findViewById(R.id.rdEnglish).performClick();
        general.findViewById(R.id.toggleResume).performClick();
        assertEquals(Util.LANGUAGE_ENGLISH, PreferenceUtil.getSurahNamesLanguage());
        assertTrue(PreferenceUtil.getResumeApp());

        clickSetting(settings, 1);
        androidx.appcompat.app.AlertDialog scripts = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks item 3 of the script dialog. The expected verse text below is what getData(1, 1)
        // returns once this script is selected.
        scripts.getListView().performItemClick(null, 3, 3);
        assertEquals(Util.SCRIPT_WITHOUT_TASHKEEL, PreferenceUtil.getSelectedScript());
        assertEquals("آية ١", new TranslationUtil().getData(1, 1));

        FontSettingsActivity fonts = Robolectric.buildActivity(FontSettingsActivity.class,
                clickSetting(settings, 2)).setup().get();
        ((SeekBar) fonts.findViewById(R.id.prgBarScriptFont)).setProgress(40);
        assertEquals("40", ((TextView) fonts.findViewById(R.id.txtScriptFontSizeValue)).getText().toString());
        // RELOAD_DATA is a static flag. Clearing it before Save proves that the save itself sets
        // it, not an earlier step or test.
        Util.RELOAD_DATA = false;
        fonts.findViewById(R.id.btnSave).performClick();
        assertEquals(40, PreferenceUtil.getScriptFontSize());
        assertTrue("the reader makes its rows again", Util.RELOAD_DATA);
    }

    /** The row of the list that shows this text, scrolled into view. */
    private View row(RecyclerView list, String text) {
        // Each adapter position is scrolled to and laid out so that its view holder exists. The
        // first row whose texts contain the wanted text wins, and a name on no row ends in an
        // AssertionError.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            View row = layOut(list).findViewHolderForAdapterPosition(position).itemView;
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void translationAndReciterListsChooseDownloadAndDelete() throws Exception {
        // Storage is reported mounted before any file is written under Util.getTranslationsPath().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceUtil.getSelectedTranslation();
        PreferenceUtil.getSelectedTranslation2();
        // This empty file is the one the Sahih International delete below must remove.
        File sahih = new File(Util.getTranslationsPath() + "2.xml");
        sahih.createNewFile();
        TranslationActivity translations = Robolectric.buildActivity(TranslationActivity.class,
                new Intent(app, TranslationActivity.class).putExtra("isTranslation", true)).setup().get();
        RecyclerView list = translations.findViewById(R.id.recTranslations);

        // Both slots are taken (2 and 8): freeing the second lets Arberry (51) in, and downloads it.
        row(list, "English Transliteration").performClick();
        row(list, "A. J. Arberry").performClick();
        // Lets queued main-looper work finish before the second slot and the download manager are
        // checked.
        idle();
        assertEquals(51, PreferenceUtil.getSelectedTranslation2());
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the first download queued, and its URI must name the zip of translation 51.
        assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getUri().toString().endsWith("/alquran/trans/51.zip"));

        row(list, "Sahih International").findViewById(R.id.imgDelete).performClick();
        android.app.AlertDialog sure = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming runs the delete. After idle() the file is gone, and the first slot reads -1
        // because Sahih International held it.
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(sahih.exists());
        assertEquals(-1, PreferenceUtil.getSelectedTranslation());

        // The same activity with isTranslation false lists reciters, and tapping a row selects
        // that reciter directly.
        TranslationActivity reciters = Robolectric.buildActivity(TranslationActivity.class,
                new Intent(app, TranslationActivity.class).putExtra("isTranslation", false)).setup().get();
        row(reciters.findViewById(R.id.recTranslations), "Mishary Rashid Alafasy").performClick();
        assertEquals(Util.RECITER_AL_AFASY, PreferenceUtil.getSelectedReciter());
    }
}
