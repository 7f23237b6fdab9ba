package com.belnerio.holyquranlite.quran.receivers;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

import java.io.File;

/**
 * Use DownloadManager for downloading files.
 * Network can be disabled or enabled at any time, DownloadManager handles all cases.
 * <p>
 * To enable Download Manager;
 * 1) Press "Settings" button.
 * 2) Select "Apps" button
 * 3) This will open manage applications. Select a application
 * 4) Search for Download Manager and press it.
 * 5) Press the "Enable" button.
 */
public class DownloadReceiver extends BroadcastReceiver {
    private final String TAG = DownloadReceiver.class.getSimpleName();
    public static final String KEY_CDN_URL = "com.belnerio.holyquranlite.KEY_CDN_URL";


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // -1 marks an absent extra.
            int surahId = -1;
            int reciterId = -1;
            int translationId = -1;
            boolean isReciterTrans = false;

            if (intent.hasExtra("EXTRA_SURAH_ID")) {
                surahId = intent.getIntExtra("EXTRA_SURAH_ID", -1);
            }
            // isReciterTrans is read only when a reciter id is present.
            if (intent.hasExtra("EXTRA_RECITER_ID")) {
                reciterId = intent.getIntExtra("EXTRA_RECITER_ID", -1);
                isReciterTrans = intent.getBooleanExtra("EXTRA_IS_RECITER_TRANS", false);
            }
            if (intent.hasExtra("EXTRA_TRANSLATION_ID")) {
                translationId = intent.getIntExtra("EXTRA_TRANSLATION_ID", -1);
            }
            download(context, surahId, reciterId, translationId, isReciterTrans);

        }
    }

    private static void download(Context context, int surahId, int reciterId, int translationId, boolean isReciterTrans) {

        // Determines if download is for translation
        boolean isTranslation = false;

        String fileName = null;
        String url = null;
        String folderName = null;

        // A surah id means a recitation download and takes precedence over a translation id.
        // Example: reciter 3 and surah 18 fetch recitation/3/18.zip into ROOT_DIRECTORY/3/18/.
        if (surahId != -1) {
            fileName = surahId + ".zip";
            url = getCdnUrl(context) + "/recitation" + File.separator + reciterId + File.separator + fileName;
            folderName = Util.ROOT_DIRECTORY + File.separator + reciterId + File.separator + surahId + File.separator;
        } else {
            if (translationId != -1) {
                fileName = translationId + ".zip";
                // Example: translation 5 fetches trans/5.zip into ROOT_DIRECTORY/trans.
                url = getCdnUrl(context) + "/trans" + File.separator + fileName;
                folderName = Util.ROOT_DIRECTORY + File.separator + "trans";
            }
            // Any request without a surah id is treated as a translation, even when translationId
            // is also -1.
            isTranslation = true;
        }

        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        if (isTranslation) {
            request.setTitle(context.getString(R.string.downloading_translation));
            request.setDescription(Util.getSelectedTranslationName());
        } else {
            request.setTitle(context.getString(R.string.downloading_recitation));
            request.setDescription(Util.getReciterName(reciterId));
        }

        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);


        // External storage has two structure: one inside the package but still external
        //"Android/data/package/files" which is available and non-removable
        //and the other outside /sdcard.

        //Here, we are using the files category to separate quran files from any others.
        if (isExternalStorageWritable()) {
            // The path is relative to the app's external files directory. That directory contains
            // the package name, which DownloadManagerReceiver checks before unzipping.
            request.setDestinationInExternalFilesDir(context,
                    folderName, fileName);

            if (mgr != null) {
                try {
                    // Throws when the Download Manager is disabled, among other cases; the catch
                    // below reports it with a toast.
                    long downloadId = mgr.enqueue(request);

                    /*
                      Save Download id, if download is for recitation (not for translation)
                     */
                    if (!isTranslation) {
                        // Ids are stored per reciter and surah, with a separate slot for reciter
                        // translation audio. Translation downloads keep no id.
                        if (isReciterTrans) {
                            PreferenceUtil.saveReciterTransDownloadId(reciterId, surahId, downloadId);
                        } else {
                            PreferenceUtil.saveReciterDownloadId(reciterId, surahId, downloadId);
                        }
                        // Only recitation downloads announce that they were enqueued.
                        Intent downloadQueuedIntent = new Intent("com.belnerio.holyquranlite.action.ACTION_DOWNLOAD_ENQUEUED");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(downloadQueuedIntent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.enable_to_download_check_download_manager), Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            Toast.makeText(context, R.string.external_storage_writable_and_not_mounted, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The address the zips are fetched from. A "KEY_CDN_URL" entry in the app's preferences
     * replaces the built-in one; that is how a test machine points the downloads at its own
     * server.
     */
    private static String getCdnUrl(Context context) {
        return context.getSharedPreferences(PreferenceUtil.PREFS_PRIVATE, Context.MODE_PRIVATE)
                .getString(KEY_CDN_URL, "https://cdn.example/alquran");
    }

    /**
     * Opens the Download Manager's app settings so the user can enable it. Falls back to the app
     * list when that screen cannot be opened.
     */
    private static void enableDownloadManager(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:com.android.providers.downloads"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent2 = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                context.startActivity(intent2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        // MEDIA_MOUNTED means readable and writable. Read-only media returns false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
}
