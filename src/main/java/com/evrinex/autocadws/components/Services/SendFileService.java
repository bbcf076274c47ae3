/*
 * Service that downloads a file so it can be shared with other apps, tracking each download by the
 * file's primaryVersionId. onStartCommand builds a notification with a cancel action, enters the
 * foreground for the first download, stores a DownloadTask, and requests the file from the API
 * with a DownloadSubscriber holding the task. startDownload later fetches the file through an HTTP
 * call with a DownloadCallback. A receiver that is not exported handles cancel (button or swipe)
 * and share broadcasts, removing the task; when no tasks remain after a cancel, the service leaves
 * the foreground and stops.
 */
package com.evrinex.autocadws.components.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.evrinex.sdk.model.entities.DownloadFileEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.core.shared.network.api.Api;

import app.core.common.services.download.DownloadCallback;
import app.core.common.services.download.DownloadSubscriber;

import i0.b0.t;
import androidx.collection.SimpleArrayMap;
import i0.i.d.i;
import i0.i.d.m;

import java.io.File;
import java.util.concurrent.TimeUnit;

import p0.g0;

public class SendFileService extends Service {

    // State
    public m notificationManager;
    /**
     * Keyed by primaryVersionId, so each file version has at most one task; tasks stay after
     * finishing until a cancel or share broadcast removes them.
     */
    public SimpleArrayMap<Integer, DownloadTask> downloads;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        this.downloads = new SimpleArrayMap<>();
        this.notificationManager = new m(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CANCEL");
        filter.addAction("ACTION_SHARE");
        // Both branches register the receiver as not exported, so other apps cannot send it these
        // actions; the notification's own PendingIntents still reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the foreground notification and unregisters the receiver registered in onCreate.
        stopForeground(true);
        unregisterReceiver(actionReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Requires an intent whose extras carry a FileEntity under "file_entity"; START_NOT_STICKY
        // keeps the system from restarting the service with a null intent.
        FileEntity file = (FileEntity) intent.getExtras().getSerializable("file_entity");
        String source = intent.getExtras().getString("source");
        DownloadTask task = downloads.get(file.primaryVersionId);
        // A repeat request for a file that is still waiting or downloading is ignored; a completed
        // or canceled task is replaced.
        if (task != null && task.state != DownloadTask.STATE_COMPLETE && task.state != DownloadTask.STATE_CANCELED) {
            // Download in progress
            return START_NOT_STICKY;
        }

        //region Notification
        Intent cancel = new Intent("ACTION_CANCEL");
        // All extras are copied so the receiver can read file_entity back from the broadcast.
        cancel.putExtras(intent.getExtras());
        // Both cancel intents share an action, so the button (versionId) and the swipe (size) use
        // different request codes to keep the system from merging them; FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching PendingIntent.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this, file.versionId, cancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent cancelByDismiss = new Intent("ACTION_CANCEL");
        cancelByDismiss.putExtras(intent.getExtras());
        // The "swipe" extra marks a dismissal, which the receiver leaves out of cancel analytics.
        cancelByDismiss.putExtra("swipe", true);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this, file.size, cancelByDismiss, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists has no effect beyond updating its name, so
            // this runs on every request; the sound is muted.
            NotificationChannel channel = new NotificationChannel("AUTOCAD_CHANNEL", getString(R.string.channel_title), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        i builder = new i(this, "AUTOCAD_CHANNEL");
        builder.w.icon = R.drawable.notification_logo;
        builder.w.when = System.currentTimeMillis();
        builder.d(getString(R.string.preparingFile));
        builder.f = i.c(file.name);
        builder.w.deleteIntent = deletePendingIntent;
        builder.p = ContextCompat.getColor(this, R.color.c389FD5);
        builder.a(R.drawable.close, getString(R.string.AD_cancel), cancelPendingIntent);
        builder.e(Notification.FLAG_ONGOING_EVENT, true);

        // The first download promotes the service to the foreground with its notification; later
        // ones are posted separately under their own id.
        if (downloads.isEmpty()) {
            startForeground(file.primaryVersionId, builder.b());
        } else {
            notificationManager.a(file.primaryVersionId, builder.b());
        }
        //endregion

        task = new DownloadTask(this, file, notificationManager, builder, source);
        // Replaces any finished task stored under the same key.
        downloads.put(file.primaryVersionId, task);

        task.startTime = System.currentTimeMillis();
        task.state = DownloadTask.STATE_WAITING;

        // The request carries both version ids and a lowercased value derived from the file name.
        DownloadFileEntity requestEntity = new DownloadFileEntity(task.file.versionId, task.file.primaryVersionId, t.f0(task.file.name).toLowerCase());
        Api.instance.service.downloadFile(requestEntity).G0(new DownloadSubscriber(task));

        return START_NOT_STICKY;
    }

    /*
     * Handles the notification's cancel action (button or swipe) and the share action.
     */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_CANCEL")) {
                FileEntity file = (FileEntity) intent.getSerializableExtra("file_entity");
                // remove returns null if the task is already gone, for example after a share.
                DownloadTask task = downloads.remove(file.primaryVersionId);

                // The service stops only once the last tracked download is removed.
                if (downloads.isEmpty()) {
                    stopForeground(true);
                    SendFileService.this.stopSelf();
                }

                if (task != null) {
                    CountDownTimer timer = task.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Clears this file's notification by id, which also covers tasks that were not
                    // in the foreground.
                    task.notificationManager.b.cancel(null, task.file.primaryVersionId);
                    task.state = DownloadTask.STATE_CANCELED;
                    long secondsElapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - task.startTime);
                    // Only cancels from the button are reported to analytics; swipe dismissals are
                    // not.
                    if (!intent.hasExtra("swipe")) {
                        CadAnalytics.downloadFileCanceled(file, "Cancel Button", secondsElapsed);
                    }
                }
            } else if (intent.getAction().equals("ACTION_SHARE")) {
                // Closes the notification shade so the chooser is visible.
                sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                File f = (File) intent.getSerializableExtra("file");
                FileEntity entity = (FileEntity) intent.getSerializableExtra("file_entity");
                DownloadTask task = downloads.remove(entity.primaryVersionId);

                //Create URI from file
                Uri shareUri = FileProvider.getUriForFile(SendFileService.this, "com.evrinex.autocadws.fileprovider", f);
                Intent shareIntent;
                if (task != null) {
                    // Seconds between download completion and the share tap, reported to
                    // analytics.
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - task.completionTime);
                    CadAnalytics.sendDownloadedFile(entity, seconds);
                }

                //Send file
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/dwg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                Intent chooser = Intent.createChooser(shareIntent, getString(R.string.titleOperationShare));
                // Required because the chooser is started from a service context, not an activity.
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
            }
        }
    };

    /**
     * Per-file download state shared between the service, its receiver and the download handlers;
     * state moves from WAITING (onStartCommand) to DOWNLOADING (startDownload), and the cancel
     * receiver sets CANCELED.
     */
    public static class DownloadTask {

        static final int STATE_WAITING = 0;
        static final int STATE_DOWNLOADING = 1;
        static final int STATE_COMPLETE = 2;
        static final int STATE_CANCELED = 3;

        public final Service service;
        public final FileEntity file;
        public final m notificationManager;
        public final i notificationBuilder;
        public final String source;

        /**
         * Set when the file transfer itself begins, while startTime marks when the request was
         * queued.
         */
        public long downloadStartTime;

        public long startTime;
        /**
         * Read by the share branch to time the gap between completion and sharing.
         */
        public long completionTime;

        /**
         * May be null; canceled by the cancel receiver.
         */
        public CountDownTimer timer;

        public int state;

        public DownloadTask(Service service, FileEntity file, m notificationManager, i notificationBuilder, String source) {
            this.service = service;
            this.file = file;
            this.notificationManager = notificationManager;
            this.notificationBuilder = notificationBuilder;
            this.source = source;
        }

        /**
         * Download for sharing with other apps.
         */
        public static void startDownload(DownloadTask task, String downloadUrl) {

            // Seconds spent waiting for the download URL, passed on to DownloadCallback.
            long secondsElapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - task.startTime);

            task.state = STATE_DOWNLOADING;

            task.notificationBuilder.d(task.service.getString(R.string.downloadingFile));
            task.notificationBuilder.f(100, 0, false);

            // Reposts under the same id so the "preparing" notification is replaced in place.
            task.notificationManager.a(task.file.primaryVersionId, task.notificationBuilder.b());

            task.downloadStartTime = System.currentTimeMillis();

            g0.a builder = new g0.a();
            builder.i(downloadUrl);
            builder.d("@", "NoAuth");

            g0 request = builder.b();

            // Enqueued asynchronously through Firebase Performance's OkHttp wrapper, which records
            // network metrics; DownloadCallback receives the response along with the waiting time.
            FirebasePerfOkHttpClient.enqueue(Api.instance.httpClient.b(request), new DownloadCallback(task, secondsElapsed));
        }

        /**
         * Reports the failure, leaves the foreground state and replaces the notification with an error notification.
         */
        public static void onDownloadFailed(DownloadTask task, boolean offline) {
            CadAnalytics.downloadFileFailed(task.file, offline ? "101 - offline" : "102 - Other");
            // false keeps the notification so it can be turned into the error notice below.
            task.service.stopForeground(false);

            task.notificationBuilder.b.clear();

            task.notificationBuilder.d(task.service.getString(R.string.notificationError));
            task.notificationBuilder.w.icon = R.drawable.error;
            task.notificationBuilder.f(0, 0, false);
            task.notificationBuilder.e(Notification.FLAG_ONGOING_EVENT, false);

            // Posted under the same id, so it replaces the progress notification.
            task.notificationManager.a(task.file.primaryVersionId, task.notificationBuilder.b());
        }
    }

}
