package app.core.common.services.download;

import com.evrinex.autocadws.components.Services.SendFileService.DownloadTask;

import app.core.shared.network.api.Api;

import i0.b0.t;

import s0.b0;
import s0.d;
import s0.f_2;

/**
 * The answer to a download task's prepare request: the prepared address starts the download; no
 * address, or no answer, fails the task (offline when the device has no network).
 */
public class DownloadSubscriber implements f_2<Api.DownloadAddress> {

    /** DownloadTask's canceled state: a task canceled meanwhile goes no further. */
    private static final int STATE_CANCELED = 3;

    private final DownloadTask task;

    public DownloadSubscriber(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(d<Api.DownloadAddress> call, b0<Api.DownloadAddress> response) {
        if (task.state == STATE_CANCELED) {
            return;
        }
        if (response.a() && response.b != null && response.b.downloadUrl != null) {
            DownloadTask.startDownload(task, response.b.downloadUrl);
        } else {
            DownloadTask.onDownloadFailed(task, false);
        }
    }

    @Override
    public void onFailure(d<Api.DownloadAddress> call, Throwable error) {
        if (task.state != STATE_CANCELED) {
            DownloadTask.onDownloadFailed(task, !t.E0(task.service));
        }
    }
}
