/*
 * Starts an APK download through the system DownloadManager into the public Downloads folder and
 * registers a receiver on the application context. When the completion broadcast for this
 * download's id arrives, the receiver unregisters itself, looks up the downloaded file's URI and,
 * if there is one, starts a view intent for it as a package archive.
 */
package com.syrivia.wuji.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a new app version through the system DownloadManager and opens the installer when
 * that download completes.
 */
public class DownloadAppUtil {

    public static void downloadForAutoInstall(Context context, String url, String fileName, String title) {
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // The id returned here is the only link between this request and the later completion
        // broadcast.
        final long downloadId = manager.enqueue(request);
        // Registering on the application context ties the receiver to the app rather than to the
        // caller, which may finish before the download does.
        final Context appContext = context.getApplicationContext();
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Other downloads, or a broadcast lacking the extra (read as -1), are ignored and
                // leave the receiver registered for the right one.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                appContext.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                // getUriForDownloadedFile gives null unless the download succeeded, and then
                // nothing is launched.
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(apk, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // NEW_TASK lets a non-activity context start the installer, and the read grant
                    // lets it open the content URI.
                    appContext.startActivity(install);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
