/*
 * Checks the bookmark store and the reading of translations. The bookmark test adds a duplicate
 * and a removed verse, then swaps App's context and reads the store again through getInstance to
 * see what was kept. The parser test feeds TranslationParser small XML strings held in memory,
 * both valid and broken.
 */
package com.belnerio.holyquranlite.quran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContextWrapper;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.quran.util.TranslationParser;
import com.belnerio.holyquranlite.quran.util.TranslationUtil;
import com.belnerio.holyquranlite.util.BookmarksUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class QuranStoreTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bookmarksKeepOneEntryPerVerseDropEmptiedSurahsAndOutliveTheApp() {
        BookmarksUtil store = BookmarksUtil.getInstance();
        store.addBookmark(2, 255, "");
        store.addBookmark(2, 255, "Ayat al-Kursi");
        store.addBookmark(3, 1, "");
        store.removeBookmark(3, 1);
        // The second add on 2:255 leaves one entry for it. Removing 3:1 drops surah 3 altogether,
        // so one surah with one bookmark remains.
        assertEquals(1, store.getBookmarks().size());
        assertEquals(1, store.getBookmarks().get(0).getBookmarks().size());

        // A later start of the app reads what was stored.
        App.setContext(new ContextWrapper(app));
        // After the context swap, the store must still report 2:255, and must report 3:1 as gone.
        BookmarksUtil later = BookmarksUtil.getInstance();
        assertTrue(later.isBookmark(2, 255));
        assertFalse(later.isBookmark(3, 1));
        String[] notes = later.getNotes(2);
        // There is one slot per verse of surah 2, and verse n's note sits at index n-1, so 255
        // maps to 254. Verses without a note stay null.
        assertEquals(286, notes.length);
        assertEquals("Ayat al-Kursi", notes[254]);
        assertNull(notes[0]);
        // Translation 7 of surah 2 returns exactly the bookmark notes.
        assertArrayEquals(notes, new TranslationUtil().getTranslation(2, 7));
    }

    @Test
    public void translationParserReadsOneSuraInVerseOrderAndRejectsBrokenFiles() throws IOException {
        // Translation 105 of surah 112 gives its four verses in order.
        assertArrayEquals(new String[]{"آیت ۱", "آیت ۲", "آیت ۳", "آیت ۴"},
                new TranslationUtil().getTranslation(112, 105));

        TranslationParser parser = new TranslationParser();
        String file = "<quran><sura index=\"1\"><aya>a</aya></sura><sura index=\"2\"><aya>b</aya><aya>c</aya></sura></quran>";
        // Only the aya elements of the requested sura are kept, in file order. A sura absent from
        // the file leaves getTranslation null, and a malformed file throws IOException and also
        // leaves it null.
        parser.parse(new ByteArrayInputStream(file.getBytes(StandardCharsets.UTF_8)), 2);
        assertArrayEquals(new String[]{"b", "c"}, parser.getTranslation());
        parser.parse(new ByteArrayInputStream(file.getBytes(StandardCharsets.UTF_8)), 3);
        assertNull(parser.getTranslation());
        try {
            parser.parse(new ByteArrayInputStream("<quran><sura index=\"1\"><aya>a</sura>".getBytes(StandardCharsets.UTF_8)), 1);
            fail("a malformed file is an error");
        } catch (IOException expected) {
            assertNull(parser.getTranslation());
        }
    }
}
