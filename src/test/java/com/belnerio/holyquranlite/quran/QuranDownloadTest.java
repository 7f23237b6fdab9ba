/*
 * Exercises the Quran download path against a local HTTP server that serves the files under
 * stubs/cdn. setUp points DownloadReceiver at that server through the private preferences, and the
 * reader's download offer queues requests. downloadManagerRuns then plays the system
 * DownloadManager's part, so the app's own completion handling can unzip what arrives. The second
 * test hands Util.unzipAndDelete a zip built on the spot, to pin down which entries it extracts
 * and when it gives up. setUp must run before any activity starts so the URL is stored first;
 * tearDown closes what QuranTesting opened and stops the server.
 */
package com.belnerio.holyquranlite.quran;

import static com.belnerio.holyquranlite.quran.QuranTesting.idle;
import static com.belnerio.holyquranlite.quran.QuranTesting.page;
import static com.belnerio.holyquranlite.quran.QuranTesting.texts;
import static org.junit.Assert.assertArrayEquals;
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

import androidx.appcompat.app.AlertDialog;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.quran.receivers.DownloadReceiver;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import example.cdn.CdnServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class QuranDownloadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started fresh for each test and stopped in tearDown. The stored URL uses the port the server
     * reports once started.
     */
    private CdnServer cdn;

    @Before
    public void setUp() throws Exception {
        QuranTesting.loadInline();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        cdn = new CdnServer(new File("stubs/cdn"), 0);
        cdn.start();
        // commit() writes synchronously, so the URL is in place before the test body runs.
        app.getSharedPreferences(PreferenceUtil.PREFS_PRIVATE, Context.MODE_PRIVATE).edit()
                .putString(DownloadReceiver.KEY_CDN_URL, "http://127.0.0.1:" + cdn.getPort() + "/alquran").commit();
    }

    @After
    public void tearDown() {
        QuranTesting.closeAll();
        cdn.stop();
    }

    /**
     * The download manager's part, which Robolectric leaves undone: every waiting request is
     * fetched to its destination and announced as complete. Unzipping is the app's own work.
     */
    private void downloadManagerRuns() throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        // The request count is reread on every pass, so requests queued by a completion broadcast
        // are fetched in the same loop. Requests already marked successful are skipped, so a later
        // call fetches only new ones.
        for (long id = 0; id < shadow.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            File destination = new File(request.getDestination().getPath());
            // FileOutputStream cannot create missing folders, so the destination's parents are
            // made first.
            destination.getParentFile().mkdirs();
            try (InputStream in = new URL(request.getUri().toString()).openStream();
                 OutputStream out = new FileOutputStream(destination)) {
                in.transferTo(out);
            }
            // Marking the request successful keeps any later pass from fetching it again.
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            // Lets the completion receiver finish its unzip before the next request is handled.
            idle();
        }
    }

    @Test
    public void readerDownloadsTheRecitationAndTheTranslationItShowsAndPlaysThem() throws Exception {
        PreferenceUtil.saveSelectedTranslation2(-1);
        SurahActivity activity = QuranTesting.launch(SurahActivity.class,
                new Intent(app, SurahActivity.class).putExtra("EXTRA_SURAH_ID", 113));
        activity.findViewById(R.id.fab).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        downloadManagerRuns();
        File recitation = new File(Util.getReciterPath(1) + 113);
        // Counts what is left in the reciter's surah folder after the archive has been unpacked.
        assertEquals(5, recitation.listFiles().length);
        assertTrue(new File(Util.getTranslationsPath() + "2.xml").exists());
        assertFalse("the zip is deleted once unzipped", new File(recitation, "113.zip").exists());
        // Row 1 carries the verse reference 113:1 from the translation that was just downloaded.
        assertTrue(texts(page(activity, 113).findViewHolderForAdapterPosition(1).itemView).contains("113:1"));

        // Gives every media source a 1000 ms clip and maps file descriptors to one named source,
        // so Robolectric's MediaPlayer can prepare the downloaded file and playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "opening clip");
        activity.findViewById(R.id.btnPlay).performClick();
        assertTrue(Util.isPlayBack);
    }

    @Test
    public void unzipSkipsEntriesOutsideItsFolderStopsAfterTheTranslationAndDeletesTheZip() throws Exception {
        File folder = new File(Util.getTranslationsPath());
        File zip = new File(folder, "9.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // One entry resolves above the folder, one is the translation named after the zip
            // (9.xml), and one comes after it.
            for (String name : new String[]{"../escaped.xml", "9.xml", "after.xml"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        assertTrue(Util.unzipAndDelete(zip.toURI().toString()));
        // Only 9.xml is extracted: the escaping entry is skipped, and extraction stops once the
        // translation is written.
        assertArrayEquals(new String[]{"9.xml"}, folder.list());
        assertFalse(new File(folder.getParentFile(), "escaped.xml").exists());
        // The first call deleted the zip, so a second call on the same URI reports false.
        assertFalse("nothing left to unzip", Util.unzipAndDelete(zip.toURI().toString()));
    }
}
