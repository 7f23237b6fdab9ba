/*
 * Plays downloaded recitations in SurahActivity through Robolectric's ShadowMediaPlayer. setUp
 * makes every clip last one second, records each player as it is created, and turns the bundled
 * clip's file descriptor into the source "opening clip". downloaded() creates empty mp3 files for
 * reciter 1 and lists their sources in files, so played() can map each player to a verse number by
 * index. clipsEnd advances the main looper one second per clip so that clips finish in turn.
 * Screens opened through QuranTesting.launch are closed in tearDown.
 */
package com.belnerio.holyquranlite.quran;

import static com.belnerio.holyquranlite.quran.QuranTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecitationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Every player made, in order, as the sounds it was given. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Set before any activity opens, so verse lists are filled by the time idle() returns.
        QuranTesting.loadInline();
        // Every clip lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The bundled opening clip is played from a file descriptor, which stands for itself here.
        DataSource.setFileDescriptorTransform((fd, offset) -> "opening clip");
        // Util's repeat fields are static and carry over between tests, so each test starts at one
        // play per verse.
        Util.REPEAT_BY = Util.REPEAT_BY_AYA;
        Util.REPEAT_COUNT = 1;
    }

    /** The files of the downloaded recitation of a surah by reciter 1; verse n at index n. */
    private final List<DataSource> files = new ArrayList<>();

    private void downloaded(int surahId, int verses) throws IOException {
        // The folder is holyquran/1/<surah> under the external files directory. Names pad surah
        // and verse to three digits each, so surah 112 verse 3 becomes 112003.mp3.
        File folder = new File(app.getExternalFilesDir(null), "holyquran/1/" + surahId);
        folder.mkdirs();
        // The opening clip takes index 0, so the file of verse n lands at index n.
        files.add(DataSource.toDataSource("opening clip"));
        for (int verse = 1; verse <= verses; verse++) {
            File file = new File(folder, String.format("%03d%03d.mp3", surahId, verse));
            file.createNewFile();
            files.add(DataSource.toDataSource(file.getAbsolutePath()));
        }
    }

    @After
    public void tearDown() {
        QuranTesting.closeAll();
    }

    private SurahActivity open(int surahId) {
        return QuranTesting.launch(SurahActivity.class,
                new Intent(app, SurahActivity.class).putExtra("EXTRA_SURAH_ID", surahId));
    }

    /** The verses played so far: 0 for the opening clip, n for the file of verse n. */
    private List<Integer> played() {
        List<Integer> verses = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // A source that is in neither the opening clip nor the verse files maps to -1.
            verses.add(files.indexOf(player.getDataSource()));
        }
        return verses;
    }

    /** Whether the row of the verse shows the playback highlight (verse n is row n here). */
    private boolean highlighted(SurahActivity activity, int surahId, int verseNo) {
        View row = QuranTesting.page(activity, surahId).findViewHolderForAdapterPosition(verseNo).itemView;
        // The row's background must be a ColorDrawable, or this cast throws.
        return ((ColorDrawable) row.getBackground()).getColor() == Util.getColor(row, R.attr.playBackHighlighterColor);
    }

    private void clipsEnd(int clips) {
        for (int i = 0; i < clips; i++) {
            // Each one-second step lets exactly one clip reach its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    @Test
    public void playStartsWithTheOpeningClipMovesOnAndAPhoneCallPausesIt() throws IOException {
        downloaded(112, 4);
        SurahActivity activity = open(112);
        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnStop).getVisibility());
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE),
                List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two clips end, the opening clip and verse 1, so the third player is on verse 2 and
        // played() is [0, 1, 2].
        clipsEnd(2);
        assertEquals(List.of(0, 1, 2), played());
        assertTrue("verse 2 is highlighted", highlighted(activity, 112, 2));
        assertFalse(highlighted(activity, 112, 1));

        // The phone-state broadcast pauses player 2 and brings Play back. Play then resumes that
        // same player, and no new one is made.
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        idle();
        assertFalse(players.get(2).isReallyPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlay).getVisibility());
        activity.findViewById(R.id.btnPlay).performClick();
        assertTrue("the paused verse goes on", players.get(2).isReallyPlaying());

        // Forward starts a fourth player on verse 3.
        activity.findViewById(R.id.btnForward).performClick();
        assertEquals(3, (int) played().get(3));
        QuranTesting.page(activity, 112).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txtOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Play from here on row 1 starts a fifth player on verse 1.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menuPlayFromHere));
        idle();
        assertEquals(1, (int) played().get(4));
        activity.findViewById(R.id.btnStop).performClick();
        assertFalse(Util.isPlayBack);
    }

    @Test
    public void repeatByVerseAndBySurahPlayTheCountAndThenStopAtTheStart() throws IOException {
        // Al-Fatiha has no opening clip.
        downloaded(1, 2);
        SurahActivity activity = open(1);
        // The count is set after opening but before Play, and it applies to this run.
        Util.REPEAT_COUNT = 2;
        activity.findViewById(R.id.btnPlay).performClick();
        // Five steps cover four clips plus one more, after which playback has stopped. Repeat by
        // verse plays each verse twice: [1, 1, 2, 2].
        clipsEnd(5);
        assertEquals(List.of(1, 1, 2, 2), played());
        assertFalse(Util.isPlayBack);

        // Clearing the list makes played() describe only the second run.
        players.clear();
        // This tap switches repeat to surah, so the whole surah plays twice: [1, 2, 1, 2].
        activity.findViewById(R.id.btnRepeatType).performClick();
        assertEquals(Util.REPEAT_BY_SURAH, Util.REPEAT_BY);
        activity.findViewById(R.id.btnPlay).performClick();
        clipsEnd(5);
        assertEquals(List.of(1, 2, 1, 2), played());
        assertFalse(Util.isPlayBack);
    }
}
