/*
 * Walks the Quran reader through its screens under Robolectric. The tests cover resuming from the
 * main list, the per-verse row menu with bookmarks, notes and sharing, jumping and bookmarks from
 * the options menu, and search. Each next screen is built from the intent the previous one
 * recorded through shadowOf(app).getNextStartedActivity(), so both the extras sent and how the
 * receiving screen reads them are checked. setUp selects QuranTesting's inline loading, while
 * opensAtTheTop switches to loadLater and finishLoading to see where the list lands when its
 * verses arrive after layout. tearDown's closeAll releases what each test opened.
 */
package com.belnerio.holyquranlite.quran;

import static com.belnerio.holyquranlite.quran.QuranTesting.idle;
import static com.belnerio.holyquranlite.quran.QuranTesting.page;
import static com.belnerio.holyquranlite.quran.QuranTesting.texts;
import static com.belnerio.holyquranlite.quran.QuranTesting.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.BookmarksUtil;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class QuranReaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        QuranTesting.loadInline();
    }

    @After
    public void tearDown() {
        QuranTesting.closeAll();
    }

    /**
     * Both extras are always set; a verse number of 0 is passed when only the surah matters.
     */
    private SurahActivity open(int surahId, int verseNo) {
        Intent intent = new Intent(app, SurahActivity.class)
                .putExtra("EXTRA_SURAH_ID", surahId).putExtra("EXTRA_VERSE_NO", verseNo);
        return QuranTesting.launch(SurahActivity.class, intent);
    }

    /**
     * The intent opens the reader at this verse of Al-Baqarah (where verse n is row n): laid out
     * before its verses come in, as on a device, the list shows the verse at its top.
     */
    private void opensAtTheTop(Intent intent, int verseNo) {
        assertEquals(SurahActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("EXTRA_SURAH_ID", 0));
        assertEquals(verseNo, intent.getIntExtra("EXTRA_VERSE_NO", 0));
        // With loading deferred, the list is laid out empty first, so the assertion covers the
        // scroll made once the verses arrive.
        QuranTesting.loadLater();
        RecyclerView verses = page(QuranTesting.launch(SurahActivity.class, intent), 2);
        QuranTesting.finishLoading();
        assertEquals(verseNo, QuranTesting.top(verses));
    }

    @Test
    public void quranScreenResumesTheLastReadVerseAndItsListsOpenTheReader() {
        // Surah 9 has no Bismillah row, so the saved row 4 is verse 5.
        PreferenceUtil.setResumeApp(true);
        // saveSelectedSurah takes no argument and saves the static SELECTED_SURAH, so the static
        // must be set first.
        Util.SELECTED_SURAH = 9;
        PreferenceUtil.saveSelectedSurah();
        PreferenceUtil.saveSelectedVerse(4);
        // With resume on and a saved place, creating the main screen immediately starts the
        // reader.
        ActivityController<QuranMainActivity> controller = Robolectric.buildActivity(QuranMainActivity.class).setup();
        Intent resume = shadowOf(app).getNextStartedActivity();
        assertEquals(SurahActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(9, resume.getIntExtra("EXTRA_SURAH_ID", 0));
        assertEquals(5, resume.getIntExtra("EXTRA_VERSE_NO", 0));
        // A recreated list, as after a rotation, stays on the list.
        QuranMainActivity main = controller.recreate().get();
        assertNull(shadowOf(app).getNextStartedActivity());

        RecyclerView surahs = QuranTesting.layOut(main.findViewById(R.id.recSurah));
        // Scrolls and lays out again so that position 17 has a view holder; list position n opens
        // surah n + 1, here 18.
        surahs.scrollToPosition(17);
        QuranTesting.layOut(surahs).findViewHolderForAdapterPosition(17).itemView.performClick();
        assertEquals(18, shadowOf(app).getNextStartedActivity().getIntExtra("EXTRA_SURAH_ID", 0));
        RecyclerView juz = QuranTesting.layOut(main.findViewById(R.id.recChapter));
        // Position 2 is the third juz, which is expected to open surah 2 at verse 253.
        juz.findViewHolderForAdapterPosition(2).itemView.performClick();
        opensAtTheTop(shadowOf(app).getNextStartedActivity(), 253);
    }

    @Test
    public void readerOpensAtTheVerseAndItsRowMenuBookmarksWritesNotesAndShares() {
        SurahActivity activity = open(2, 255);
        assertEquals("البقرة", title(activity));
        RecyclerView list = page(activity, 2);
        // In this surah row n is verse n, so row 255 holds verse 255.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(255);
        assertTrue(texts(row.itemView).get(0).startsWith("ءَايَة ٢٥٥"));

        row.itemView.findViewById(R.id.txtOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem bookmark = menu.getMenu().findItem(R.id.menuBookmark);
        // The popup is never really shown, so its click listener is called directly with the item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(bookmark);
        assertTrue(BookmarksUtil.getInstance().isBookmark(2, 255));

        row.itemView.findViewById(R.id.txtOptions).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        // After bookmarking, the same menu item is expected to carry the delete title.
        assertEquals(activity.getString(R.string.delete_bookmark), menu.getMenu().findItem(R.id.menuBookmark).getTitle());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuAddNote));
        Intent notes = shadowOf(app).getNextStartedActivity();
        assertEquals(AddNotesActivity.class.getName(), notes.getComponent().getClassName());

        AddNotesActivity addNotes = Robolectric.buildActivity(AddNotesActivity.class, notes).setup().get();
        ((EditText) addNotes.findViewById(R.id.edtNotes)).setText("Ayat al-Kursi");
        shadowOf(addNotes).clickMenuItem(R.id.action_done);
        // Notes for a surah come back as an array indexed by verse minus one, so verse 255 is at
        // 254.
        assertEquals("Ayat al-Kursi", BookmarksUtil.getInstance().getNotes(2)[254]);
        assertTrue(addNotes.isFinishing());

        page(activity, 2).findViewHolderForAdapterPosition(255).itemView.findViewById(R.id.txtOptions).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuShare));
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, and the
        // text cites the verse first and then the surah.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("( 255:2 )"));
    }

    @Test
    public void jumpAndBookmarksFromTheMenuMoveTheReader() {
        SurahActivity activity = open(1, 0);
        shadowOf(activity).clickMenuItem(R.id.action_jump);
        // Jump is started for a result, so its intent is taken from the for-result record, and its
        // answer is fed back later through receiveResult.
        Intent jumpIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, jumpIntent).setup().get();
        ((Spinner) jump.findViewById(R.id.spnSurahs)).setSelection(17);
        ((EditText) jump.findViewById(R.id.editVerses)).setText("111");
        // Spinner position 17 is surah 18, and verse 111 is out of range, so the screen stays
        // open.
        jump.findViewById(R.id.btnJump).performClick();
        assertFalse("Al-Kahf has 110 verses", jump.isFinishing());
        ((EditText) jump.findViewById(R.id.editVerses)).setText("10");
        jump.findViewById(R.id.btnJump).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(jump).getResultCode());

        // Feeding the jump result back switches the open reader, including the static
        // SELECTED_SURAH, to surah 18.
        shadowOf(activity).receiveResult(jumpIntent, Activity.RESULT_OK, shadowOf(jump).getResultIntent());
        assertEquals("الكهف", title(activity));
        assertEquals(18, Util.SELECTED_SURAH);

        BookmarksUtil.getInstance().addBookmark(18, 10, "");
        shadowOf(activity).clickMenuItem(R.id.action_bookmarks);
        Intent bookmarksIntent = shadowOf(app).getNextStartedActivity();
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class, bookmarksIntent).setup().get();
        ExpandableListView groups = bookmarks.findViewById(R.id.list);
        // With group 0 expanded, its header is flat position 0 and its first bookmark is position
        // 1.
        groups.expandGroup(0);
        idle();
        // getView builds a fresh row from the adapter, which is enough to reach and fire its verse
        // click listener.
        groups.getAdapter().getView(1, null, groups).findViewById(R.id.txtVerse).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SurahActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(18, back.getIntExtra("EXTRA_SURAH_ID", 0));
        assertEquals(10, back.getIntExtra("EXTRA_VERSE_NO", 0));
    }

    @Test
    public void searchFromTheReaderOpensTheVerseFound() {
        // Mohsin Khan's translation (4) is bundled, so the search needs no download.
        PreferenceUtil.saveSelectedTranslation(4);
        PreferenceUtil.saveSelectedTranslation2(-1);
        SurahActivity activity = open(2, 0);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.editSearch)).setText("Verse 255");
        // Turns on whole-word matching, so "Verse 255" does not also match longer numbers.
        search.findViewById(R.id.chkWholeWord).performClick();
        search.findViewById(R.id.btnSearch).performClick();

        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        ExpandableListView list = results.findViewById(R.id.expandableList);
        list.expandGroup(0);
        // The first child of the first group is the match, verse 255.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.txtVerse).performClick();
        opensAtTheTop(shadowOf(app).getNextStartedActivity(), 255);
    }

    /** "Verse 25" is a part of "Verse 250" to "Verse 259", and a whole word only in verse 25. */
    @Test
    public void searchMatchesPartsOfWordsUnlessWholeWordIsChecked() {
        PreferenceUtil.saveSelectedTranslation(4);
        PreferenceUtil.saveSelectedTranslation2(-1);
        open(2, 0);
        // Part matches are verse 25 plus verses 250 to 259: 1 + 10 = 11. A whole-word search
        // leaves only verse 25.
        assertEquals(11, searchCount(false));
        assertEquals(1, searchCount(true));
    }

    /**
     * Opens the results screen straight from its extras, limited to the current surah (2, opened
     * just before), and returns the number of children in the first group.
     */
    private int searchCount(boolean wholeWord) {
        Intent intent = new Intent(app, SearchResultsActivity.class).putExtra("keyword", "Verse 25")
                .putExtra("isWholeWord", wholeWord).putExtra("isCurrentSurah", true);
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        idle();
        return ((ExpandableListView) results.findViewById(R.id.expandableList)).getExpandableListAdapter().getChildrenCount(0);
    }
}
