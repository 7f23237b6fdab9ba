/*
 * Reacts to the system download-complete broadcast. It looks up the finished download by id, and
 * if the download succeeded and the file lies under this app's storage, it unzips the file and
 * deletes the archive. It then sends a local broadcast that says whether the download was a
 * translation. Other statuses and files are ignored.
 */
package com.belnerio.holyquranlite.quran.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnerio.holyquranlite.util.Util;

/**
 * Handles Download Completion
 */
public class DownloadManagerReceiver extends BroadcastReceiver {
    private final String TAG = DownloadManagerReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // Without the extra the id falls back to 0; if the query finds no row, the method logs
            // and returns early.
            long downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager downloadManager = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = downloadManager.query(query);

                // The cursor is closed on every path: here, after reading the local URI, or in the
                // non-success branch.
                if (!c.moveToFirst()) {
                    Log.e(TAG, "Empty row");
                    c.close();
                    return;
                }

                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    c.close();
                    // unzip the downloaded file
                    if (localUri != null && localUri.contains("com.belnerio.holyquranlite")) {
                        if (Util.unzipAndDelete(localUri)) {//returns true if successful
                            //send a broadcast
                            Intent downloadCompleteintent = new Intent("com.belnerio.holyquranlite.action.ACTION_DOWNLOAD_COMPLETED");
                            //add extra info depending if action was for translation
                            if (localUri.contains("trans")) {
                                downloadCompleteintent.putExtra("EXTRA_IS_TRANSLATION", true);
                            } else {
                                downloadCompleteintent.putExtra("EXTRA_IS_TRANSLATION", false);
                            }
                            // A local broadcast reaches only receivers registered inside this
                            // app's process.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(downloadCompleteintent);
                        }

                    }
                } else {
                    c.close();
                }
            }
        }
    }
}
