/*
 * OkHttp calls onResponse or onFailure on its own thread, where the body is copied to a file.
 * Every outcome is then posted to the main looper, so task state and the notification change only
 * on the main thread. Each posted step checks the task's state first, so a cancel that arrives
 * during the transfer suppresses both completion and failure handling.
 */
package app.core.common.services.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Services.SendFileService.DownloadTask;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;

import i0.b0.t;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A download task's transfer: the drawing is written to the app's shared files (which the file
 * provider hands to other apps), and its notification then offers to share it. A failed transfer
 * fails the task.
 */
public class DownloadCallback implements Callback {

    /** DownloadTask's states. */
    private static final int STATE_COMPLETE = 2;
    /**
     * Cancellation is checked when a posted step runs, not when the download finishes, so a late
     * cancel still wins.
     */
    private static final int STATE_CANCELED = 3;

    private final DownloadTask task;
    /** Seconds from the task's start until the download began. */
    private final long secondsElapsed;
    /**
     * Bound to the main looper, so the work posted from OkHttp's thread runs there.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadCallback(DownloadTask task, long secondsElapsed) {
        this.task = task;
        this.secondsElapsed = secondsElapsed;
    }

    @Override
    public void onResponse(Call call, Response response) {
        File file;
        // try-with-resources closes the body on every path, including the unsuccessful early
        // return.
        try (ResponseBody body = response.body()) {
            // The server did answer here, so the failure is reported with offline set to false.
            if (!response.isSuccessful() || body == null) {
                main.post(() -> failed(false));
                return;
            }
            File dir = new File(task.service.getFilesDir(), "Shared");
            // The result of mkdirs is ignored; if the folder can't be made, opening the stream
            // throws an IOException, which fails the task below.
            dir.mkdirs();
            // Named after the drawing, so an earlier file of the same name is overwritten.
            file = new File(dir, task.file.name);
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // The same offline test as onFailure applies to write and read errors alike.
            main.post(() -> failed(!t.E0(task.service)));
            return;
        }
        // file is always assigned here, because every other path has returned.
        main.post(() -> completed(file));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        main.post(() -> failed(!t.E0(task.service)));
    }

    private void failed(boolean offline) {
        if (task.state != STATE_CANCELED) {
            DownloadTask.onDownloadFailed(task, offline);
        }
    }

    private void completed(File file) {
        if (task.state == STATE_CANCELED) {
            return;
        }
        task.state = STATE_COMPLETE;
        // Set before the analytics call, which gets the duration in whole seconds, truncated:
        // 2,500 ms counts as 2.
        task.completionTime = System.currentTimeMillis();
        CadAnalytics.downloadFileCompleted(task.file, task.source, secondsElapsed,
                TimeUnit.MILLISECONDS.toSeconds(task.completionTime - task.startTime));

        Intent share = new Intent("ACTION_SHARE").setPackage(task.service.getPackageName());
        share.putExtra("file", file);
        share.putExtra("file_entity", task.file);
        // The request code is the file's version id, so each file gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same id.
        PendingIntent sharePendingIntent = PendingIntent.getBroadcast(task.service, task.file.primaryVersionId, share,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // false keeps the notification shown, so it can be turned into the share offer.
        task.service.stopForeground(false);
        task.notificationBuilder.b.clear();
        task.notificationBuilder.d(task.service.getString(R.string.fileReadyToShare));
        task.notificationBuilder.f(0, 0, false);
        task.notificationBuilder.a(R.drawable.share, task.service.getString(R.string.titleOperationShare), sharePendingIntent);
        task.notificationBuilder.e(Notification.FLAG_ONGOING_EVENT, false);
        task.notificationManager.a(task.file.primaryVersionId, task.notificationBuilder.b());
    }
}
